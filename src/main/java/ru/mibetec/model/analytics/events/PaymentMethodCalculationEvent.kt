/*
 * Analytics event payment_method_calculation, whose parameters come in as a ready map instead of
 * annotated fields.
 */
package ru.mibetec.model.analytics.events

data class PaymentMethodCalculationEvent(
    val params: Map<String, Any>
) : Event("payment_method_calculation") {
    override val parameters: Map<String, Any>
        get() {
            return params
        }

    override fun toString(): String {
        return "Calculated(params=$params)"
    }
}
