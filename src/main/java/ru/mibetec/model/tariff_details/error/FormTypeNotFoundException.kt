/*
 * Declares an internal Throwable that adds no message or cause.
 */
package ru.mibetec.model.tariff_details.error

internal class FormTypeNotFoundException: Throwable()
