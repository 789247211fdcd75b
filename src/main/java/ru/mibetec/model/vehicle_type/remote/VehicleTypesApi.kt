/*
 * Retrofit endpoint that GETs the vehicle type list once as an RxJava Single.
 */
package ru.mibetec.model.vehicle_type.remote

import io.reactivex.Single

import app.vehicletype.VehicleTypeListDto

import retrofit2.http.GET

interface VehicleTypesApi {
    @GET("vehicle-types")
    fun queryVehicleTypes(): Single<VehicleTypeListDto>
}
