/*
 * Forwards analytics calls to Firebase Analytics. A user id property becomes the Firebase user id,
 * and any other property is set by key and value. Events are logged by name with their parameter
 * bundle, and monetary events first get Firebase's currency and value parameters added to that
 * bundle.
 */
package app.analytics

import android.content.Context
import android.os.Bundle
import app.analytics.system.AnalyticsSystem
import com.google.firebase.analytics.FirebaseAnalytics
import ru.mibetec.model.analytics.events.Event
import ru.mibetec.model.analytics.events.MonetaryEvent
import ru.mibetec.model.analytics.properties.UserProperty
import ru.mibetec.model.analytics.properties.UserPropertyFactory.UserIdProperty
import ru.mibetec.model.analytics.systems.AnalyticsSystemType

class FirebaseAnalyticsSystem(context: Context) : AnalyticsSystem() {

    override val systemType: AnalyticsSystemType = AnalyticsSystemType.FIREBASE

    /**
     * Collection is switched on as soon as the instance is built, so events can be logged without
     * a separate enable step.
     */
    private val analytics: FirebaseAnalytics = FirebaseAnalytics.getInstance(context).apply {
        setAnalyticsCollectionEnabled(true)
    }

    override fun setUserProperty(property: UserProperty) {
        if (property is UserIdProperty) {
            analytics.setUserId(property.value)
        } else {
            analytics.setUserProperty(property.key, property.value)
        }
    }

    override fun logEvent(event: Event) {
        val bundle: Bundle = event.parametersBundle
        if (event is MonetaryEvent) {
            bundle.putString(FirebaseAnalytics.Param.CURRENCY, event.monetaryValue.currencyCode)
            // The amount is converted to Double because Firebase's value parameter is stored as a
            // double.
            bundle.putDouble(FirebaseAnalytics.Param.VALUE, event.monetaryValue.amount.toDouble())
        }
        analytics.logEvent(event.name, bundle)
    }
}
