/*
 * Retrofit endpoint that posts the push token and device details, and completes without reading a
 * response body.
 */
package ru.mibetec.push_token.remote

import io.reactivex.Completable
import retrofit2.http.Body
import retrofit2.http.POST

interface PushTokenApi {
    @POST("update-device-info")
    fun addDeviceToken(@Body requestDto: PushTokenDto): Completable
}
