package ru.mibetec.client.ui.chat

import analytics.AnalyticsSystem
import ru.mibetec.model.analytics.events.Event
import ru.mibetec.model.analytics.properties.UserProperty
import ru.mibetec.model.analytics.systems.AnalyticsSystemType

class ChatAnalyticsSystem(private val chat: ChatDeepLinkHandler) :
    AnalyticsSystem() {
    /**
     * Only events are forwarded to the chat; user properties are dropped.
     */
    override val type = AnalyticsSystemType.CHAT

    override fun onUserProperty(property: UserProperty) {
        return
    }

    override fun trackEvent(event: Event) {
        // Event name and parameters are passed through unchanged.
        chat.logEvent(event.name, event.parameters)
    }
}
