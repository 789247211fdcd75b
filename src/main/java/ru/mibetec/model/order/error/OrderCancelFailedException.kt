/*
 * Exception type for a failed order cancellation, with no message or cause.
 */
package ru.mibetec.model.order.error

class OrderCancelFailedException : Exception()
