/*
 * Builds the document downloader, backed by DocumentProvider and the given API factory.
 */
package com.zenberel.delivery.client.model.document

import ru.mibetec.base.model.network.ApiFactory

class DocumentModule {

  fun createProvider(apiBuilder: ApiFactory): DocumentDownloader = DocumentProvider(apiBuilder)

}
