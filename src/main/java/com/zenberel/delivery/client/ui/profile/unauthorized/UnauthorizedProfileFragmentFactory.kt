/*
 * Builds the signed-out profile fragment for navigation and ignores the FragmentFactory it is
 * given.
 */
package com.zenberel.delivery.client.ui.profile.unauthorized

import androidx.fragment.app.FragmentFactory
import app.navigation.ScreenFactory

class UnauthorizedProfileFragmentFactory : ScreenFactory {
    override fun createFragment(factory: FragmentFactory): UnauthorizedProfileFragment {
        return UnauthorizedProfileFragment.newInstance()
    }
}
