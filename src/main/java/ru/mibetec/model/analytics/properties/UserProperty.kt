package ru.mibetec.model.analytics.properties

import ru.mibetec.model.analytics.systems.AnalyticsSystemType

/**
 * A named analytics user property; value may be null, and systems defaults to Firebase and Adjust
 * only, not BrimeLio.
 */
abstract class UserProperty(
    val key: String,
    val value: String?,
    val systems: List<AnalyticsSystemType> = listOf(AnalyticsSystemType.FIREBASE, AnalyticsSystemType.ADJUST),
    val behavior: Behavior = Behavior.SET
) {
    enum class Behavior {
        SET,
        SET_ONCE
    }
}
