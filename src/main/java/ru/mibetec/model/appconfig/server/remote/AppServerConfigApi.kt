/*
 * Declares a Retrofit GET to "config" that returns the server's response as a raw Gson JsonObject.
 */
package ru.mibetec.model.appconfig.server.remote

import com.google.gson.JsonObject
import retrofit2.http.GET
import io.reactivex.Single

interface AppServerConfigApi {
    @GET("config")
    fun queryConfig(): Single<JsonObject>
}
