package ru.mibetec.base.model.network

import com.google.gson.GsonBuilder

/**
 * Api factory
 */

interface ApiFactory {

    /**
     * Builds a Retrofit implementation of the given interface; the defaults target the MAIN server
     * with interceptors on.
     */
    fun <T> createApi(
      api: Class<T>,
      apiType: ApiType = ApiType.MAIN, // server type
      gsonBuilder: GsonBuilder = GsonBuilder(),
      withInterceptors: Boolean = true, // execute or not okhttp interceptors
      tag: String = api.simpleName // logging tag
    ): T
}
