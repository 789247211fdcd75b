/*
 * Rewrites outgoing headers before passing the request on. User-Agent comes from ClientAppName and
 * the device id header is always set. The session header carries the current session only when
 * sessionEnabled is true and a session exists. GenericResponseInterceptor reads that header back
 * to detect session changes.
 */
package ru.mibetec.base.model.network.interceptors

import okhttp3.Interceptor
import okhttp3.Response

import java.io.IOException

import ru.mibetec.base.model.country.Country
import ru.mibetec.base.model.network.ClientAppName
import ru.mibetec.base.model.session.Session

import app.AppDependencies
import device.DeviceId

class RequestHeadersInterceptor(private val sessionProvider: Session,
                                private val country: Country,
                                private val deviceId: DeviceId,
                                private val sessionEnabled: Boolean = true) : Interceptor {

    private val userAgentProvider = ClientAppName(country, AppDependencies)

    @Throws(IOException::class)
    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()
        val builder = request.newBuilder()

        builder.removeHeader("User-Agent")
        builder.header("User-Agent", userAgentProvider.name)

        // The header is removed first, so a disabled or null session sends no session header even
        // if the caller set one.
        builder.removeHeader("X-DV-Session")
        if (sessionEnabled) {
            val session = sessionProvider.session
            if (session != null) {
                builder.header("X-DV-Session", session)
            }
        }

        builder.removeHeader("X-DV-Device-Id")
        builder.header("X-DV-Device-Id", deviceId.getId())

        return chain.proceed(builder.build())
    }
}
