/*
 * Tells a mandatory update popup apart from a suggested one.
 */
package ru.mibetec.model.analytics.events

class AppUpdateEvents {
    enum class PopupType {
        MANDATORY,
        SUGGESTED
    }
}
