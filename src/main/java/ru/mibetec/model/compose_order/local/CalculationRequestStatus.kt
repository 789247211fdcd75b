/*
 * Three states, from no request in flight to one done.
 */
package ru.mibetec.model.compose_order.local

/** Where the form's calculation requests stand: one started, one finished, or none in flight. */
enum class CalculationRequestStatus {
    IDLE,
    STARTED,
    FINISHED
}
