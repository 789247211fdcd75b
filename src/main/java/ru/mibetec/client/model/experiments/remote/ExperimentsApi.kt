/*
 * Retrofit interface that fetches the available experiments as a single reactive response.
 */
package ru.mibetec.client.model.experiments.remote

import experiments.ExperimentsDto

import io.reactivex.Single

import retrofit2.http.GET

interface ExperimentsApi {

    @GET("available-experiments")
    fun getAvailableExperiments(): Single<ExperimentsDto>

}
