/*
 * Describes a balance top-up provider, resolving its label to a BillProvider and wrapping its
 * amounts in Money.
 */
package ru.mibetec.model.appconfig.server.local

import app.appconfig.dto.TopUpBalanceProviderDto
import ru.mibetec.base.model.money.Money

data class TopUpBalanceProvider(
    val billProvider: BillProvider,
    val minAmount: Money,
    val defaultAmount: Money,
    val isEmailRequired: Boolean
) {
    /**
     * Every DTO field must be non-null or this throws.
     */
    constructor(dto: TopUpBalanceProviderDto) : this(
        BillProvider.fromLabel(dto.billProvider!!),
        Money(dto.minAmount!!),
        Money(dto.defaultAmount!!),
        dto.isEmailRequired!!
    )
}
