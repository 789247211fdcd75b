/*
 * Navigation screen entry that returns a new PhoneConfirmationFragment from newInstance on each
 * createFragment call.
 */
package com.zenberel.delivery.client.ui.registration.presentation.registration_step.phone_confirmation

import androidx.fragment.app.FragmentFactory
import app.navigation.ScreenFactory

class PhoneConfirmationScreenFactory : ScreenFactory {
    override fun createFragment(factory: FragmentFactory): PhoneConfirmationFragment =
        PhoneConfirmationFragment.newInstance()
}
