package ru.mibetec.model.analytics.events

import ru.mibetec.model.analytics.AnalyticsParam

/**
 * A photo was added to the app report; hasCategory tells whether a category was already chosen.
 */
class AppReportPhotoAddedEvent(
    @AnalyticsParam("trigger") val trigger: AppReportEvents.ReportTrigger,
    @AnalyticsParam("has_category") val hasCategory: Boolean
) : Event("appReport_photo_added")
