/*
 * Three display states for the forward button; only ACTIVE lets NameFragment forward taps.
 */
package com.zenberel.delivery.client.ui.registration.presentation.registration_step

enum class FabButtonState {
    ACTIVE,
    INACTIVE,
    LOADING
}
