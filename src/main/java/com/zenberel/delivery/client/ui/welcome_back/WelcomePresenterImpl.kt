/*
 * Holds the attached view, fills in its localized title, body and button text on attach, and sends
 * continue clicks back to it; detach clears the reference.
 */
package com.zenberel.delivery.client.ui.welcome_back

import app.resources.StringResIds
import localization.StringProvider

internal class WelcomePresenterImpl(
    private val strings: StringProvider
) : WelcomePresenter {

    private var view: WelcomeView? = null

    private fun render() {
        view!!.setTitle(strings.getString(StringResIds.welcome_back_title))
        view!!.setBody(strings.getString(StringResIds.welcome_back_body))
        view!!.setButtonText(strings.getString(StringResIds.welcome_back_action))
    }

    override fun attach(view: WelcomeView) {
        this.view = view
        render()
    }

    override fun detach() {
        this.view = null
    }

    /**
     * Needs an attached view, because the !! throws once detach has run.
     */
    override fun onContinueClicked() {
        view!!.onOpenClicked()
    }
}
