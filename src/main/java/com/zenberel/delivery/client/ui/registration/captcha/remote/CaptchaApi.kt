/*
 * Retrofit endpoint that fetches the captcha URL response with a GET to "captcha-url".
 */
package com.zenberel.delivery.client.ui.registration.captcha.remote

import retrofit2.http.GET
import io.reactivex.Single
import response.CaptchaUrlResponse

interface CaptchaApi {

    @GET("captcha-url")
    fun requestCaptchaUrl(): Single<CaptchaUrlResponse>
}
