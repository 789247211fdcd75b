package ru.mibetec.model.tariff_details.remote

import retrofit2.http.GET

import io.reactivex.Single

import tariff.SyveViaResponse

/**
 * One parameterless request; the body is parsed as SyveViaResponse.
 */
interface SyveViaApi {
    @GET("available-form-types")
    fun fetchSyveVia(): Single<SyveViaResponse>
}
