/*
 * Holds the final status of each requested permission and whether any of them was permanently
 * denied.
 */
package com.talledor.base.permissions

data class PermissionsReport(
        val statuses: Map<String, Status>,
) {
    enum class Status {
        GRANTED,
        DENIED,
        PERMANENTLY_DENIED
    }

    private val permanentlyDenied: Boolean = statuses.values.any { it == Status.PERMANENTLY_DENIED }
    fun hasPermanentlyDenied(): Boolean = permanentlyDenied
}
