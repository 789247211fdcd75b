/*
 * PasswordStepView$$State implements these calls, queuing each one and forwarding it to the
 * attached PasswordStepView instances.
 */
package com.zenberel.delivery.client.ui.registration.presentation.registration_step.password

import com.zenberel.delivery.client.ui.registration.presentation.registration_step.FabButtonState
import moxy.MvpView

/**
 * The view of PasswordStep: what the presenter shows through its view state.
 */
interface PasswordStepView : MvpView {
    fun setPasswordVisible(isVisible: Boolean)

    /**
     * One-shot in the view state; the field-level error has its own show and clear pair.
     */
    fun showError(text: String)

    fun showFieldError(errorText: String)

    fun clearFieldError()

    fun setPasswordText(text: String)

    fun setFabButtonState(buttonState: FabButtonState)
}
