/*
 * Static helpers that write a presenter and a string provider directly into the fields of a
 * PhoneNumberValidationFragment, with no checks on either value.
 */
package com.zenberel.delivery.client.ui.phone_number_validation;

import localization.StringProvider;

public abstract class PhoneNumberValidationFragmentMembersInjector {

    public static void injectPresenter(PhoneNumberValidationFragment instance, PhoneNumberValidationMvpView presenter) {
        instance.presenter = presenter;
    }

    public static void injectStrings(PhoneNumberValidationFragment instance, StringProvider strings) {
        instance.strings = strings;
    }

}
