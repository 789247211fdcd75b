/*
 * Tests OrderCancelPresenter alone. Its view, repository, string provider and callbacks are fakes
 * that write into this class's lists and counter. The repository is a reflection Proxy that
 * answers by method name. Its validation answers are taken in order from a queue, so each test
 * queues them before the taps that use them. RxJava and RxAndroid scheduler handlers are replaced
 * in setUp and reset in tearDown, so all work finishes before a call returns.
 */
package ru.mibetec.client.ui.cancel_order

import app.order.OrderDto
import com.google.gson.Gson
import com.talledor.base.jsonstorage.MapStorage
import currency.CountryCurrencyFormatProvider
import io.reactivex.Single
import io.reactivex.android.plugins.RxAndroidPlugins
import io.reactivex.plugins.RxJavaPlugins
import io.reactivex.schedulers.Schedulers
import io.reactivex.schedulers.TestScheduler
import java.lang.reflect.Proxy
import localization.StringProvider
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import ru.mibetec.base.model.country.Country
import ru.mibetec.base.model.country.CountryProvider
import ru.mibetec.base.model.money.Money
import ru.mibetec.model.analytics.Analytics
import ru.mibetec.model.order.OrderRepository
import ru.mibetec.model.order.OrderRepository.CancelOrderResult
import ru.mibetec.model.order.local.CancelReason
import ru.mibetec.model.order.local.Courier
import ru.mibetec.model.order.local.Order

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class OrderCancelPresenterTest {

    /**
     * Holds, in order, the view calls that change what the user sees, plus dismiss. Tests clear it
     * after open, so it only holds the reaction to the taps.
     */
    private val calls = mutableListOf<String>()
    /**
     * Holds repository requests with their second argument, such as "cancel:late".
     */
    private val requests = mutableListOf<String>()
    /**
     * Counts onConfirm callbacks.
     */
    private var confirmed = 0
    /**
     * Answers for validateCancelOrder, first in, first out. removeFirst throws
     * NoSuchElementException when the queue is empty, so each validation needs a queued answer.
     */
    private val validations = ArrayDeque<CancelOrderResult>()

    /**
     * An order parsed from a small DTO JSON with id 7 and cash payment, plus a courier. fetchOrder
     * and cancelOrder both return it.
     */
    private val order = Order(
        Gson().fromJson(
            """{"order_id":7,"status":"new","status_category":"draft","created":"2020-01-01T00:00:00Z",
            "total_weight":"1","payment_method":"cash","payment_details":[],"self_employed_receipts":[],"points":[]}""",
            OrderDto::class.java,
        ),
        Courier(1, "C", null, null, false, null, null, null, null),
    )

    private val view = object : OrderCancelView {
        override fun clearText() {}
        override fun hideLoading() {}
        override fun hideOkButton() {}
        override fun hideOkVisibility() { calls += "noOk" }
        override fun hideReasons() {}
        override fun setCancelText(str: String) {}
        override fun setOkVisibility(str: String) { calls += "ok:$str" }
        override fun setText(str: String) { calls += "text:$str" }
        override fun setTitle(str: String) {}
        override fun showLoading() {}
        override fun showOkButton() {}
        override fun showReasons(list: List<String>) { calls += "reasons:$list" }
    }

    /**
     * a[1] is the second argument. The tests expect it to be the reason id, "late" for reason
     * index 0.
     */
    private val repository = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(OrderRepository::class.java)) { _, m, a ->
        // Methods taking the inline OrderId carry a mangled name suffix.
        when (m.name.substringBefore('-')) {
            "fetchOrder" -> Single.just(order)
            "validateCancelOrder" -> { requests += "validate:${a[1]}"; Single.just(validations.removeFirst()) }
            "getOrderCancelReasons" -> Single.just(listOf(CancelReason("late", "Late"), CancelReason("plans", "Plans changed")))
            "cancelOrder" -> { requests += "cancel:${a[1]}"; Single.just(order) }
            else -> throw UnsupportedOperationException(m.name)
        }
    } as OrderRepository

    /**
     * Only okButtonText gives "OK"; every other key gives "s". formatNamed puts the map's "fee"
     * entry after "Cancel for ", so the fee amount shows up in the OK label.
     */
    private val strings = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(StringProvider::class.java)) { _, m, a ->
        when (m.name) {
            "getString" -> if (a[0] == CancelOrderStringResources.okButtonText) "OK" else "s"
            "formatNamed" -> "Cancel for " + (a[1] as Map<*, *>)["fee"]
            else -> throw UnsupportedOperationException(m.name)
        }
    } as StringProvider

    private val callbacks = object : OrderCancelCallbacks {
        override fun onConfirm() { confirmed++ }
        override fun onDismiss() { calls += "dismiss" }
        override fun onReasonSelected() {}
    }

    @Before
    fun setUp() {
        // The progress timers never fire, so no progress minimum duration delays the flow.
        RxJavaPlugins.setComputationSchedulerHandler { TestScheduler() }
        // With a trampoline main thread, observeOn work runs on the test thread before the call
        // returns.
        RxAndroidPlugins.setMainThreadSchedulerHandler { Schedulers.trampoline() }
        // Built only for what building it does; the result is dropped.
        CountryProvider(MapStorage())
        // Analytics' static fields are set through reflection: no systems, and an in-memory
        // storage.
        Analytics::class.java.getDeclaredField("systems").apply { isAccessible = true }.set(null, emptyList<Any>())
        Analytics::class.java.getDeclaredField("storage").apply { isAccessible = true }.set(null, MapStorage())
    }

    @After
    fun tearDown() {
        // Put the schedulers back so the handlers do not leak into other tests.
        RxJavaPlugins.reset()
        RxAndroidPlugins.reset()
    }

    private fun open(): OrderCancelPresenter {
        // Queues a plain confirmed answer ahead of the one each test adds. The presenter's first
        // validation takes it, and the test's own answer goes to the next validation.
        validations += CancelOrderResult.Success(confirmed = true, warnings = null)
        return OrderCancelPresenter(callbacks, order.id, strings, repository, CountryCurrencyFormatProvider(Country.MX))
            .also { it.attachView(view) }
    }

    /**
     * A confirmed result with one late_fee warning that carries its message and the fee as Money.
     */
    private fun warning(fee: String) =
        CancelOrderResult.Success(true, listOf(CancelOrderResult.Success.Warning("late_fee", "A fee applies", Money(fee))))

    @Test
    fun feeIsShownOnlyWhenPositiveAndTheNextTapCancelsWithTheReason() {
        // A zero fee and a negative fee each get a fresh presenter. Both must show the warning
        // text with the plain "OK" label.
        for (fee in listOf("0", "-5")) {
            val presenter = open()
            calls.clear()
            validations += warning(fee)
            presenter.onReasonSelected(0)
            presenter.onConfirmClicked()
            assertEquals(listOf("text:A fee applies", "ok:OK"), calls)
        }

        val presenter = open()
        calls.clear()
        validations += warning("25")
        presenter.onReasonSelected(0)
        presenter.onConfirmClicked()
        assertEquals("text:A fee applies", calls[0])
        // A positive fee changes the OK label to the formatted fee text. Only "25" is checked,
        // because currency formatting adds symbols around it.
        assertTrue(calls[1], calls[1].startsWith("ok:Cancel for ") && calls[1].contains("25"))
        // The first confirm with a fee only shows the warning; the cancel is not confirmed yet.
        assertEquals(0, confirmed)

        // The second tap cancels with reason index 0, which is the first reason, "late".
        presenter.onConfirmClicked()
        assertEquals("cancel:late", requests.last())
        assertEquals(1, confirmed)
    }

    @Test
    fun refusedCancellationHidesTheButtonAndSendsNothing() {
        val presenter = open()
        calls.clear()
        validations += CancelOrderResult.Success(confirmed = false, warnings = null)
        presenter.onReasonSelected(0)
        presenter.onConfirmClicked()

        // An unconfirmed validation only hides the OK button. No text is set and no cancel request
        // is sent.
        assertEquals(listOf("noOk"), calls)
        assertTrue(requests.none { it.startsWith("cancel") })
    }
}
