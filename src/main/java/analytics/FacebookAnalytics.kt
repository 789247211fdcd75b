package analytics

import android.app.Application
import com.facebook.LoggingBehavior
import com.facebook.appevents.AppEventsLogger
import d4.q_2
import app.analytics.system.AnalyticsSystem
import ru.mibetec.model.analytics.events.Event
import ru.mibetec.model.analytics.properties.UserProperty
import ru.mibetec.model.analytics.systems.AnalyticsSystemType
import di.AppDependencies

/**
 * Forwards analytics events to the Facebook SDK; user properties are not forwarded.
 */
class FacebookAnalytics(app: Application): AnalyticsSystem() {

    private val logger: AppEventsLogger

    override val systemType = AnalyticsSystemType.FACEBOOK

    init {
        // The SDK calls here must run before the logger is created at the end of init.
        q_2.N(app)
        AppEventsLogger.b.a(app)
        // Extra SDK logging of app events, requests and raw responses is turned on only in debug
        // builds.
        if (AppDependencies.config.isDebugEnabled()) {
            q_2.W(true)
            q_2.j(LoggingBehavior.APP_EVENTS)
            q_2.j(LoggingBehavior.REQUESTS)
            q_2.j(LoggingBehavior.INCLUDE_RAW_RESPONSES)
        }
        // Created last so the logger sees the setup above.
        logger = AppEventsLogger.b.g(app)
    }

    override fun logEvent(event: Event) {
        // Each event is sent by name together with its parameter bundle.
        logger.b(event.name, event.parametersBundle)
    }

    override fun setUserProperty(property: UserProperty) {
        // User properties are ignored here.
    }
}
