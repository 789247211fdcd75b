package ru.mibetec.model.tariff_details.remote

import http.GET

import io.reactivex.x_2

import tariff.SyveViaResponse

/**
 * One parameterless request; the body is parsed as SyveViaResponse.
 */
interface SyveViaApi {
    @GET("available-form-types")
    fun fetchSyveVia(): x_2<SyveViaResponse>
}
