/*
 * Keeps the minimum standard, ASAP and same-day delivery prices as optional Money values taken
 * from a DTO.
 */
package ru.mibetec.model.appconfig.server.local

import app.appconfig.dto.MinPricesDto
import ru.mibetec.base.model.money.Money

/** Минимальная стоимость доставки */
data class MinPrices(
    val standardMinPrice: Money?,
    val asapMinPrice: Money?,
    val sameDayMinPrice: Money?,
) {
    /**
     * A null DTO gives all three prices null; otherwise a missing price stays null and a present
     * one is wrapped in Money.
     */
    constructor(dto: MinPricesDto?) : this(
        standardMinPrice = dto?.standardMinPrice?.let { Money(it) },
        asapMinPrice = dto?.asapMinPrice?.let { Money(it) },
        sameDayMinPrice = dto?.sameDayMinPrice?.let { Money(it) }
    )
}
