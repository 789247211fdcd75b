/*
 * A discount step model whose completion flag is derived rather than stored.
 */
package app.daltatra.model

import java.math.BigDecimal

/**
 * One volume discount step: [totalDiscount] percent once [totalDeliveries] deliveries are done;
 * [idx] is its position in the server list.
 */
data class DaltaTraStep(
    val idx: Int,
    val totalDeliveries: Int,
    val completedDeliveries: Int,
    val totalDiscount: BigDecimal,
) {
    /**
     * For example, 10 or 12 of 10 deliveries completed counts as done, but 9 of 10 does not.
     */
    val isCompleted: Boolean get() = completedDeliveries >= totalDeliveries
}
