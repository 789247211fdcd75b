package com.zenberel.delivery.client.ui.registration.captcha.remote

import http.Endpoint
import io.reactivex.x_2
import response.CaptchaUrlResponse

interface CaptchaApi {

    /**
     * Requests the captcha page address from the "captcha-url" endpoint.
     */
    @Endpoint("captcha-url")
    fun requestCaptchaUrl(): x_2<CaptchaUrlResponse>
}
