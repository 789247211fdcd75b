/*
 * A process-wide analytics dispatcher that forwards events, user properties, deep links,
 * experiments and resets to a list of analytics systems. init must run before any other call,
 * because systems and storage are lateinit and reading them earlier throws. SINGLE events and
 * SET_ONCE properties are remembered in JSON storage, so they are sent at most once, even across
 * restarts. SET properties are deduplicated only in memory. DRY_RUN systems receive every event
 * and property, whatever that item's own list of systems says.
 */
package ru.mibetec.model.analytics

import app.analytics.system.AnalyticsSystem
import android.app.Application
import android.net.Uri
import app.AppDependencies
import analytics.ChatAnalytics
import com.talledor.base.jsonstorage.JsonStorage2
import analytics.FacebookAnalytics
import app.analytics.FirebaseAnalyticsSystem
import ru.mibetec.base.model.country.CountryProvider
import ru.mibetec.model.analytics.events.Event
import ru.mibetec.model.analytics.properties.UserProperty
import ru.mibetec.model.analytics.systems.AnalyticsSystemType
import ru.mibetec.model.analytics.systems.adjust.AdjustAnalytics
import ru.mibetec.model.analytics.systems.mibetec.MibetecAnalytics
import ru.mibetec.model.analytics.systems.dry_run.DryRunAnalytics
import ru.mibetec.model.analytics.systems.brimelio.BrimeLioAnalytics
import ru.mibetec.model.attribution.AttributionProvider2
import java.util.Locale

object Analytics {

    private const val SECTION_ANALYTICS_MODEL = "analytics_model"
    private const val SECTION_FIRED_EVENTS = "fired_events"
    private const val SECTION_RECORDED_PROPERTIES = "recorded_properties"

    /**
     * Dispatch order follows the order in which init adds the systems.
     */
    private lateinit var systems: List<AnalyticsSystem>

    private lateinit var storage: JsonStorage2
    /**
     * Looks up the section again on each access, so it always reads through the storage set in
     * init.
     */
    private val firedEventsStorage: JsonStorage2
        get() = storage.getSection(SECTION_ANALYTICS_MODEL).getSection(SECTION_FIRED_EVENTS)
    private val recordedPropertiesStorage: JsonStorage2
        get() = storage.getSection(SECTION_ANALYTICS_MODEL)
            .getSection(SECTION_RECORDED_PROPERTIES)

    // Used to perform deduplication of SET properties before sending them to analytics systems
    private val recordedSetProperties = hashSetOf<UserProperty>()

    @JvmStatic
    fun init(
        application: Application,
        attributionProvider: AttributionProvider2,
        mibetecAnalyticsProvider: MibetecAnalytics,
        chatAnalytics: ChatAnalytics,
        brimeLioAnalytics: BrimeLioAnalytics,
        storage: JsonStorage2
    ) {
        Analytics.storage = storage

        systems = buildList {
            add(DryRunAnalytics())
            add(FirebaseAnalyticsSystem(application))
            add(FacebookAnalytics(application))
            add(chatAnalytics)
            // Adjust is added only when it is enabled and not suppressed.
            if (AppDependencies.isAdjustEnabled() && AppDependencies.isAdjustSuppressed().not()) {
                add(AdjustAnalytics(application, attributionProvider))
            }
            // The cast requires the provider to implement AnalyticsSystem, otherwise init throws.
            add(mibetecAnalyticsProvider as AnalyticsSystem)
            add(brimeLioAnalytics)
        }
    }

    private fun hasFiredEvent(eventName: String): Boolean {
        return firedEventsStorage.getBoolean(eventName, false)
    }

    // При получении для открытия диплинка - передачу данных диплинка в аналитические системы
    @JvmStatic
    fun handleDeepLink(uri: Uri) {
        // Unlike track, this goes to every system without filtering by system type.
        systems.forEach { it.onDeepLink(uri) }
    }

    private fun recordPropertySet(userProperty: UserProperty) {
        when (userProperty.behavior) {
            UserProperty.Behavior.SET_ONCE -> {
                recordedPropertiesStorage.putBoolean(userProperty.key, true)
            }

            UserProperty.Behavior.SET -> {
                // The set compares whole UserProperty objects, so the old entry is removed by key
                // first. This keeps at most one entry per key.
                recordedSetProperties.removeAll { it.key == userProperty.key }
                recordedSetProperties.add(userProperty)
            }
        }
    }

    private fun markEventFired(eventName: String) {
        firedEventsStorage.putBoolean(eventName, true)
    }

    /**
     * Synchronized, so the check in shouldRecordProperty and the update in recordPropertySet
     * happen as one step.
     */
    @JvmStatic
    @Synchronized
    fun setUserProperty(property: UserProperty) {
        if (shouldRecordProperty(property)) {
            recordPropertySet(property)

            systems.forEach {
                if (property.systems.contains(it.systemType) ||
                    it.systemType == AnalyticsSystemType.DRY_RUN) {
                    it.setUserProperty(property)
                }
            }
        }
    }

    /**
     * SET_ONCE passes only if its key was never stored. For SET, if "plan" was last sent as "a",
     * then "b" passes and "a" is skipped.
     */
    private fun shouldRecordProperty(userProperty: UserProperty): Boolean =
        when (userProperty.behavior) {
            UserProperty.Behavior.SET_ONCE -> {
                !recordedPropertiesStorage.getBoolean(userProperty.key, false)
            }

            UserProperty.Behavior.SET -> {
                val recordedProperty = recordedSetProperties
                    .find { it.key == userProperty.key }
                recordedProperty == null || recordedProperty.value != userProperty.value
            }
        }

    @JvmStatic
    fun track(event: Event) {
        // The event is marked as fired before it is sent, so a SINGLE event is never sent twice,
        // even if sending it fails.
        if (event.behavior == Event.Behavior.SINGLE) {
            if (hasFiredEvent(event.name)) {
                return
            }
            markEventFired(event.name)
        }

        val country = CountryProvider.getInstance().currentCountry
        // The country code is lowercased with Locale.ROOT, so "RU" becomes "ru". With no current
        // country it is null.
        event.country = country?.countryCode?.lowercase(Locale.ROOT)

        systems.forEach {
            if (event.systems.contains(it.systemType) || it.systemType == AnalyticsSystemType.DRY_RUN) {
                it.logEvent(event)
            }
        }
    }

    fun flush() {
        // Calls reset on every system. Local dedup state, both stored and in memory, is left as it
        // is.
        systems.forEach { it.reset() }
    }

    /**
     * Sets the list of active experiments and their corresponding variants
     */
    fun setExperiments(experiments: Map<String, String>) {
        // The same map goes to every system, with no filtering by type.
        systems.forEach { it.setExperiments(experiments) }
    }
}
