/*
 * Logs a geocoding failure as an error, with the throwable and the address that failed.
 */
package ru.mibetec.model.compose_order.local

import app.logging.LogFacade

class GeocodeFailureLogger(val address: String) : (Throwable) -> Unit {
    override fun invoke(e: Throwable) {
        LogFacade.error(e) {
            "Failed to geocode address: $address"
        }
    }
}
