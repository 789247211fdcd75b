/*
 * Carries two edit values: an optional sender name and an order-settings confirmation flag.
 */
package ru.mibetec.client.model.auth.local

data class WhiteLabelEditParams(
    val senderNameForRecipients: String?,
    val areOrderSettingsConfirmed: Boolean
)
