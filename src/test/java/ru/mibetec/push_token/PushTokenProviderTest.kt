/*
 * Tests PushTokenProvider against hand-made fakes. The fakes are token sources that either hold a
 * token or fail, an API that records every DTO it is asked to send, and proxies for the device,
 * auth and app-config dependencies. One test reads tokenStream when the first source fails and the
 * second succeeds. The other calls sendTokenToServer repeatedly and counts the recorded DTOs to
 * check the resend interval and the force flag.
 */
package ru.mibetec.push_token

import com.google.gson.Gson
import com.talledor.base.jsonstorage.MapStorage
import device.DeviceInfo
import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.Single
import java.lang.reflect.Proxy
import org.junit.Assert.assertEquals
import org.junit.Test
import ru.mibetec.client.model.auth.AuthProviderContract
import ru.mibetec.model.appconfig.AppConfigRepository
import ru.mibetec.model.appconfig.server.local.AppServerConfig
import ru.mibetec.push_token.local.PushToken
import ru.mibetec.push_token.remote.PushTokenApi
import ru.mibetec.push_token.remote.PushTokenDto
import ru.mibetec.push_token.source.PushTokenSource

class PushTokenProviderTest {

    /**
     * Builds a java.lang.reflect.Proxy for interface T whose methods answer by name. When answer
     * gives null, an int method returns 0, a boolean false, a String "x" and anything else null. A
     * null for any other primitive return type makes the proxy throw NullPointerException, so
     * answer must cover such methods.
     */
    private inline fun <reified T> fake(crossinline answer: (String) -> Any?): T =
        Proxy.newProxyInstance(T::class.java.classLoader, arrayOf(T::class.java)) { _, m, _ ->
            answer(m.name) ?: when (m.returnType) {
                Int::class.javaPrimitiveType -> 0
                Boolean::class.javaPrimitiveType -> false
                String::class.java -> "x"
                else -> null
            }
        } as T

    private class Source(private val type: PushToken.Type, private val token: String?) : PushTokenSource {
        override fun saveToken(token: PushToken) = Unit
        override fun invalidatePushToken(): Completable = Completable.complete()
        override fun queryPushToken(): Single<PushToken> =
            token?.let { Single.just(PushToken(it, type)) } ?: Single.error(Exception("no service"))
        override fun getTokenType() = type
    }

    /**
     * Completable.fromAction adds the DTO only when the Completable is subscribed, so only sends
     * that actually run are counted; JUnit builds a fresh test instance, and so a fresh list, for
     * each test.
     */
    private val sent = mutableListOf<PushTokenDto>()
    private val api = object : PushTokenApi {
        override fun addDeviceToken(requestDto: PushTokenDto) = Completable.fromAction { sent += requestDto }
    }
    /**
     * One hour between sends; both tests stay well inside it.
     */
    private val config = Gson().fromJson("""{"minTimeBetweenClientAddDeviceTokenSeconds": 3600}""", AppServerConfig::class.java)

    private fun provider(vararg sources: PushTokenSource) = PushTokenProvider(
        sources.toList(), api, fake<DeviceInfo> { null },
        fake<AuthProviderContract> { if (it == "getSessionStatus") Observable.never<Any>() else null },
        fake<AppConfigRepository> { if (it == "getServerLocal") config else null },
        MapStorage()
    )

    @Test
    fun tokenComesFromTheFirstSourceThatHasOne() {
        val token = provider(Source(PushToken.Type.HUAWEI, null), Source(PushToken.Type.FIREBASE, "fb")).tokenStream().blockingGet()
        assertEquals(PushToken("fb", PushToken.Type.FIREBASE), token)
    }

    @Test
    fun sameTokenIsNotResentWithinTheIntervalUnlessForced() {
        val provider = provider(Source(PushToken.Type.FIREBASE, "fb"))
        val token = PushToken("fb", PushToken.Type.FIREBASE)

        provider.sendTokenToServer(token, false).blockingAwait()
        provider.sendTokenToServer(token, false).blockingAwait()
        assertEquals(1, sent.size)

        // The changed token is expected to go out despite the interval (2 sent), and the forced
        // repeat of it goes out again (3).
        provider.sendTokenToServer(PushToken("fb2", PushToken.Type.FIREBASE), false).blockingAwait()
        provider.sendTokenToServer(PushToken("fb2", PushToken.Type.FIREBASE), true).blockingAwait()
        assertEquals(3, sent.size)
    }
}
