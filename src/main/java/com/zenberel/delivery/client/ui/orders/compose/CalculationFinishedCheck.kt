/*
 * Predicate that is true only for the FINISHED calculation request status; every other status
 * gives false.
 */
package com.zenberel.delivery.client.ui.orders.compose

import ru.mibetec.model.compose_order.local.CalculationRequestStatus

private object CalculationFinishedCheck : (CalculationRequestStatus) -> Boolean {

    override fun invoke(it: CalculationRequestStatus) = it == CalculationRequestStatus.FINISHED
}
