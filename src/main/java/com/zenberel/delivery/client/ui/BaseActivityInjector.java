/*
 * Static setters, one per dependency, that write collaborators into BaseActivity's protected
 * fields from outside its class hierarchy. None checks its argument, so any value, including null,
 * is stored as given. Values must be in place before the activity uses them: initializationState
 * in onCreate's needsInitialization and stateHolder in onResume's subscribeToCaptchaState.
 */
package com.zenberel.delivery.client.ui;

import localization.StringProvider;

import ru.mibetec.base.model.country.CountryProvider2;
import ru.mibetec.client.ui.chat.ChatDeepLinkHandler;
import ru.mibetec.model.analytics.systems.mibetec.MibetecAnalytics;
import ru.mibetec.model.migration_popup.MigrationPopupRepository;

import com.zenberel.delivery.client.model.initialization.Initializer;
import com.zenberel.delivery.client.ui.registration.captcha.CaptchaUrlProvider;

import state.CaptchaListener;

public abstract class BaseActivityInjector {
    public static void setPushManager(BaseActivity activity, MibetecAnalytics pushManager) {
        activity.pushManager = pushManager;
    }

    /**
     * The CaptchaListener whose state stream onResume subscribes to and whose Invoke commands open
     * the captcha dialog.
     */
    public static void setStateHolder(BaseActivity activity, CaptchaListener stateHolder) {
        activity.stateHolder = stateHolder;
    }

    public static void setCaptchaService(BaseActivity activity, CaptchaUrlProvider captchaService) {
        activity.captchaService = captchaService;
    }

    public static void setChatManager(BaseActivity activity, ChatDeepLinkHandler chatManager) {
        activity.chatManager = chatManager;
    }

    public static void setCountryProvider(BaseActivity activity, CountryProvider2 countryProvider) {
        activity.countryProvider = countryProvider;
    }

    public static void setMigrationPopupManager(BaseActivity activity, MigrationPopupRepository migrationPopupManager) {
        activity.migrationPopupManager = migrationPopupManager;
    }

    /**
     * Read in onCreate for every activity except WelcomeActivity; it must not be null there.
     */
    public static void setInitializationState(BaseActivity activity, Initializer initializationState) {
        activity.initializationState = initializationState;
    }

    public static void setStringProvider(BaseActivity activity, StringProvider stringProvider) {
        activity.stringProvider = stringProvider;
    }
}
