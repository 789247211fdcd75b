/*
 * Navigation screen that creates the email prompt fragment with the selection callback, ignoring
 * the FragmentFactory passed in.
 */
package com.zenberel.delivery.client.login_ui.restore.store.email

import androidx.fragment.app.FragmentFactory
import app.navigation.ScreenFactory

internal class EmailPromptScreen(
    private val onEmailSelected: (String) -> Unit
) : ScreenFactory {
    override fun createFragment(factory: FragmentFactory): EmailPromptFragment {
        return EmailPromptFragment.newInstance(onEmailSelected)
    }
}
