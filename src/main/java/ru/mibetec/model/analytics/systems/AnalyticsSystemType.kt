/*
 * Enum of target kinds; AdjustAnalytics reports ADJUST as its own systemType.
 */
package ru.mibetec.model.analytics.systems

/**
 * The analytics systems an event or a user property can be sent to.
 */
enum class AnalyticsSystemType {
    FIREBASE,
    FACEBOOK,
    ADJUST,
    BRIMELIO,
    MIBETEC,
    CHAT,
    DRY_RUN
}
