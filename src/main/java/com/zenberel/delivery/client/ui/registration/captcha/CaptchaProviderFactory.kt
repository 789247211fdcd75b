/*
 * Creates the CaptchaUrlProvider implementation from the given ApiFactory.
 */
package com.zenberel.delivery.client.ui.registration.captcha

import ru.mibetec.base.model.network.ApiFactory

class CaptchaProviderFactory {

    fun create(apiBuilder: ApiFactory): CaptchaUrlProvider = CaptchaProvider(apiBuilder)
}
