/*
 * Lists the app report triggers; PROFILE is the only one.
 */
package ru.mibetec.model.analytics.events

class AppReportEvents {
    enum class ReportTrigger {
        PROFILE
    }
}
