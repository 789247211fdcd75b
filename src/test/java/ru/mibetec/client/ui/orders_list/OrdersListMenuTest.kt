/*
 * Tests the order menu presenter, the unauthorized-orders presenter and
 * OrderPageType.findByLinkSuffix. recorder() builds proxies that append every interface call, by
 * name and first argument, to the one shared calls list. As a result, callbacks and view calls
 * interleave in a single log, and each test filters that log by prefix.
 */
package ru.mibetec.client.ui.orders_list

import app.ui.injection.OrderScreenFactory
import holidays.HolidayIconController
import java.lang.reflect.Proxy
import localization.StringProvider
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import ru.mibetec.client.ui.orders_list.menu.OrderMenuPresenter
import ru.mibetec.client.ui.orders_list.menu.OrderMenuView
import ru.mibetec.client.ui.orders_list.menu.OrderMenuView.Action
import ru.mibetec.client.ui.orders_list.page.OrderPageType
import ru.mibetec.client.ui.orders_list.unauthorized.UnauthorizedOrdersPresenter
import ru.mibetec.client.ui.orders_list.unauthorized.UnauthorizedOrdersView
import ru.mibetec.model.holiday.Holiday

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class OrdersListMenuTest {

    private val calls = mutableListOf<String>()

    /** Records every call of [type] by method name (and first argument, if any). */
    private inline fun <reified T> recorder(crossinline answer: (String) -> Any? = { null }): T =
        Proxy.newProxyInstance(javaClass.classLoader, arrayOf(T::class.java)) { _, m, a ->
            if (m.declaringClass == Any::class.java) return@newProxyInstance if (m.name == "hashCode") 0 else m.name == "equals"
            calls += m.name + (a?.firstOrNull()?.let { ":$it" } ?: "")
            answer(m.name)
        } as T

    private val strings = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(StringProvider::class.java)) { _, _, _ -> "s" } as StringProvider

    @Test
    fun menuHidesAbsentActionsAndForwardsClicks() {
        // Only DETAILS and CANCEL are passed. The test expects showEdit, showRepeat and
        // showCallCourier, one for each absent action, and expects cancelOrder and then
        // openDetails to reach the callbacks as onClose and then onNext.
        val presenter = OrderMenuPresenter(recorder<OrderScreenFactory.OrderListCallbacks>(), listOf(Action.DETAILS, Action.CANCEL), strings)
        presenter.attachView(recorder<OrderMenuView>())
        presenter.cancelOrder()
        presenter.openDetails()

        val hidden = calls.filter { it.startsWith("show") }
        assertEquals(listOf("showEdit", "showRepeat", "showCallCourier"), hidden)
        assertEquals(listOf("onClose", "onNext"), calls.filter { it.startsWith("on") })
    }

    @Test
    fun unauthorizedRoutesAppLinksAndOpensOthers() {
        // Every controller call returns NEW_YEAR, which the test expects to lead to
        // showNewYearImage.
        val holidays = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(HolidayIconController::class.java)) { _, _, _ -> Holiday.NEW_YEAR } as HolidayIconController
        val presenter = UnauthorizedOrdersPresenter(recorder<OrderScreenFactory.DialogCallbacks>(), holidays, strings)
        presenter.attachView(recorder<UnauthorizedOrdersView>())
        // By the expected log, the login link gives onHelp and the register link gives onDismiss2,
        // while the unknown app link gives nothing. The https link goes to openUrl with the full
        // link, and onContinueClick gives onCancel.
        presenter.onLinkClicked("/app-links/login")
        presenter.onLinkClicked("/app-links/register")
        presenter.onLinkClicked("/app-links/unknown")
        presenter.onLinkClicked("https://x/terms")
        presenter.onContinueClick()

        assertEquals(true, "showNewYearImage" in calls)
        assertEquals(listOf("onHelp", "onDismiss2", "openUrl:https://x/terms", "onCancel"),
            calls.filter { it.startsWith("on") || it.startsWith("openUrl") })
    }

    @Test
    fun pageTypeFallsBackToActive() {
        // "incoming" maps to RECIPIENT_POINTS. The lookup is case-sensitive, so "Completed" and
        // the empty suffix both fall back to ACTIVE.
        assertEquals(OrderPageType.RECIPIENT_POINTS, OrderPageType.findByLinkSuffix("incoming"))
        assertEquals(OrderPageType.COMPLETED, OrderPageType.findByLinkSuffix("completed"))
        assertEquals(OrderPageType.ACTIVE, OrderPageType.findByLinkSuffix("Completed"))
        assertEquals(OrderPageType.ACTIVE, OrderPageType.findByLinkSuffix(""))
    }
}
