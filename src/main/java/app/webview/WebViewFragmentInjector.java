/*
 * Member-injection helpers that write an AuthProviderContract and a StringProvider directly into
 * the package-private fields of an OrderStatusFragmentKey.
 */
package app.webview;

import localization.StringProvider;

import ru.mibetec.client.model.auth.AuthProviderContract;

public abstract class WebViewFragmentInjector {

    public static void injectAuthProvider(OrderStatusFragmentKey instance, AuthProviderContract argument) {
        instance.authProvider = argument;
    }

    public static void injectResources(OrderStatusFragmentKey instance, StringProvider argument) {
        instance.resources = argument;
    }
}
