/*
 * An abstract AnalyticsSystem whose only addition is a fixed CHAT systemType, which every subclass
 * shares.
 */
package analytics

import app.analytics.system.AnalyticsSystem
import ru.mibetec.model.analytics.systems.AnalyticsSystemType

/**
 * The analytics system that forwards events to the support chat: it receives the events that name
 * CHAT among their systems.
 */
abstract class ChatAnalytics : AnalyticsSystem() {

    override val systemType: AnalyticsSystemType = AnalyticsSystemType.CHAT
}
