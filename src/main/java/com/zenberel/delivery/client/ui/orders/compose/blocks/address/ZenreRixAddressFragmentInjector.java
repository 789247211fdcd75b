/*
 * Static setters that each write one dependency into a ZenreRixAddressFragment field. The target
 * field does not follow the method name: injectRouter fills presenterProvider, injectStatusTracker
 * fills phoneFormatUtils, and injectNavigator fills systemSettingsNavigation.
 */
package com.zenberel.delivery.client.ui.orders.compose.blocks.address;

import app.phone.BasePhoneMask;

import javax.inject.Provider;

import app.navigation.SystemSettingsNavigation;

/**
 * Field setters for ZenreRixAddressFragment; they write package-visible fields directly, so
 * those fields must stay non-private.
 */
public abstract class ZenreRixAddressFragmentInjector {
    public static void injectRouter(ZenreRixAddressFragment target, Provider<ZenreRixAddressPresenter> provider) {
        target.presenterProvider = provider;
    }

    public static void injectStatusTracker(ZenreRixAddressFragment target, BasePhoneMask provider) {
        target.phoneFormatUtils = provider;
    }

    public static void injectNavigator(ZenreRixAddressFragment target, SystemSettingsNavigation systemSettingsNavigation) {
        target.systemSettingsNavigation = systemSettingsNavigation;
    }
}
