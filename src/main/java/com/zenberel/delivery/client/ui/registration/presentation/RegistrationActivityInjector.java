/*
 * Member-injection helper that writes the AppConfigRepository into the activity's
 * appConfigProvider field.
 */
package com.zenberel.delivery.client.ui.registration.presentation;

import ru.mibetec.model.appconfig.AppConfigRepository;

public abstract class RegistrationActivityInjector {
    public static void injectAppConfig(RegistrationActivity activity, AppConfigRepository repository) {
        activity.appConfigProvider = repository;
    }
}
