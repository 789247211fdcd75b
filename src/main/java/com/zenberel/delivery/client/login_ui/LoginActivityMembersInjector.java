/*
 * Static helper that writes an AppConfigRepository into a LoginActivity's package-visible
 * appConfigProvider field, replacing any value already there.
 */
package com.zenberel.delivery.client.login_ui;

import ru.mibetec.model.appconfig.AppConfigRepository;

public abstract class LoginActivityMembersInjector {

    public static void injectAppConfig(LoginActivity instance, AppConfigRepository appConfig) {
        instance.appConfigProvider = appConfig;
    }

}
