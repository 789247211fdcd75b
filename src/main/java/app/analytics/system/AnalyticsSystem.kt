package app.analytics.system

import android.net.Uri
import ru.mibetec.model.analytics.events.Event
import ru.mibetec.model.analytics.properties.UserProperty
import ru.mibetec.model.analytics.systems.AnalyticsSystemType

/**
 * Base class for analytics systems
 */
abstract class AnalyticsSystem {
    /**
     * Analytics system type
     */
    abstract val systemType: AnalyticsSystemType

    /**
     * Logs event to analytics system
     */
    abstract fun logEvent(event: Event)

    /**
     * Sets user property in analytics system
     */
    abstract fun setUserProperty(userProperty: UserProperty)

    /**
     * Resets the analytics system; does nothing by default
     */
    open fun reset(){}

    /**
     * Handles a deep link; does nothing by default
     */
    open fun onDeepLink(uri:Uri){}

    /**
     * Passes the experiments to the analytics system; does nothing by default
     */
    open fun setExperiments(experiments: Map<String, String>){}
}
