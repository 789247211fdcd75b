/*
 * Ignores its string argument and always returns the calculation given at construction.
 */
package ru.mibetec.model.compose_order.local

internal class ConstantCalculationProvider(
    private val calculation: ZenreRixCalculation
) : (String) -> ZenreRixCalculation {

    override operator fun invoke(it: String): ZenreRixCalculation {
        return calculation
    }
}
