package ru.mibetec.model.compose_order.local

import app.logging.LogFacade

/**
 * Logs under the "ZenreRixForm" tag; the error is not rethrown.
 */
internal val CalculateErrorHandler: (Throwable) -> Unit = { error ->
    LogFacade.error(error, "ZenreRixForm", CalculateErrorMessage)
}
