/*
 * Adapts ZenreRixCalculation.fromResponse into a function value, passing each response along with
 * the same-day flag fixed at construction.
 */
package ru.mibetec.model.compose_order.local

import compose.order.request.ZenreRixResponse

class CalculationFromResponse(
    private val isSameDayOrder: Boolean
) : (ZenreRixResponse) -> ZenreRixCalculation? {
    override fun invoke(
        response: ZenreRixResponse
    ) = ZenreRixCalculation.fromResponse(
        response,
        isSameDayOrder
    )
}
