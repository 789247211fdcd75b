/*
 * The returned Single emits the local File once, or an error instead.
 */
package com.zenberel.delivery.client.model.document

import io.reactivex.Single
import java.io.File

/**
 * Downloads the document at an URL into a local file.
 */
interface DocumentDownloader {
    fun downloadDocument(url: String): Single<File>
}
