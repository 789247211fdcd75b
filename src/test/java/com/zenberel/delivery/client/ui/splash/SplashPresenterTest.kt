/*
 * Checks where the splash screen sends the user. A global app whose country doesn't fit goes to
 * welcome right away. Otherwise the chat message is hidden, and after 1500 ms of
 * computation-scheduler time the presenter goes either to main, with a flag for the create-order
 * flow, or to the chat deep-link handler. The computation scheduler is replaced by a
 * TestScheduler, so time only moves when a test advances it. `AppDependencies.global` is static
 * state that `start` sets and `tearDown` restores, so every test has to go through `start`.
 */
package com.zenberel.delivery.client.ui.splash

import android.content.Context
import app.AppDependencies
import com.zenberel.delivery.client.model.initialization.Initializer
import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.plugins.RxJavaPlugins
import io.reactivex.schedulers.TestScheduler
import java.util.concurrent.TimeUnit
import org.joda.time.DateTime
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import ru.mibetec.base.model.country.Country
import ru.mibetec.base.model.country.CountryProvider2
import ru.mibetec.client.ui.chat.ChatDeepLinkHandler
import ru.mibetec.model.attribution.AttributionProvider2
import ru.mibetec.model.attribution.local.Attribution
import ru.mibetec.model.attribution.local.AttributionSource

/** The splash routing decision: welcome, chat deep link, or main (with the create-order flag). */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class SplashPresenterTest {

    /**
     * A virtual clock. Delayed work on the computation scheduler waits until `advanceTimeBy` moves
     * past its due time.
     */
    private val scheduler = TestScheduler()
    private val calls = mutableListOf<String>()

    private val view = object : SplashView {
        override fun proceedToMain(showTutorial: Boolean) { calls += "main:$showTutorial" }
        override fun handleChatDeepLink(deepLink: String) { calls += "chat:$deepLink" }
        override fun proceedToWelcome() { calls += "welcome" }
    }

    /**
     * The initializer completes at once and reports that it is ready, so only the splash delay
     * decides when routing happens.
     */
    private val initializer = object : Initializer {
        override fun initialize(): Completable = Completable.complete()
        override fun isInitialized() = true
    }

    private fun countries(country: Country?) = object : CountryProvider2 {
        override var selectedCountry: Country? = country
        override var isCountrySelectionConfirmed = true
        override val currentCountry: Country get() = country ?: Country.IN
        override fun defaultCountry() = Country.IN
    }

    /**
     * The attribution uses the first enum source, the medium "ads" and the given campaign, with a
     * DateTime at epoch zero. Only the campaign changes from test to test.
     */
    private fun attribution(campaign: String?) = object : AttributionProvider2 {
        override val attributionUpdates: Observable<Attribution> = Observable.never()
        override var currentAttribution: Attribution? =
            Attribution(AttributionSource.values().first(), "ads", campaign, DateTime(0))
        override fun saveAttribution(attribution: Attribution) {}
        override fun onAttributionRequested() {}
    }

    private val chat = object : ChatDeepLinkHandler {
        override fun onApplicationCreated() {}
        override fun ensureInitialized() {}
        override fun ensureAttributesSynced() {}
        // Any deep link that contains "chat" counts as a chat link; null never does.
        override fun isChatDeepLink(deepLink: String?) = deepLink?.contains("chat") == true
        override fun handleChatDeepLink(deepLink: String?, context: Context) {}
        override fun isChatMessage(data: Map<String, String>, rawMessage: Any?) = false
        override fun handleMessage(data: Map<String, String>, rawMessage: Any?) {}
        override fun setMessageVisibility(isVisible: Boolean) { calls += "chatVisible:$isVisible" }
        override fun displayMessenger(context: Context) {}
        override fun logEvent(name: String, parameters: Map<String, Any?>) {}
    }

    @Before
    fun setUp() {
        RxJavaPlugins.setComputationSchedulerHandler { scheduler }
    }

    @After
    fun tearDown() {
        RxJavaPlugins.reset()
        // The global flag is restored to true, so a test that set it to false doesn't change the
        // tests that run after it.
        AppDependencies.global = true
    }

    private fun start(global: Boolean, country: Country?, campaign: String?, path: String?) {
        AppDependencies.global = global
        // Attaching the view starts routing; the presenter itself is not kept.
        SplashPresenter(initializer, countries(country), attribution(campaign), chat, path).attachView(view)
    }

    @Test
    fun globalAppWithoutGlobalCountryGoesToWelcomeAtOnce() {
        start(global = true, country = Country.TR, campaign = null, path = null)
        // Routing to welcome needs no time to pass, and the chat visibility is never touched on
        // this path.
        assertEquals(listOf("welcome"), calls)
    }

    @Test
    fun mainOpensCreateOrderOnlyForItsCampaignsAfterTheSplashDelay() {
        start(global = false, country = Country.TR, campaign = "assignment", path = "/orders")
        // At 1499 ms only the chat message has been hidden; routing happens exactly at the 1500 ms
        // mark.
        scheduler.advanceTimeBy(1499, TimeUnit.MILLISECONDS)
        assertEquals(listOf("chatVisible:false"), calls)
        scheduler.advanceTimeBy(1, TimeUnit.MILLISECONDS)
        assertEquals(listOf("chatVisible:false", "main:true"), calls)

        calls.clear()
        // The same campaign in a global app with IN and no path gives `main:false`. Global,
        // country and path all differ from the run before, and together they turn the create-order
        // flag off.
        start(global = true, country = Country.IN, campaign = "assignment", path = null)
        scheduler.advanceTimeBy(1500, TimeUnit.MILLISECONDS)
        assertEquals(listOf("chatVisible:false", "main:false"), calls)
    }

    @Test
    fun chatDeepLinkBypassesMain() {
        // A chat path is routed to the chat handler with the raw path instead of to main, even
        // though the campaign would otherwise count.
        start(global = false, country = null, campaign = "assignment", path = "/app-links/chat")
        scheduler.advanceTimeBy(1500, TimeUnit.MILLISECONDS)
        assertEquals(listOf("chatVisible:false", "chat:/app-links/chat"), calls)
    }
}
