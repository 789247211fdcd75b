/*
 * Predicate that is true only for the STARTED calculation request status; every other status gives
 * false.
 */
package com.zenberel.delivery.client.ui.orders.compose

import ru.mibetec.model.compose_order.local.CalculationRequestStatus

private object CalculationStartedCheck : (CalculationRequestStatus) -> Boolean {

    override fun invoke(it: CalculationRequestStatus) = it == CalculationRequestStatus.STARTED
}
