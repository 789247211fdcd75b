/*
 * Creates the email prompt presenter from the callback held in the fragment's retained registry
 * and the given router. The fragment's newInstance must have stored that callback first.
 */
package com.zenberel.delivery.client.login_ui.restore.store.email

import localization.StringProvider
import com.github.terrakok.cicerone.Router
import app.ui.FragmentRouterResolver

internal class EmailPromptPresenterFactory : FragmentRouterResolver() {

    fun createPresenter(
        strings: StringProvider,
        fragment: EmailPromptFragment,
        router: Router
    ): EmailPromptPresenter {
        return EmailPromptPresenter(
            strings,
            fragment.retainedArgument,
            router
        )
    }
}
