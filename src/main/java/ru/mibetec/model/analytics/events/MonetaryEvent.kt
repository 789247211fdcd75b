/*
 * Base for priced analytics events: subclasses forward their name, systems and behavior to Event
 * and add a MonetaryValue, with systems defaulting to Firebase alone and behavior to REPEATABLE.
 */
package ru.mibetec.model.analytics.events

import java.math.BigDecimal
import ru.mibetec.model.analytics.systems.AnalyticsSystemType

/**
 * Событие, которое несет с собой информацию о стоимости и валюте
 */
abstract class MonetaryEvent(
    name: String,
    alternativeNames: Map<AnalyticsSystemType, String> = emptyMap(),
    systems: List<AnalyticsSystemType> = listOf(AnalyticsSystemType.FIREBASE),
    behavior: Behavior = Behavior.REPEATABLE,
    val monetaryValue: MonetaryValue
) : Event(
    name = name,
    alternativeNames = alternativeNames,
    systems = systems,
    behavior = behavior,
) {
    /**
     * BigDecimal keeps amounts exact, and data-class equality uses BigDecimal.equals, so amounts
     * of 1.0 and 1.00 are unequal.
     */
    data class MonetaryValue(
        val currencyCode: String,
        val amount: BigDecimal,
    ) {
        override fun toString(): String {
            return "MonetaryValue(currencyCode=$currencyCode, amount=$amount)"
        }
    }
}
