/*
 * Exception type with no message or cause, recognized by type alone.
 */
package ru.mibetec.client.ui.top_up.payment.error

class WebErrorException : RuntimeException()
