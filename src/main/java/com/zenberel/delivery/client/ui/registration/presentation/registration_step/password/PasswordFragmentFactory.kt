/*
 * Makes a new PasswordFragment for ScreenFactory navigation; the passed FragmentFactory is not
 * used.
 */
package com.zenberel.delivery.client.ui.registration.presentation.registration_step.password

import androidx.fragment.app.FragmentFactory
import app.navigation.ScreenFactory

class PasswordFragmentFactory: ScreenFactory {
    override fun createFragment(factory: FragmentFactory): PasswordFragment {
        return PasswordFragment.create()
    }
}
