/*
 * Static setter that writes an AppConfigRepository into a ZenreRixActivity's appConfigProvider
 * field.
 */
package com.zenberel.delivery.client.ui.orders.compose;

import ru.mibetec.model.appconfig.AppConfigRepository;

public abstract class ZenreRixActivityInjector {

    public static void injectAppConfig(ZenreRixActivity activity, AppConfigRepository provider) {
        activity.appConfigProvider = provider;
    }
}
