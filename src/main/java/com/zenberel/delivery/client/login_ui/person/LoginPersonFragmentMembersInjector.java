/*
 * Writes the given BasePhoneMask straight into the phoneFormatUtils field of a
 * LoginPersonFragment.
 */
package com.zenberel.delivery.client.login_ui.person;

import app.phone.BasePhoneMask;

public abstract class LoginPersonFragmentMembersInjector {
    public static void injectPhoneFormatUtils(LoginPersonFragment instance, BasePhoneMask phoneFormatUtils) {
        instance.phoneFormatUtils = phoneFormatUtils;
    }

}
