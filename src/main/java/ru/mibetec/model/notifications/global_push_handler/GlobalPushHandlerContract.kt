/*
 * Defines how push notifications are routed: each registered callback answers with an Action, and
 * NO_ACTION means the callback lets the notification pass on.
 */
package ru.mibetec.model.notifications.global_push_handler

import ru.mibetec.model.notifications.PushNotification

interface GlobalPushHandlerContract {

    enum class Action {
        NO_ACTION,
        THROW_AWAY,
    }

    interface Callback {
        fun handle(pushNotification: PushNotification): Action
    }

    fun addCallback(callback: Callback)

    fun handlePushNotification(pushNotification: PushNotification): Action

    fun removeCallback(callback: Callback)
}
