/*
 * Connects the app's analytics events to the Adjust SDK, and all setup happens in init, so the SDK
 * is configured and started as soon as an instance is built. Construction also wires activity
 * resume and pause into the SDK. logEvent turns each Event into an AdjustEvent with callback
 * parameters, adding revenue for monetary events. User properties become session callback
 * parameters that reset clears. Attribution updates from the SDK flow back into
 * AttributionProvider2.
 */
package ru.mibetec.model.analytics.systems.adjust

import android.app.Activity
import android.app.Application
import android.net.Uri
import android.os.Bundle
import app.AppDependencies
import app.analytics.system.AnalyticsSystem
import com.adjust.sdk.Adjust
import com.adjust.sdk.AdjustConfig
import com.adjust.sdk.AdjustEvent
import org.joda.time.DateTime
import ru.mibetec.model.analytics.events.Event
import ru.mibetec.model.analytics.events.MonetaryEvent
import ru.mibetec.model.analytics.properties.UserProperty
import ru.mibetec.model.analytics.systems.AnalyticsSystemType
import ru.mibetec.model.attribution.AttributionProvider2
import ru.mibetec.model.attribution.local.Attribution
import ru.mibetec.model.attribution.local.AttributionSource

/**
 * Sends events to Adjust under the app's attribution token and saves each attribution Adjust
 * reports as an ADJUST attribution.
 */
class AdjustAnalytics(
    private val application: Application,
    private val attributionProvider: AttributionProvider2
) : AnalyticsSystem() {

    override val systemType: AnalyticsSystemType = AnalyticsSystemType.ADJUST

    init {
        // Non-production builds report to the sandbox environment, which keeps their traffic apart
        // from production data.
        val environment = if (AppDependencies.isProduction()) {
            AdjustConfig.ENVIRONMENT_PRODUCTION
        } else {
            AdjustConfig.ENVIRONMENT_SANDBOX
        }
        val config = AdjustConfig(application, AppDependencies.attributionToken, environment)
        // The listener is attached to config before Adjust.onCreate receives it, and each
        // attribution the SDK reports is saved with the current time.
        config.setOnAttributionChangedListener { attribution ->
            // A missing network counts as organic.
            attributionProvider.saveAttribution(
                Attribution(
                    AttributionSource.ADJUST,
                    attribution.network ?: "organic",
                    attribution.campaign,
                    DateTime.now()
                )
            )
        }
        Adjust.onCreate(config)
        // Adjust counts sessions from the resumed and paused activities.
        application.registerActivityLifecycleCallbacks(object : Application.ActivityLifecycleCallbacks {
            override fun onActivityResumed(activity: Activity) = Adjust.onResume()
            override fun onActivityPaused(activity: Activity) = Adjust.onPause()
            override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {}
            override fun onActivityStarted(activity: Activity) {}
            override fun onActivityStopped(activity: Activity) {}
            override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {}
            override fun onActivityDestroyed(activity: Activity) {}
        })
    }

    override fun logEvent(event: Event) {
        // Adjust knows events by token: the Adjust name of the event, else its name.
        val adjustEvent = AdjustEvent(event.alternativeNames[AnalyticsSystemType.ADJUST] ?: event.name)
        // Every parameter value is sent as its toString text, so a Boolean parameter arrives as
        // "true" or "false".
        event.parameters.forEach { (key, value) -> adjustEvent.addCallbackParameter(key, value.toString()) }
        if (event is MonetaryEvent) {
            // Revenue is the amount converted to a double and paired with the currency code, so an
            // amount of 250 is sent as 250.0.
            adjustEvent.setRevenue(event.monetaryValue.amount.toDouble(), event.monetaryValue.currencyCode)
        }
        Adjust.trackEvent(adjustEvent)
    }

    override fun setUserProperty(userProperty: UserProperty) {
        // A null value removes the property from the later sessions.
        val value = userProperty.value
        if (value == null) {
            Adjust.removeSessionCallbackParameter(userProperty.key)
        } else {
            Adjust.addSessionCallbackParameter(userProperty.key, value)
        }
    }

    override fun reset() {
        // Clears every session callback parameter that setUserProperty added, whatever its key.
        Adjust.resetSessionCallbackParameters()
    }

    override fun onDeepLink(uri: Uri) {
        Adjust.appWillOpenUrl(uri, application)
    }
}
