/*
 * The phone step presenter drives this screen through these calls. PhoneView$$State queues each
 * one and forwards it to the attached PhoneView instances.
 */
package com.zenberel.delivery.client.ui.registration.presentation.registration_step.phone

import com.zenberel.delivery.client.ui.registration.presentation.registration_step.FabButtonState
import moxy.MvpView

/**
 * The view of Phone: what the presenter shows through its view state.
 */
interface PhoneView : MvpView {
    fun setTitle(text: String)

    fun setSubtitle(text: String)

    fun setPhone(text: String)

    fun setEulaText(text: String)

    fun setFabButtonState(buttonState: FabButtonState)

    fun showErrorSnackbar(text: String)

    fun showFieldError(errorText: String)

    fun clearError()

    fun openPdf(url: String)

    /**
     * Three texts for one prompt: the message and the labels of its confirm and cancel buttons.
     */
    fun showPdfViewerPrompt(message: String, okButtonText: String, cancelButtonText: String)

    fun openLink(url: String)
}
