/*
 * Abstraction that asynchronously supplies the captcha page URL as a string.
 */
package com.zenberel.delivery.client.ui.registration.captcha

import io.reactivex.Single

interface CaptchaUrlProvider {

    fun requestCaptchaUrl(): Single<String>
}
