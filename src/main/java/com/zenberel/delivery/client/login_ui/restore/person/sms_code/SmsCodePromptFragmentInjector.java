/*
 * Assigns the supplied BasePhoneMask to the SMS code fragment's phoneFormatUtils field, replacing
 * any earlier value.
 */
package com.zenberel.delivery.client.login_ui.restore.person.sms_code;

import app.phone.BasePhoneMask;

// Field injector
public abstract class SmsCodePromptFragmentInjector {

    public static void injectMembers(SmsCodePromptFragment target, BasePhoneMask phoneFormatUtils) {
        target.phoneFormatUtils = phoneFormatUtils;
    }
}
