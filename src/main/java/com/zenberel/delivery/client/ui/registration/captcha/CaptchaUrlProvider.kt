package com.zenberel.delivery.client.ui.registration.captcha

import io.reactivex.x_2

/**
 * Supplies the URL of a captcha page to show to the user.
 */
interface CaptchaUrlProvider {

    fun requestCaptchaUrl(): x_2<String>
}
