/*
 * Assigns the supplied BasePhoneMask to the fragment's phoneFormatUtils field, and a second call
 * overwrites the earlier value.
 */
package com.zenberel.delivery.client.login_ui.restore.person.phone;

import app.phone.BasePhoneMask;

// Field injector
public abstract class PhonePromptFragmentInjector {

    public static void injectMembers(PhonePromptFragment target, BasePhoneMask phoneFormatUtils) {
        target.phoneFormatUtils = phoneFormatUtils;
    }
}
