/*
 * Both methods have empty default bodies, so an implementer overrides only the call it reacts to,
 * and ignoring both needs no code.
 */
package com.zenberel.delivery.client.ui.orders.compose.blocks.address.courier_instructions

/**
 * The parent of the courier-instructions sheet; told once per close whether the instructions were
 * submitted or the sheet was left. The submitted instructions are already in the order form, so
 * a parent that only shows the form needs no reaction (defaults do nothing).
 */
interface CourierInstructionsListener {
    fun onSubmitted() {}
    fun onCancel() {}
}
