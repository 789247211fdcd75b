package ru.mibetec.model.vehicle_type.remote

import io.reactivex.x_2

import app.vehicletype.VehicleTypeListDto

import http.Get

interface VehicleTypesApi {
    /**
     * Fetches the whole vehicle type list in one request.
     */
    @Get("vehicle-types")
    fun queryVehicleTypes(): x_2<VehicleTypeListDto>
}
