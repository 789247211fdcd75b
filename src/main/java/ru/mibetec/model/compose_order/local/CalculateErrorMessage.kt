/*
 * Lambda returning fixed error text, which CalculateErrorHandler passes to LogFacade.
 */
package ru.mibetec.model.compose_order.local

internal val CalculateErrorMessage: () -> String = { "Calculate order error" }
