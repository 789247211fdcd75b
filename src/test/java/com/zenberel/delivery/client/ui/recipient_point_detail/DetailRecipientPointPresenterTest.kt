/*
 * Tests the recipient point detail presenter without screens. Every collaborator is a dynamic
 * proxy, and what the presenter asks of the view, router and clipboard is recorded in calls.
 * presenter builds one presenter per point and attaches a recording view, so attaching alone must
 * already push the point's data to the view. The tests then read calls as a log, matching entries
 * by method name and, where needed, by first argument. The point's started and visited flags and
 * its courier decide what the view is told to show.
 */
package com.zenberel.delivery.client.ui.recipient_point_detail

import app.phone.CountryProvider2
import app.phone.IndiaPhoneMask
import clipboard.ClipboardProvider
import com.zenberel.delivery.client.ui.recipient_point_detail.detail.DetailRecipientPointCallback
import com.zenberel.delivery.client.ui.recipient_point_detail.detail.DetailRecipientPointFlowRouter
import com.zenberel.delivery.client.ui.recipient_point_detail.detail.DetailRecipientPointPresenter
import com.zenberel.delivery.client.ui.recipient_point_detail.detail.DetailRecipientPointView
import io.reactivex.Observable
import java.lang.reflect.Proxy
import localization.StringProvider
import org.joda.time.DateTime
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import ru.mibetec.base.formatter.date.DateFormatter
import ru.mibetec.base.model.phone.PhoneNumber
import ru.mibetec.model.appconfig.AppConfigRepository
import ru.mibetec.model.appconfig.client.local.AppClientConfig
import ru.mibetec.model.order.RecipientPointRepository
import ru.mibetec.model.order.local.Courier
import ru.mibetec.model.order.local.Order
import ru.mibetec.model.order.local.RecipientPoint
import ru.mibetec.model.region.RegionRepository
import ru.mibetec.model.region.local.Region

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class DetailRecipientPointPresenterTest {

    /**
     * A log shared by all proxies. Each entry is a method name, optionally followed by a colon and
     * its first argument, such as setCourierName followed by the courier's name. Entries pile up
     * across presenters until a test clears them.
     */
    private val calls = mutableListOf<String>()

    /**
     * Builds a proxy of interface T. hashCode and equals are answered by identity so the proxy can
     * be compared and kept in hash-based collections; every other call goes to answer.
     */
    private inline fun <reified T> proxy(crossinline answer: (String, Array<Any?>?) -> Any?): T =
        Proxy.newProxyInstance(javaClass.classLoader, arrayOf(T::class.java)) { p, m, a ->
            when (m.name) {
                "hashCode" -> System.identityHashCode(p)
                "equals" -> p === a!![0]
                else -> answer(m.name.substringBefore('-'), a)
            }
        } as T

    /**
     * Only started, visited and courier vary, and the other fields are fixed, so each test changes
     * just those inputs.
     */
    private fun point(started: Boolean, visited: Boolean, courier: Courier?) = RecipientPoint(
        RecipientPoint.Id(5), Order.OrderId(7), "A-7", 1L, "Juhu Beach", DateTime.parse("2026-01-01T10:00:00Z"),
        DateTime.parse("2026-01-01T12:00:00Z"), started, visited, 19.1, 72.8, false, null, null, false, courier, Order.Status.NEW,
    )

    private val courier = Courier(3, "Ivan", PhoneNumber.Direct("919876543210"), null, false, null, null, 19.0, 72.9)

    private fun presenter(point: RecipientPoint): DetailRecipientPointPresenter {
        // The router returns the point from getOrder and logs every other call with its first
        // argument, for example openDial with the number to dial.
        val router = proxy<DetailRecipientPointFlowRouter> { m, a -> if (m == "getOrder") point else { calls += "$m:${a?.get(0)}"; null } }
        val region = Region(1L, "Mumbai", 19800, "Asia/Kolkata", 19.0, 72.8, 11, true)
        val presenter = DetailRecipientPointPresenter(
            router,
            proxy<DetailRecipientPointCallback> { _, _ -> null },
            proxy<StringProvider> { m, a -> if (m == "getString") "s${a!![0]}" else "named" },
            proxy<RecipientPointRepository> { _, _ -> Observable.never<RecipientPoint>() },
            DateFormatter.getInstance(),
            proxy<AppConfigRepository> { _, _ -> AppClientConfig(mapOf("is_whats_app_enabled" to "true")) },
            proxy<CountryProvider2> { _, _ -> IndiaPhoneMask() },
            proxy<ClipboardProvider> { m, a -> calls += "$m:${a!![0]}"; null },
            false,
            proxy<RegionRepository> { _, _ -> region },
        )
        // The view is attached last, so the presenter works with a fully built graph. Calls
        // without arguments are logged by name alone, as in showCallButton.
        presenter.attachView(proxy<DetailRecipientPointView> { m, a -> calls += m + (a?.firstOrNull()?.let { ":$it" } ?: ""); null })
        return presenter
    }

    @Test
    fun pointWithCourierOnTheWayOffersCallAndDetails() {
        val presenter = presenter(point(started = true, visited = false, courier = courier))
        // The dial request is expected to go through the router, and the copy through the
        // clipboard proxy, which logs copyToClipboard.
        presenter.onCallClick()
        presenter.onCopyPhoneClick()

        assertTrue("setCourierName:Ivan" in calls)
        assertTrue("showCallButton" in calls)
        assertTrue(calls.any { it.startsWith("setCourierPhone:") })
        assertTrue(calls.any { it.startsWith("setOrderStatus:") })
        assertTrue(calls.any { it.startsWith("showOrderInfo:") })
        // The number dialed is the courier's phone exactly as given in the Courier, with no
        // formatting.
        assertEquals("openDial:919876543210", calls.first { it.startsWith("openDial") })
        assertTrue(calls.any { it.startsWith("copyToClipboard:") })
        // A message to the view is expected alongside the copy.
        assertTrue(calls.any { it.startsWith("showMessage:") })
    }

    @Test
    fun visitedPointHidesCallAndMissingCourierIsAnnounced() {
        // A visited point must not offer a call, even though a courier is assigned.
        presenter(point(started = true, visited = true, courier = courier))
        assertTrue("showCallButton" !in calls)
        // The log is shared, so it is cleared before the second presenter is built.
        calls.clear()
        presenter(point(started = false, visited = false, courier = null))
        // Without a courier, the avatar placeholder and a not-assigned label take the place of the
        // courier's details.
        assertTrue("showCourierAvatarPlaceholder" in calls)
        assertTrue(calls.any { it.startsWith("showCourierNotAssignedLabel:") })
    }
}
