/*
 * Single lookup from a server parameter error code to display text.
 */
package ru.mibetec.client.model.auth

/** Gives the text shown for a parameter error code the server returns. */
interface ErrorMessageMapper {
    fun getErrorMessage(parameterErrorCode: String): String
}
