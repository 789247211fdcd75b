/*
 * Forwards analytics events to the chat handler under the CHAT system type, passing each event's
 * name and parameters; user properties are not sent anywhere.
 */
package ru.mibetec.client.ui.chat

import analytics.ChatAnalytics
import ru.mibetec.model.analytics.events.Event
import ru.mibetec.model.analytics.properties.UserProperty
import ru.mibetec.model.analytics.systems.AnalyticsSystemType

class ChatAnalyticsSystem(private val chat: ChatDeepLinkHandler) :
    ChatAnalytics() {
    override val systemType = AnalyticsSystemType.CHAT

    override fun setUserProperty(userProperty: UserProperty) {
        return
    }

    override fun logEvent(event: Event) {
        chat.logEvent(event.name, event.parameters)
    }
}
