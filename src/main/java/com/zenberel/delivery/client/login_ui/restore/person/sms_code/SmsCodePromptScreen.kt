/*
 * Navigation screen that builds the SMS code prompt fragment for one phone through the fragment's
 * newInstance, ignoring the FragmentFactory passed in.
 */
package com.zenberel.delivery.client.login_ui.restore.person.sms_code

import androidx.fragment.app.FragmentFactory
import app.navigation.ScreenFactory

class SmsCodePromptScreen(
    private val phone: String
) : ScreenFactory {
    override fun createFragment(factory: FragmentFactory): SmsCodePromptFragment {
        return SmsCodePromptFragment.newInstance(phone)
    }
}
