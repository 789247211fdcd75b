package com.zenberel.delivery.client.login_ui.restore.person.sms_code

import androidx.fragment.app.FragmentFactory
import o5.d_2

/**
 * Only the phone is kept here; the fragment receives it through its own factory method.
 */
class SmsCodePromptScreen(
    private val phone: String
) : d_2 {
    override fun a(factory: FragmentFactory): SmsCodePromptFragment {
        return SmsCodePromptFragment.newInstance(phone)
    }
}
