/*
 * Screen for the authorized profile. It ignores the given FragmentFactory and builds the fragment
 * with ProfileFragment.createInstance.
 */
package com.zenberel.delivery.client.ui.profile.authorized

import androidx.fragment.app.FragmentFactory
import app.navigation.ScreenFactory

class ProfileScreen : ScreenFactory {

    override fun createFragment(factory: FragmentFactory): ProfileFragment {
        return ProfileFragment.createInstance()
    }
}
