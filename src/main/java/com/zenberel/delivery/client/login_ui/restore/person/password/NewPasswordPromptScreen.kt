package com.zenberel.delivery.client.login_ui.restore.person.password

import androidx.fragment.app.FragmentFactory
import app.navigation.ScreenFactory

/**
 * Carries only the phone; the fragment is built through its own newInstance method and the factory
 * argument goes unused.
 */
class NewPasswordPromptScreen(private val phone: String) : ScreenFactory {
    override fun createFragment(factory: FragmentFactory): NewPasswordPromptFragment {
        return NewPasswordPromptFragment.newInstance(phone)
    }
}
