/*
 * Dismiss kinds and open triggers for notification center analytics events.
 */
package ru.mibetec.model.analytics.events

class NotificationCenterEvents {
    enum class DismissType {
        BUTTON,
        DRAG
    }

    enum class Trigger {
        PUSH,
        USER
    }
}
