/*
 * Declares the Retrofit call that posts an attribution request to set-client-source and emits one
 * response.
 */
package ru.mibetec.model.attribution.remote

import io.reactivex.Single
import app.request.AttributionRequest
import retrofit2.http.Body
import retrofit2.http.POST
import ru.mibetec.base.model.network.ApiResponse

interface AttributionApi {

    @POST("set-client-source")
    fun submitAttribution(@Body request: AttributionRequest): Single<ApiResponse>

}
