/*
 * Forwards analytics events to the Facebook app events logger. Construction initializes the SDK
 * and marks the app active. In debug builds it also turns on verbose SDK, request and raw response
 * logging, and then it creates the logger that logEvent uses. User properties are accepted but
 * never sent anywhere.
 */
package analytics

import android.app.Application
import com.facebook.LoggingBehavior
import com.facebook.appevents.AppEventsLogger
import com.facebook.FacebookSdk
import app.analytics.system.AnalyticsSystem
import ru.mibetec.model.analytics.events.Event
import ru.mibetec.model.analytics.properties.UserProperty
import ru.mibetec.model.analytics.systems.AnalyticsSystemType
import app.AppDependencies

class FacebookAnalytics(app: Application): AnalyticsSystem() {

    private val logger: AppEventsLogger

    override val systemType = AnalyticsSystemType.FACEBOOK

    init {
        FacebookSdk.sdkInitialize(app)
        AppEventsLogger.activateApp(app)
        if (AppDependencies.isDebugBuild()) {
            FacebookSdk.setIsDebugEnabled(true)
            FacebookSdk.addLoggingBehavior(LoggingBehavior.APP_EVENTS)
            FacebookSdk.addLoggingBehavior(LoggingBehavior.REQUESTS)
            FacebookSdk.addLoggingBehavior(LoggingBehavior.INCLUDE_RAW_RESPONSES)
        }
        // The logger is created last, after the SDK has been initialized and activated.
        logger = AppEventsLogger.newLogger(app)
    }

    override fun logEvent(event: Event) {
        // Sends the event name with its parameter bundle unchanged.
        logger.logEvent(event.name, event.parametersBundle)
    }

    override fun setUserProperty(property: UserProperty) {
        // User properties are ignored here.
    }
}
