/*
 * Declares Retrofit region endpoints; each returns an RxJava Single that emits one parsed response
 * or an error, so a call runs only when subscribed.
 */
package ru.mibetec.model.region.remote

import io.reactivex.Single
import region.ChangeCurrentRegionRequest
import region.RegionResponse
import region.RegionsResponse
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query
import ru.mibetec.base.model.network.ApiResponse

interface RegionsApi {

    /**
     * The region list is read from the config path, not a region-specific one.
     */
    @GET("config")
    fun queryRegions(): Single<RegionsResponse>

    @GET("region")
    fun queryRegion(@Query("region_id") regionId: Long): Single<RegionResponse>

    @POST("set-region")
    fun changeCurrentRegion(@Body request: ChangeCurrentRegionRequest): Single<ApiResponse>
}
