/*
 * Drives the email prompt. It sets the texts once on first attach, revalidates the input on each
 * edit, and on a valid submit hands the email to the callback and leaves the screen.
 */
package com.zenberel.delivery.client.login_ui.restore.store.email

import app.resources.StringResIds
import localization.StringProvider
import com.github.terrakok.cicerone.Router
import ru.mibetec.base.ui.base.BaseMoxyPresenter
import ru.mibetec.base.utils.isValidEmail

internal class EmailPromptPresenter(
    private val strings: StringProvider,
    private val onEmailSelected: (String) -> Unit,
    private val router: Router
) :
    BaseMoxyPresenter<EmailPromptView>() {

    /**
     * Starts false, so a submit before any edit does nothing.
     */
    private var valid = false
    private var email = ""

    fun goBack() {
        router.exit()
    }

    override fun onFirstViewAttach() {
        super.onFirstViewAttach()
        viewState.setTitle(strings.getString(StringResIds.emailPromptTitle))
        viewState.showDescription(strings.getString(StringResIds.emailPromptDescription))
        viewState.setInputHint(strings.getString(StringResIds.emailPromptInputHint))
    }

    fun onEmailChanged(text: String) {
        email = text
        valid = text.isValidEmail()
        if (valid) viewState.showContinueEnabled()
        else viewState.showContinueDisabled()
    }

    fun onSubmitClick() {
        if (valid) {
            // The callback runs before router.exit is requested, so the caller gets the email
            // while this screen is still current.
            onEmailSelected(email)
            goBack()
        }
    }
}
