/*
 * Navigation screen that supplies a new LoginFragment instance each time a fragment is requested.
 */
package com.zenberel.delivery.client.login_ui

import androidx.fragment.app.FragmentFactory
import app.navigation.ScreenFactory

class LoginScreen : ScreenFactory {
    override fun createFragment(factory: FragmentFactory) =
        LoginFragment.createInstance()
}
