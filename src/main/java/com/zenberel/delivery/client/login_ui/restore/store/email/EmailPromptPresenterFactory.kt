package com.zenberel.delivery.client.login_ui.restore.store.email

import localization.StringProvider
import n5.m_2
import presentation.PresenterFactory

internal class EmailPromptPresenterFactory : PresenterFactory() {

    /**
     * Pulls the callback stored on the fragment, so the fragment must come from newInstance.
     */
    fun createPresenter(
        strings: StringProvider,
        fragment: EmailPromptFragment,
        router: m_2
    ): EmailPromptPresenter {
        return EmailPromptPresenter(
            strings,
            fragment.retainedArgument,
            router
        )
    }
}
