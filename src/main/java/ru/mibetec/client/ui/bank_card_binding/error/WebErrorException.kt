/*
 * Unchecked exception with no message or cause; only its type distinguishes it.
 */
package ru.mibetec.client.ui.bank_card_binding.error

class WebErrorException : RuntimeException()
