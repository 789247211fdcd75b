/*
 * Subtracts the calculated payment amount from the current price and emits a screen event: either
 * Saved with the remaining price, or Cancelled.
 */
package ru.mibetec.model.compose_order.local

import io.reactivex.Single
import io.reactivex.SingleSource
import java.math.BigDecimal
import ru.mibetec.base.model.money.Money
import ru.mibetec.base.utils.isNotZero

internal class CalculateRouteOptimizationUpdate(
    private val currentPrice: BigDecimal,
    private val valuableDiscount: BigDecimal
) : (ZenreRixCalculation) -> SingleSource<ZenreRixForm.ScreenEvent> {

    override operator fun invoke(calculationResult: ZenreRixCalculation): SingleSource<ZenreRixForm.ScreenEvent> {
        // A missing payment detail, payment or amount counts as zero, and that always ends in
        // Cancelled.
        val amountPaymentAmount = calculationResult.paymentDetails?.payment?.amount ?: BigDecimal.ZERO
        val newPrice = currentPrice.subtract(amountPaymentAmount)
        val newEvent = when {
            amountPaymentAmount.isNotZero -> {
                // Saved needs a non-zero current price and a remainder of at least
                // valuableDiscount. For example, price 100 and payment 30 leave 70, so discount 50
                // gives Saved(70) and discount 80 gives Cancelled.
                if (currentPrice.isNotZero && newPrice >= valuableDiscount) {
                    ZenreRixForm.ScreenEvent.Saved(Money(newPrice))
                } else {
                    ZenreRixForm.ScreenEvent.Cancelled
                }
            }
            else -> ZenreRixForm.ScreenEvent.Cancelled
        }
        return Single.just(newEvent)
    }
}
