/*
 * Delegates to HttpLoggingInterceptor at BODY level, so headers and bodies are logged. Each log
 * line is cut to its first 3000 characters and written as a verbose message under the given tag.
 */
package ru.mibetec.base.model.network.interceptors

import app.logging.LogFacade

import okhttp3.Interceptor
import okhttp3.Response
import okhttp3.logging.HttpLoggingInterceptor

import java.io.IOException

class LoggingInterceptor(private val tag: String) : Interceptor {
    private val loggingInterceptor = HttpLoggingInterceptor {
        val msg = it.take(3000)
        LogFacade.verbose(tag) { msg }
    }.apply {
        level = HttpLoggingInterceptor.Level.BODY
    }

    @Throws(IOException::class)
    override fun intercept(chain: Interceptor.Chain): Response = loggingInterceptor.intercept(chain)
}
