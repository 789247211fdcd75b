/*
 * Wires Analytics.init with real providers over fakes. A mutable config map is read through a fake
 * AppConfigRepository, an API records each logEvent request and fails it, a ChatAnalytics subclass
 * records event names, and the brimeLio system's PostHog client is read back through reflection.
 * The first test checks which systems receive each event, and how the config switches and the
 * config's last-update time gate them. The second test drives AndroidAppStartTracker's lifecycle
 * callbacks under a clock the test can move. config and lastUpdate are fields, so a test can
 * change them between track calls without rebuilding anything.
 */
package ru.mibetec.model.analytics

import android.app.Activity
import android.app.Application
import analytics.ChatAnalytics
import com.facebook.FacebookSdk
import com.google.gson.GsonBuilder
import com.posthog.android.PostHog
import com.talledor.base.jsonstorage.MapStorage
import io.reactivex.Observable
import io.reactivex.Single
import org.joda.time.DateTime
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import requests.AnalyticsEventRequest
import ru.mibetec.base.model.base.NetworkResource
import ru.mibetec.base.model.country.CountryProvider
import ru.mibetec.base.model.network.ApiFactory
import ru.mibetec.base.model.network.ApiResponse
import ru.mibetec.base.model.network.ApiType
import ru.mibetec.model.analytics.events.AddressFillingEvent
import ru.mibetec.model.analytics.events.Event
import ru.mibetec.model.analytics.events.FirstAddressEnteredEvent
import ru.mibetec.model.analytics.events.OrderFormEvents
import ru.mibetec.model.analytics.properties.UserProperty
import ru.mibetec.model.analytics.start_tracker.AndroidAppStartTracker
import ru.mibetec.model.analytics.systems.brimelio.BrimeLioAnalytics
import ru.mibetec.model.analytics.systems.mibetec.MibetecAnalyticsProvider
import ru.mibetec.model.analytics.systems.mibetec.remote.MibetecAnalyticsApi
import ru.mibetec.model.appconfig.client.local.AppClientConfig
import time.Clock
import java.io.IOException
import java.lang.reflect.Proxy

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class AnalyticsDispatchTest {

    /**
     * Calls are answered by method name; a null answer becomes 0 when the return type is a
     * primitive int, because returning null from a proxy for a primitive return throws a
     * NullPointerException.
     */
    private inline fun <reified T> fake(crossinline answer: (String) -> Any? = { null }): T =
        Proxy.newProxyInstance(T::class.java.classLoader, arrayOf(T::class.java)) { p, m, a ->
            when (m.name) {
                "equals" -> p === a[0]
                "hashCode" -> System.identityHashCode(p)
                "toString" -> "fake"
                else -> answer(m.name) ?: if (m.returnType == Int::class.javaPrimitiveType) 0 else null
            }
        } as T

    private val app get() = RuntimeEnvironment.getApplication()
    private val config = mutableMapOf("brimelio_key" to "k", "is_brime_lio_enabled" to "true", "is_detailed_tracking_enabled" to "true")
    /**
     * A non-null value means the config has been updated; the first test later sets null to mean
     * it never was.
     */
    private var lastUpdate: DateTime? = DateTime(0)
    private val chatEvents = mutableListOf<String>()
    private val mibetecRequests = mutableListOf<AnalyticsEventRequest>()
    private lateinit var brimeLio: BrimeLioAnalytics
    private val storage = MapStorage()

    private val posthogEvents: List<String>
        get() {
            // Reads the lazy delegate field behind the brimeLio property and takes its value,
            // which creates the PostHog client if it does not yet exist.
            val field = BrimeLioAnalytics::class.java.getDeclaredField("brimeLio\$delegate").apply { isAccessible = true }
            return ((field.get(brimeLio) as Lazy<*>).value as PostHog).capturedEvents().map { it.event }
        }

    @Before
    fun setUp() {
        // Gives the Facebook SDK an application id and a client token before anything uses it.
        FacebookSdk.setApplicationId("1")
        FacebookSdk.setClientToken("t")
        val country = CountryProvider(MapStorage())
        // getClientLocal builds the config from the current map. getClientResource emits one
        // snapshot whose state fake answers lastUpdate for any call, so both map and time changes
        // show on the next read.
        val appConfig = fake<ru.mibetec.model.appconfig.AppConfigRepository> { name ->
            when (name) {
                "getClientLocal" -> AppClientConfig(config)
                "getClientResource" -> fake<NetworkResource<AppClientConfig>> {
                    Observable.just(NetworkResource.Snapshot(fake<NetworkResource.State> { lastUpdate }, AppClientConfig(config)))
                }
                else -> null
            }
        }
        // Every send to the own analytics server fails.
        val api = object : MibetecAnalyticsApi {
            // Each request is recorded before the error is returned, so mibetecRequests counts
            // attempted sends.
            override fun logEvent(request: AnalyticsEventRequest): Single<ApiResponse> {
                mibetecRequests += request
                return Single.error(IOException("offline"))
            }
            override fun logFormOpening(request: requests.FormOpeningRequest) = TODO()
            override fun updatePushDeliveryStatus(request: requests.PushDeliveryStatusRequest) = TODO()
        }
        val apiFactory = object : ApiFactory {
            // Ignores the requested type and returns the one recording api, cast to it.
            override fun <T> createApi(api1: Class<T>, apiType: ApiType, gsonBuilder: GsonBuilder, withInterceptors: Boolean, tag: String): T = api1.cast(api)
        }
        // The Clock has no overrides, so the provider sees the interface's default behaviour.
        val mibetec = MibetecAnalyticsProvider(apiFactory, fake(), fake { fake<ru.mibetec.model.analytics.systems.mibetec.local.PushStatusDao>() },
            object : Clock {}, storage, appConfig)
        brimeLio = BrimeLioAnalytics(app, fake { name ->
            when (name) {
                "getCountry" -> country
                "getAppConfig" -> appConfig
                "getBrimeLioConfig" -> fake<device.DeviceInfo> { "x" }
                else -> null
            }
        })
        val chat = object : ChatAnalytics() {
            override fun logEvent(event: Event) { chatEvents += event.name }
            override fun setUserProperty(userProperty: UserProperty) {}
        }
        // The real providers are registered here, with a fake as the second argument.
        Analytics.init(app, fake(), mibetec, chat, brimeLio, storage)
    }

    private fun firstAddress() = FirstAddressEnteredEvent(OrderFormEvents.FormContext.values()[0], OrderFormEvents.OrderStatus.values()[0],
        OrderFormEvents.FormType.SAMEDAY, 1L, false, null, null, null, null, null, null, null)

    private fun addressFilling() = AddressFillingEvent(1, null, "Lenina", "asap", "new", 3)

    @Test
    fun eventsReachTheSystemsTheyNameWhenTheConfigLetsThem() {
        // The first-address event reaches chat by its name and PostHog with a "client_" prefix,
        // while address filling reaches only the API as "filling-address". The API's failure does
        // not stop track from returning.
        Analytics.track(firstAddress())
        Analytics.track(addressFilling())
        assertEquals(listOf("orderForm_firstAddress_entered"), chatEvents)
        assertEquals(listOf("client_orderForm_firstAddress_entered"), posthogEvents)
        // Mibetec + Firebase only; the failed send to the own server is swallowed.
        assertEquals(listOf("filling-address"), mibetecRequests.map { it.eventName })

        // With both switches off, address filling is no longer sent, so the count stays 1.
        // First-address still reaches chat, giving 2, but not PostHog, which stays at 1.
        config["is_detailed_tracking_enabled"] = "false"
        config["is_brime_lio_enabled"] = "false"
        Analytics.track(addressFilling())
        Analytics.track(firstAddress())
        assertEquals(1, mibetecRequests.size)
        assertEquals(2, chatEvents.size)
        assertEquals(1, posthogEvents.size)

        // Before the config has ever been updated the BrimeLio switch is not consulted.
        lastUpdate = null
        // With lastUpdate null, the disabled switch is ignored and PostHog receives the event,
        // giving 2.
        Analytics.track(firstAddress())
        assertEquals(2, posthogEvents.size)
    }

    @Test
    fun startTrackerReportsFirstLaunchOnceAndRelaunchAfterFifteenMinutes() {
        // The clock reads the local variable on each call, so reassigning now moves time for the
        // tracker.
        var now = DateTime(2026, 1, 1, 10, 0)
        val clock = object : Clock { override fun now() = now }
        // Builds an Application that only captures the callbacks the tracker registers, so the
        // test can call them directly. Each section name gives the tracker its own launch record.
        fun start(section: String): Application.ActivityLifecycleCallbacks {
            lateinit var callbacks: Application.ActivityLifecycleCallbacks
            val host = object : Application() {
                override fun registerActivityLifecycleCallbacks(c: Application.ActivityLifecycleCallbacks) { callbacks = c }
            }
            AndroidAppStartTracker(host, clock, storage.getSection(section)).trackStart()
            return callbacks
        }
        val activity = Activity()
        val callbacks = start("a")
        callbacks.onActivityStarted(activity)
        // The first start reports a launch and a first visit.
        assertEquals(listOf("client_app_launched", "client_first_visit"), posthogEvents)

        callbacks.onActivityStopped(activity)
        // The app is stopped and started again 14 minutes later, which does not count as a
        // relaunch.
        now = now.plusMinutes(14)
        callbacks.onActivityStarted(activity)
        assertEquals(2, posthogEvents.size)

        callbacks.onActivityStopped(activity)
        // The next start comes 15 minutes after the last stop and is reported as a relaunch, so 15
        // minutes is enough.
        now = now.plusMinutes(15)
        callbacks.onActivityStarted(activity)
        assertEquals(3, posthogEvents.size)

        // A fresh launch record reports a first launch again, but the first visit is SINGLE.
        start("b").onActivityStarted(activity)
        // Section "b" reports a launch again but no second first visit.
        assertEquals(listOf("client_app_launched", "client_first_visit", "client_app_launched", "client_app_launched"), posthogEvents)
        // The first-visit flag lives in the shared storage's "analytics_model" section under
        // "fired_events", outside sections "a" and "b", which is why a new launch record does not
        // repeat it.
        assertTrue(storage.getSection("analytics_model").getSection("fired_events").getBoolean("client_first_visit", false))
    }
}
