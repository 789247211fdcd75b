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
import ru.mibetec.base.model.country.Country
import ru.mibetec.base.model.country.CountryProvider2
import ru.mibetec.client.ui.chat.ChatDeepLinkHandler
import ru.mibetec.model.attribution.AttributionProvider2
import ru.mibetec.model.attribution.local.Attribution
import ru.mibetec.model.attribution.local.AttributionSource

class SplashPresenterTest {

    private val scheduler = TestScheduler()
    private val calls = mutableListOf<String>()

    private val view = object : SplashView {
        override fun proceedToMain(showTutorial: Boolean) { calls += "main:$showTutorial" }
        override fun handleChatDeepLink(deepLink: String) { calls += "chat:$deepLink" }
        override fun proceedToWelcome() { calls += "welcome" }
    }

    private val chat = object : ChatDeepLinkHandler {
        override fun onApplicationCreated() {}
        override fun ensureInitialized() {}
        override fun ensureAttributesSynced() {}
        override fun isChatDeepLink(deepLink: String?) = deepLink?.contains("intercom") == true
        override fun handleChatDeepLink(deepLink: String?, context: Context) {}
        override fun isChatMessage(data: Map<String, String>, rawMessage: Any?) = false
        override fun handleMessage(data: Map<String, String>, rawMessage: Any?) {}
        override fun setMessageVisibility(isVisible: Boolean) {}
        override fun displayMessenger(context: Context) {}
        override fun logEvent(name: String, parameters: Map<String, Any?>) {}
    }

    private fun countries(selected: Country?) = object : CountryProvider2 {
        override var selectedCountry: Country? = selected
        override var isCountrySelectionConfirmed = selected != null
        override val currentCountry = selected ?: Country.IN
        override fun defaultCountry() = Country.IN
    }

    private fun attribution(campaign: String?) = object : AttributionProvider2 {
        override val attributionUpdates: Observable<Attribution> = Observable.never()
        override var currentAttribution: Attribution? =
            campaign?.let { Attribution(AttributionSource.ADJUST, "network", it, DateTime.now()) }
        override fun saveAttribution(attribution: Attribution) {}
        override fun onAttributionRequested() {}
    }

    private fun initializer(init: Completable) = object : Initializer {
        override fun initialize() = init
        override fun isInitialized() = true
    }

    private fun start(
        selected: Country? = Country.IN,
        campaign: String? = null,
        path: String? = null,
        init: Completable = Completable.complete()
    ) {
        SplashPresenter(initializer(init), countries(selected), attribution(campaign), chat, path).attachView(view)
    }

    @Before
    fun setUp() {
        RxJavaPlugins.setComputationSchedulerHandler { scheduler }
    }

    @After
    fun tearDown() {
        RxJavaPlugins.reset()
        AppDependencies.global = true
    }

    @Test
    fun globalAppWithoutSupportedCountryGoesToWelcomeAtOnce() {
        AppDependencies.global = true
        start(selected = Country.TR)
        assertEquals(listOf("welcome"), calls)

        calls.clear()
        start(selected = null)
        scheduler.advanceTimeBy(20, TimeUnit.SECONDS)
        assertEquals(listOf("welcome"), calls)
    }

    @Test
    fun mainOpensAfterTheSplashDelayAndInitialization() {
        AppDependencies.global = false
        start()
        scheduler.advanceTimeBy(1499, TimeUnit.MILLISECONDS)
        assertEquals(emptyList<String>(), calls)
        scheduler.advanceTimeBy(1, TimeUnit.MILLISECONDS)
        assertEquals(listOf("main:false"), calls)
    }

    @Test
    fun hungOrFailedInitializationStillOpensMain() {
        AppDependencies.global = false
        start(init = Completable.never())
        scheduler.advanceTimeBy(10, TimeUnit.SECONDS)
        start(init = Completable.error(IllegalStateException()))
        scheduler.advanceTimeBy(2, TimeUnit.SECONDS)
        assertEquals(listOf("main:false", "main:false"), calls)
    }

    @Test
    fun attributionCampaignAndChatLinkChooseTheTarget() {
        AppDependencies.global = false
        start(campaign = "assignment")
        start(campaign = "point_execution")
        start(campaign = "other")
        start(path = "/intercom/conversation", campaign = "assignment")
        scheduler.advanceTimeBy(2, TimeUnit.SECONDS)
        assertEquals(listOf("main:true", "main:true", "main:false", "chat:/intercom/conversation"), calls)
    }
}
