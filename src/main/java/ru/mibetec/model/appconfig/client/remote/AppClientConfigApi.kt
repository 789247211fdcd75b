/*
 * Declares the Retrofit call that fetches the client-side config as an Rx Single.
 */
package ru.mibetec.model.appconfig.client.remote

import io.reactivex.Single
import clientconfig.AppClientConfigResponse
import retrofit2.http.GET

interface AppClientConfigApi {
    @GET("client-side-config")
    fun queryConfig(): Single<AppClientConfigResponse>
}
