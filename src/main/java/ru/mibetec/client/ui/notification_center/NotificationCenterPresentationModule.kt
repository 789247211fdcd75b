/*
 * Reads the fragment's arguments and passes them to a new presenter together with its
 * dependencies.
 */
package ru.mibetec.client.ui.notification_center

import localization.StringProvider
import ru.mibetec.client.model.notification_center.NotificationCenter

/**
 * Builds the notification center presenter for a fragment, with the notification and category
 * the screen was opened for (absent arguments give null).
 */
class NotificationCenterPresentationModule {

    fun createPresenter(
        notificationCenter: NotificationCenter,
        strings: StringProvider,
        fragment: NotificationCenterFragment
    ): NotificationCenterPresenter {
        // requireArguments throws if the fragment was created without a bundle.
        val arguments = fragment.requireArguments()
        // containsKey keeps a missing notification id as null, since getLong would give 0 for it;
        // an id stored as 0 still yields 0.
        return NotificationCenterPresenter(
            notificationCenter,
            strings,
            if (arguments.containsKey("notificationId")) arguments.getLong("notificationId") else null,
            arguments.getString("categoryId")
        )
    }
}
