/*
 * Holds an optional phone, title and subtitle, and when navigation asks for the screen, passes
 * them to PhoneFragment.newInstance to build the phone step.
 */
package com.zenberel.delivery.client.ui.registration.presentation.registration_step.phone

import androidx.fragment.app.FragmentFactory
import app.navigation.ScreenFactory

class PhoneFragmentFactory(
    private val phone: String?,
    private val title: String?,
    private val subtitle: String?
) : ScreenFactory {

    override fun createFragment(factory: FragmentFactory): PhoneFragment {
        return PhoneFragment.newInstance(phone, title, subtitle)
    }
}
