/*
 * Sends analytics events and user properties to a PostHog client that is built lazily from
 * app-config credentials. User property changes are buffered in set and set-once maps. A Runnable
 * posted to the main looper sends them as one "$set" capture, and logEvent runs that flush inline
 * first so buffered properties go out before the event. A user id property identifies the client
 * under a country-prefixed id, while a blank id resets identity. Mutable state is guarded by
 * synchronizing on the instance, and flush() reports the client's anonymous id through the server
 * API.
 */
package ru.mibetec.model.analytics.systems.brimelio

import android.content.Context
import android.os.Handler
import android.os.Looper
import app.analytics.system.AnalyticsSystem
import app.logging.LogFacade
import app.AppDependencies
import com.posthog.android.PostHog
import com.posthog.android.Properties
import device.DeviceInfo
import io.reactivex.Completable
import ru.mibetec.base.model.country.CountryProvider2
import ru.mibetec.model.analytics.events.Event
import ru.mibetec.model.analytics.properties.UserProperty
import ru.mibetec.model.analytics.properties.UserPropertyFactory
import ru.mibetec.model.analytics.systems.AnalyticsSystemType
import ru.mibetec.model.appconfig.AppConfigRepository

class BrimeLioAnalytics(context: Context, private val dependencies: BrimeLioComponent) : AnalyticsSystem(),
        BrimeLioEventSender {

    private val userType: String = "client"
    /**
     * Fixed once at construction from AppDependencies.isGlobal(), then attached to every event
     * through getDefaultProperties.
     */
    private val appType: String = if (AppDependencies.isGlobal()) "global" else "legacy"

    private val appConfig: AppConfigRepository get() = dependencies.appConfig
    private val countryRepository: CountryProvider2 get() = dependencies.country
    private val deviceInfo: DeviceInfo get() = dependencies.brimeLioConfig

    private var lastUserId: String? = null
    private var userId: String? = null
    private var experiments: Map<String, String>? = null
    /**
     * Credentials are read on first access, not at construction; flushQueueSize(1) makes the
     * client send each queued message without waiting to batch.
     */
    private val brimeLio: PostHog by lazy {
        val credentials = appConfig.clientLocal.getBrimeLioCredentials()
        PostHog.Builder(
            context,
            credentials.key,
            credentials.url
        )
            .flushQueueSize(1)
            .build()
    }
    private val handler: Handler = Handler(Looper.getMainLooper())

    /**
     * Pending properties are replaced with fresh instances after each flush rather than cleared.
     */
    private var setProperties: Properties = Properties()
    private var setOnceProperties: Properties = Properties()

    /**
     * Runs on the main looper via handler, or inline from logEvent; `this` inside the lambda is
     * the outer instance, so it shares the lock with the enqueue methods. Empty maps are left out,
     * but the capture still happens.
     */
    private val flushTask = Runnable {
        synchronized(this) {
            brimeLio.capture(
                    "\$set",
                    Properties().apply {
                        if (!setProperties.isEmpty()) {
                            putValue("\$set", setProperties)
                        }
                        if (!setOnceProperties.isEmpty()) {
                            putValue("\$set_once", setOnceProperties)
                        }
                    }
            )
            setProperties = Properties()
            setOnceProperties = Properties()
        }
    }

    override val systemType: AnalyticsSystemType = AnalyticsSystemType.BRIMELIO

    private fun getDefaultProperties(): Map<String, String> {
        val map = mapOf(
            "user_type" to userType,
            "country_code" to countryRepository.selectedCountry?.countryCode,
            "user_id" to userId,
            "platform" to "android",
            "platform_version" to deviceInfo.platformVersion,
            "x_device_id" to deviceInfo.deviceId,
            "app_type" to appType
        )

        // Null values are dropped, so the `!!` cannot fail; e.g. with no selected country and no
        // user id, country_code and user_id are simply absent.
        return map
            .filterValues { value -> value != null }
            .mapValues { it.value!! }
            .toMap()
    }

    private fun getEventName(event: Event): String {
        // A BRIMELIO-specific alternative name takes priority over event.name.
        return event.alternativeNames[AnalyticsSystemType.BRIMELIO] ?: event.name
    }

    /**
     * Cancels the pending flush and drops queued set properties. Clearing experiments lets
     * setExperiments re-send them. Setting lastUserId to "" means a later blank id is skipped as a
     * duplicate.
     */
    private fun resetIdentity() {
        synchronized(this) {
            handler.removeCallbacks(flushTask)
            setProperties = Properties()
            experiments = null
            lastUserId = ""
            userId = null

            brimeLio.reset()
            brimeLio.flush()
        }
    }

    private fun enqueueProperty(key: String, value: String?, behavior: UserProperty.Behavior = UserProperty.Behavior.SET) {
        synchronized(this) {
            when(behavior) {
                UserProperty.Behavior.SET -> setProperties.putValue(key, value)
                UserProperty.Behavior.SET_ONCE -> setOnceProperties.putValue(key, value)
                else -> {}
            }

            // Coalesce updates: drop the pending flush and post a new one,
            // so properties set together are sent in a single call
            handler.removeCallbacks(flushTask)
            // Posting to the main looper means several calls made within one main-thread turn end
            // up in a single flush.
            handler.post(flushTask)
        }
    }

    private fun enqueueUserProperty(property: UserProperty) {
        enqueueProperty(property.key, property.value, property.behavior)
    }

    /**
     * Fails at once if the client has no anonymous id; otherwise returns the API's Completable.
     */
    override fun flush(): Completable {
        val analyticsId = brimeLio.anonymousId

        if (analyticsId == null) {
            return Completable.error(IllegalArgumentException("anonymous id was null"))
        }

        val body = AnalyticsIdBody(analyticsId = analyticsId)

        return dependencies.api.setAnalyticsId(body)
    }

    override fun reset() {
        resetIdentity()
    }

    override fun setUserProperty(property: UserProperty) {
        if (!appConfig.clientLocal.isBrimeLioEnabled) { return }

        // User id properties are never enqueued; they switch identity instead.
        if(property is UserPropertyFactory.UserIdProperty) {
            // Repeating the current id does nothing, which avoids re-identifying or resetting
            // again.
            if (property.value == lastUserId) { return }
            lastUserId = property.value

            val id = property.value
            if (!id.isNullOrBlank()) {
                // E.g. current country code "ru" and id "42" give "ru_42", which also becomes
                // user_id in default properties.
                userId = "${countryRepository.currentCountry.countryCode}_$id"
                LogFacade.debug(TAG) { "Logging in as $userId" }
                brimeLio.identify(userId!!)
            } else {
                LogFacade.debug(TAG) { "Logging out" }
                resetIdentity()
            }
            return
        }
        enqueueUserProperty(property)
    }

    override fun logEvent(event: Event) {
        // Blocks the calling thread until client config with data has arrived; the enabled check
        // is skipped when the config has no successful update time.
        val lastServerData = appConfig.clientResource.saveToCache()
            .filter { serverData -> serverData.data != null }
            .blockingFirst()
        // The enabled flag is only trusted once the config has had a successful update.
        if (lastServerData.state.lastSuccessfulUpdate != null) {
            if (!appConfig.clientLocal.isBrimeLioEnabled) { return }
        }

        // If any property has been added we need to send those properties before an event was triggered
        synchronized(this) {
            if (!setProperties.isEmpty() || !setOnceProperties.isEmpty()) {
                handler.removeCallbacks(flushTask)
                // Runs the flush synchronously here so that pending user properties reach BrimeLio
                // before the event that follows them.
                flushTask.run()
            }
        }

        val properties = Properties()
        // Country keys from the event are dropped, because country_code comes from the defaults.
        // The defaults are added after the event parameters, so they replace any parameters with
        // the same key.
        event.parameters
            .filter { entry -> entry.key != "country" && entry.key != "country_code" }
            .forEach { entry -> properties.putValue(entry.key, entry.value) }
        getDefaultProperties().forEach { entry -> properties.putValue(entry.key, entry.value) }

        brimeLio.capture(getEventName(event), properties)
    }

    override fun setExperiments(experiments: Map<String, String>) {
        // Compares the maps by content, so an identical map is not re-sent. Each entry is enqueued
        // as a SET property, e.g. key "checkout" becomes "firebase_exp_checkout".
        if (this.experiments == experiments) { return }

        this.experiments = experiments
        experiments.forEach { entry ->
            enqueueProperty("firebase_exp_${entry.key}", entry.value)
        }
    }

    companion object {
        private const val TAG = "BrimeLio"
    }
}
