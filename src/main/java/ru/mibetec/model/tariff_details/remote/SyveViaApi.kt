/*
 * Retrofit GET endpoint that delivers the tariff details response as an RxJava Single.
 */
package ru.mibetec.model.tariff_details.remote

import retrofit2.http.GET

import io.reactivex.Single

import network.TariffDetailsResponse

interface SyveViaApi {
    @GET("available-form-types")
    fun fetchSyveVia(): Single<TariffDetailsResponse>
}
