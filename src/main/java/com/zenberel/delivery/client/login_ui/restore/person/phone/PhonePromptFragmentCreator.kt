/*
 * Supplies this screen to navigation. It ignores the given FragmentFactory and builds a new
 * PhonePromptFragment through create().
 */
package com.zenberel.delivery.client.login_ui.restore.person.phone

import androidx.fragment.app.FragmentFactory
import app.navigation.ScreenFactory

class PhonePromptFragmentCreator : ScreenFactory {

    override fun createFragment(factory: FragmentFactory): PhonePromptFragment {
        return PhonePromptFragment.create()
    }
}
