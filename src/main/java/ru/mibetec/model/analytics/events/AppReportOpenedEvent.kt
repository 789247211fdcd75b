package ru.mibetec.model.analytics.events

import ru.mibetec.model.analytics.AnalyticsParam

/**
 * The app report flow was opened, from the given trigger.
 */
class AppReportOpenedEvent(
    @AnalyticsParam("trigger") val trigger: AppReportEvents.ReportTrigger
) : Event("appReport_opened")
