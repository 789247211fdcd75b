/*
 * Returns a fixed message about failing to open the compose form.
 */
package com.zenberel.delivery.client.ui.orders.compose

private object FormLoadingErrorMessage : () -> String {

    override fun invoke() = "Failed to open compose form"
}
