/*
 * Supplies the navigation layer with a fresh NameFragment and ignores the FragmentFactory it is
 * given.
 */
package com.zenberel.delivery.client.ui.registration.presentation.registration_step.name

import androidx.fragment.app.FragmentFactory
import app.navigation.ScreenFactory

class NameFragmentFactory : ScreenFactory {

    override fun createFragment(factory: FragmentFactory): NameFragment = NameFragment.newInstance()
}
