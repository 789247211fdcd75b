/*
 * Writes the given AppConfigRepository straight into the activity's appConfigProvider field, so
 * the activity's config dependency can be filled in after the activity is built.
 */
package com.zenberel.delivery.client.ui.orders.compose_buyout_web;

import ru.mibetec.model.appconfig.AppConfigRepository;

// Field injection for the activity's dependencies.
public abstract class ComposeBuyoutOrderWebActivityInjector {

    public static void injectAppConfig(ComposeBuyoutOrderWebActivity activity, AppConfigRepository provider) {
        activity.appConfigProvider = provider;
    }
}
