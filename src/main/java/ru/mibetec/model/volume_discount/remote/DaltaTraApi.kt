/*
 * Declares a Retrofit endpoint that reads the volume-discount-steps resource as a single RxJava
 * response.
 */
package ru.mibetec.model.volume_discount.remote

import app.daltatra.DaltaTraResponse
import io.reactivex.Single
import retrofit2.http.GET

interface DaltaTraApi {
    @GET("volume-discount-steps")
    fun queryDaltaTraState(): Single<DaltaTraResponse>
}
