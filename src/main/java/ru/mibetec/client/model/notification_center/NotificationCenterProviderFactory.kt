/*
 * Builds a NotificationCenter backed by NotificationCenterProvider over an API created by the
 * given ApiFactory.
 */
package ru.mibetec.client.model.notification_center

import ru.mibetec.base.model.network.ApiFactory

class NotificationCenterProviderFactory {

    fun createProvider(apiBuilder: ApiFactory): NotificationCenter {
        return NotificationCenterProvider(apiBuilder.createApi(NotificationCenterApi::class.java))
    }
}
