/*
 * Passes an incoming push notification to the registered callbacks in the order they were added,
 * and returns the first answer other than NO_ACTION. If no callback claims the notification, it
 * returns NO_ACTION. The copy-on-write set lets callbacks be added or removed while a dispatch is
 * running.
 */
package ru.mibetec.model.notifications.global_push_handler

import ru.mibetec.model.notifications.PushNotification
import java.util.concurrent.CopyOnWriteArraySet

class GlobalPushHandler : GlobalPushHandlerContract {

    private val callbacks = CopyOnWriteArraySet<GlobalPushHandlerContract.Callback>()

    override fun addCallback(callback: GlobalPushHandlerContract.Callback) {
        callbacks.add(callback)
    }

    override fun handlePushNotification(pushNotification: PushNotification): GlobalPushHandlerContract.Action {
        // The sequence is lazy, so callbacks after the first one that claims the notification are
        // never called.
        return callbacks.asSequence()
            .map { it.handle(pushNotification) }
            .firstOrNull { it != GlobalPushHandlerContract.Action.NO_ACTION }
            ?: GlobalPushHandlerContract.Action.NO_ACTION
    }

    override fun removeCallback(callback: GlobalPushHandlerContract.Callback) {
        callbacks.remove(callback)
    }
}
