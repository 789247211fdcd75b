/*
 * Lambda that returns a fixed text for a completed order calculation.
 */
package ru.mibetec.model.compose_order.local

internal val CalculateCompleteMessage: () -> String = { "Calculate order complete" }
