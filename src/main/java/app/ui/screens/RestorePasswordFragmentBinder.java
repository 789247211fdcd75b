/*
 * Static setters that write the injected string provider and phone formatter into
 * RestorePasswordFragment's package-private fields, which its onCreateView reads.
 */
package app.ui.screens;

import app.phone.BasePhoneMask;
import localization.StringProvider;

public abstract class RestorePasswordFragmentBinder {

    public static void injectStringResolver(RestorePasswordFragment fragment, StringProvider stringResolver) {
        fragment.stringResolver = stringResolver;
    }

    public static void injectPhoneFormatter(RestorePasswordFragment fragment, BasePhoneMask phoneFormatter) {
        fragment.phoneFormatter = phoneFormatter;
    }

}
