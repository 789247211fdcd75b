/*
 * Logs a failure to get the order for the form-opening event, then records the form type's
 * analytics status with no order status.
 */
package com.zenberel.delivery.client.ui.orders.compose

import app.logging.LogFacade

internal class OrderFormOpenErrorHandler(private val presenter: ZenreRixRootPresenter) : Function1<Throwable, Unit> {

    override fun invoke(e: Throwable) {
        LogFacade.error(e) { "Failed to get order for form opening event" }
        with(presenter) {
            form.analytics.setStatus(form.currentState.formType, null)
        }
    }
}
