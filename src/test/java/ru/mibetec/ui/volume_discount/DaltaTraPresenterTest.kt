/*
 * Tests DaltaTraPresenter through the real DaltaTraProvider and ApiTemplateFormatter. These run
 * over a one-snapshot fake NetworkResource, a fixed clock, a string proxy and a push handler that
 * keeps its callbacks. The logged view calls are compared for earned and pending discounts, the
 * progress bias and the info tooltip. The tests also check the reload that an order-completed push
 * causes while the view is attached.
 */
package ru.mibetec.ui.volume_discount

import app.daltatra.model.DaltaTraPeriod
import app.daltatra.model.DaltaTraState
import app.daltatra.model.DaltaTraStep
import currency.CurrencyFormatProvider
import daltatra.DaltaTraEntity
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.android.plugins.RxAndroidPlugins
import io.reactivex.schedulers.Schedulers
import java.lang.reflect.Proxy
import java.math.BigDecimal
import localization.StringProvider
import org.joda.time.DateTime
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import ru.mibetec.base.model.base.NetworkResource
import ru.mibetec.base.model.templates.local.ApiTemplate
import ru.mibetec.base.model.templates.local.ApiTemplateParam
import ru.mibetec.model.notifications.PushNotification
import ru.mibetec.model.notifications.global_push_handler.GlobalPushHandlerContract
import ru.mibetec.model.volume_discount.DaltaTraProvider
import templates.ApiTemplateFormatter
import time.Clock

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class DaltaTraPresenterTest {

    /**
     * The clock always reads this time, so the period built below always contains it.
     */
    private val now = DateTime(2026, 12, 10, 0, 0)
    private val calls = mutableListOf<String>()
    /**
     * Counts update() runs; fromCallable increments it only when the Single is subscribed.
     */
    private var updates = 0
    private val callbacks = mutableListOf<GlobalPushHandlerContract.Callback>()

    @Before
    fun setUp() = RxAndroidPlugins.setMainThreadSchedulerHandler { Schedulers.trampoline() }

    @After
    fun tearDown() = RxAndroidPlugins.reset()

    /**
     * Each pair is (done, total), and step i gets discount 5 × (i + 1): 5 for the first step, 10
     * for the second. The period runs from nine days before now to twenty days after. The title
     * template fills max with 10, and the info template fills end with "the 31st".
     */
    private fun state(vararg steps: Pair<Int, Int>) = DaltaTraState(
        DaltaTraPeriod(now.minusDays(9), now.plusDays(20)),
        steps.mapIndexed { i, (done, total) -> DaltaTraStep(i, total, done, BigDecimal(5 * (i + 1))) },
        ApiTemplate("Up to <b>{max}%</b> off", listOf(ApiTemplateParam("max", ApiTemplateParam.Value.Number(10)))),
        ApiTemplate("Counted until {end}", listOf(ApiTemplateParam("end", ApiTemplateParam.Value.Text("the 31st"))))
    )

    private fun presenter(state: DaltaTraState): DaltaTraPresenter {
        val snapshot = NetworkResource.Snapshot(object : NetworkResource.State {
            override val isUpdating = false
            override val dataVersion = 1
            override val lastSuccessfulUpdate: DateTime? = null
        }, DaltaTraEntity(state))
        val resource = object : NetworkResource<DaltaTraEntity> {
            override fun getCachedData() = snapshot.data
            override fun saveToCache() = Observable.just(snapshot)
            override fun loadCache() = Single.just(snapshot)
            override fun update() = Single.fromCallable { updates++; snapshot }
        }
        // getString gives s followed by its id; any other method joins the values of the Map in
        // its second argument with spaces.
        val strings = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(StringProvider::class.java)) { _, m, args ->
            when (m.name) {
                "getString" -> "s${args[0]}"
                else -> (args[1] as Map<*, *>).values.joinToString(" ")
            }
        } as StringProvider
        // Every currency call throws, so these tests pass only while no shown text needs currency
        // formatting.
        val currency = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(CurrencyFormatProvider::class.java)) { _, _, _ ->
            throw UnsupportedOperationException()
        } as CurrencyFormatProvider
        val pushes = object : GlobalPushHandlerContract {
            override fun addCallback(callback: GlobalPushHandlerContract.Callback) { callbacks += callback }
            override fun removeCallback(callback: GlobalPushHandlerContract.Callback) { callbacks -= callback }
            // Returns the first callback's result; with none registered, first() throws
            // NoSuchElementException.
            override fun handlePushNotification(pushNotification: PushNotification) =
                callbacks.map { it.handle(pushNotification) }.first()
        }
        val provider = DaltaTraProvider(resource, object : Clock { override fun now() = now })
        return DaltaTraPresenter(provider, ApiTemplateFormatter(currency), pushes, strings)
    }

    private val view = object : DaltaTraView {
        override fun setTitle(title: CharSequence) { calls += "title:$title" }
        override fun showRoot() { calls += "root" }
        override fun hideRoot() { calls += "noRoot" }
        override fun showInfoTooltip(title: CharSequence, text: CharSequence) { calls += "tooltip:$text" }
        override fun showCompletedDiscount(hint: CharSequence, discount: CharSequence) { calls += "done:$discount" }
        override fun hideCompletedDiscount() { calls += "noDone" }
        override fun showPendingDiscount(hint: CharSequence, discount: CharSequence, bias: Float) {
            calls += "next:$hint:$discount:$bias"
        }
        override fun hidePendingDiscount() { calls += "noNext" }
    }

    @Test
    fun showsEarnedDiscountAndProgressToTheNextOne() {
        // Step one is 5 of 5 done, so -5% is earned. Step two is 3 of 10, leaving 7 to go for -10%
        // with a bias of 3 / 10 = 0.3.
        val presenter = presenter(state(5 to 5, 3 to 10))
        presenter.attachView(view)
        val remaining = "7 s${Courier.deliveriesMany}"
        assertEquals(listOf("root", "title:Up to 10% off", "done:-5%", "next:$remaining:-10%:0.3"), calls.take(4))
        calls.clear()
        presenter.showDiscountDetails()
        assertEquals(listOf("tooltip:Counted until the 31st"), calls)
    }

    @Test
    fun progressBarNeverLooksEmptyAndFinishedStepsHideTheNextOne() {
        // Nothing done: 0 / 10 would give a bias of 0, yet 0.05 is expected, and nothing is earned
        // yet (noDone).
        presenter(state(0 to 10)).attachView(view)
        assertEquals(listOf("root", "title:Up to 10% off", "noDone", "next:10 s${Courier.deliveriesMany}:-5%:0.05"), calls.take(4))
        calls.clear()
        // 10 of 10 done: the step's -5% counts as earned and no next step is shown; subList(2, 4)
        // skips root and title.
        presenter(state(10 to 10)).attachView(view)
        assertEquals(listOf("done:-5%", "noNext"), calls.subList(2, 4))
    }

    @Test
    fun orderPushReloadsTheDiscountWhileShown() {
        val presenter = presenter(state(1 to 10))
        presenter.attachView(view)
        // Read after attach, so any update that attach itself runs is not counted.
        val before = updates
        // Exactly one callback is registered while attached; only the order-completed push, not
        // the chat one, is expected to run update.
        callbacks.single().handle(PushNotification(mapOf("type" to "clientOrderCompletedPush"), null))
        callbacks.single().handle(PushNotification(mapOf("type" to "clientChatMessagePush"), null))
        assertEquals(before + 1, updates)
        // Detaching must remove the callback again.
        presenter.detachView(view)
        assertEquals(0, callbacks.size)
    }
}
