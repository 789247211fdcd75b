/*
 * Commands the phone-confirmation presenter sends to its screen through Moxy: the confirmation
 * code field's length, value and error, the resend button, the floating button and general
 * messages.
 */
package com.zenberel.delivery.client.ui.registration.presentation.registration_step.phone_confirmation

import com.zenberel.delivery.client.ui.registration.presentation.registration_step.FabButtonState
import moxy.MvpView

/**
 * The view of PhoneConfirmation: what the presenter shows through its view state.
 */
interface PhoneConfirmationView : MvpView {
    fun showError(text: String)

    fun setDescription(text: String)

    fun showCodeError(errorText: String)

    fun clearCodeError()

    fun setCodeLength(length: Int)

    fun setCode(text: String)

    fun setResendButton(text: String, color: Int)

    fun setFabButtonState(buttonState: FabButtonState)
}
