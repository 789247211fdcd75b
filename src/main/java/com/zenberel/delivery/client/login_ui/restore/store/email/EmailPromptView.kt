/*
 * Declares the five calls that EmailPromptView$$State records as commands and forwards to every
 * attached view.
 */
package com.zenberel.delivery.client.login_ui.restore.store.email

import moxy.MvpView

/**
 * The view of EmailPrompt: what the presenter shows through its view state.
 */
interface EmailPromptView : MvpView {
    fun showDescription(text: String)

    fun showContinueEnabled()

    fun showContinueDisabled()

    fun setInputHint(text: String)

    fun setTitle(text: String)
}
