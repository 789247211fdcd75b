/*
 * Stands in as an analytics system that sends nothing. It only writes user properties and events
 * to the verbose log, and monetary events also show their value.
 */
package ru.mibetec.model.analytics.systems.dry_run

import app.analytics.system.AnalyticsSystem
import app.logging.LogFacade
import ru.mibetec.model.analytics.events.Event
import ru.mibetec.model.analytics.events.MonetaryEvent
import ru.mibetec.model.analytics.properties.UserProperty
import ru.mibetec.model.analytics.systems.AnalyticsSystemType

/**
 * Аналитика для сухого запуска: клиент просто ничего не будет отправлять
 */
class DryRunAnalytics: AnalyticsSystem() {

    override val systemType: AnalyticsSystemType = AnalyticsSystemType.DRY_RUN

    override fun setUserProperty(property: UserProperty) {
        LogFacade.verbose(TAG) { "User property: ${property.key} = ${property.value}" }
    }

    override fun logEvent(event: Event) {
        // Non-monetary events get an empty string, which leaves a trailing space at the end of the
        // log line.
        val monetaryValue = if (event is MonetaryEvent) "monetary value: ${event.monetaryValue}" else ""
        LogFacade.verbose(TAG) { "Event: ${event.name} params: ${event.parameters} $monetaryValue" }
    }

    companion object {
        private const val TAG = "DryRunAnalytics"
    }
}
