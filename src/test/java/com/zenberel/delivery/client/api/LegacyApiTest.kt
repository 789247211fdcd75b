/*
 * Runs the legacy Request/Api path against a local JDK HttpServer. It checks which headers and
 * body are sent, how the reply updates the stored session and server time, and how failures turn
 * into Error values. Each test sets status and reply before calling Api.execute. The handler
 * appends everything it receives to seen, in a fixed order. setUp stores session s1 for India
 * before any request is sent.
 */
package com.zenberel.delivery.client.api

import com.sun.net.httpserver.HttpServer
import com.talledor.base.jsonstorage.MapStorage
import java.net.InetSocketAddress
import org.joda.time.DateTime
import org.joda.time.DateTimeZone
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import ru.mibetec.base.model.country.Country
import ru.mibetec.base.model.session.StoredSession
import servertime.ServerTimeStore

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class LegacyApiTest {

    /**
     * Port 0 lets the system pick a free port, and base reads back the port actually bound.
     */
    private val server = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0)
    private var status = 200
    private var reply = ""
    private val seen = mutableListOf<String>()

    private val base get() = "http://127.0.0.1:${server.address.port}"

    @Before
    fun setUp() {
        // Records, per request, the method, then the session, device and phone headers, then the
        // body. A missing header is recorded as "null" after its prefix.
        server.createContext("/") { exchange ->
            seen += exchange.requestMethod
            seen += "session:" + exchange.requestHeaders.getFirst("X-DV-Session")
            seen += "device:" + exchange.requestHeaders.getFirst("X-DV-Device-Id")
            seen += "phone:" + exchange.requestHeaders.getFirst("phone")
            seen += "body:" + exchange.requestBody.readBytes().toString(Charsets.UTF_8)
            val bytes = reply.toByteArray()
            exchange.sendResponseHeaders(status, bytes.size.toLong().coerceAtLeast(1))
            exchange.responseBody.use { it.write(bytes) }
        }
        server.start()
        // Session s1 for India is what the first request sends and what the country test expects
        // to remain.
        StoredSession(MapStorage(), Country.IN).session = "s1"
    }

    @After
    fun tearDown() {
        // runCatching covers the test that has already stopped the server itself.
        runCatching { server.stop(0) }
    }

    private fun post(country: Country = Country.IN) =
        Request(HttpMethod.POST, "$base/send-code", country, "s1", "dev-1", null, "phone", "919876543210").apply {
            addBody(Request.StringBody("{\"phone\":\"919876543210\"}"))
        }

    @Test
    fun postSendsItsIdentityAndBodyAndKeepsTheServersSession() {
        // The reply carries a new session and a server datetime. Both are expected to be stored
        // after the call.
        reply = "{\"is_successful\":true,\"session\":\"s2\",\"meta\":{\"server_datetime\":\"2026-12-13T01:00:00Z\"}}"
        val response = Api.execute(post())
        assertTrue(response.isSuccessful)
        assertEquals(listOf("POST", "session:s1", "device:dev-1", "phone:919876543210", "body:{\"phone\":\"919876543210\"}"), seen)
        assertEquals("s2", StoredSession.getInstance().session)
        assertEquals(DateTime(2026, 12, 13, 1, 0, DateTimeZone.UTC).millis, ServerTimeStore.lastServerTime?.millis)
    }

    @Test
    fun aReplyForAnotherCountryLeavesTheCurrentSession() {
        reply = "{\"is_successful\":true,\"session\":\"s3\"}"
        // The reply's session s3 answers a Turkish request, so India's stored session stays s1.
        assertTrue(Api.execute(post(Country.TR)).isSuccessful)
        assertEquals("s1", StoredSession.getInstance().session)
    }

    @Test
    fun failuresBecomeErrorsInsteadOfExceptions() {
        status = 400
        reply = "{\"is_successful\":false,\"errors\":[\"insufficient_balance\"]}"
        // A 400 reply with a known error code becomes that code's Error.
        assertEquals(listOf(Error.INSUFFICIENT_BALANCE), Api.execute(post()).errors)
        status = 503
        // With the same body, 503 maps to SERVICE_ERROR and 404 to UNEXPECTED_ERROR. The status
        // code decides the result, not the errors listed in the body.
        assertEquals(listOf(Error.SERVICE_ERROR), Api.execute(post()).errors)
        status = 404
        assertEquals(listOf(Error.UNEXPECTED_ERROR), Api.execute(post()).errors)
        server.stop(0)
        // With the server stopped, no reply arrives at all, and that gives NO_CONNECTION instead
        // of a thrown exception.
        assertEquals(listOf(Error.NO_CONNECTION), Api.execute(post()).errors)
    }
}
