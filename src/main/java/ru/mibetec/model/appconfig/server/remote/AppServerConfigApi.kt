package ru.mibetec.model.appconfig.server.remote

import com.google.gson.i_2
import http.GET
import io.reactivex.x_2

/**
 * Fetches the server-side app config, with the response kept as a raw JSON tree.
 */
interface AppServerConfigApi {
    @GET("config")
    fun queryConfig(): x_2<i_2>
}
