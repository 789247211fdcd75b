/*
 * Logs a fixed error message when restoring saved state fails.
 */
package ru.mibetec.model.compose_order.local

import app.logging.LogFacade

object RestoreTaggedStateErrorLogger : (Throwable) -> Unit {
    override fun invoke(e: Throwable) {
        LogFacade.error { "Failed to get saved from state" }
    }
}
