/*
 * Static setters that fill MainActivity's dependency fields. Each method assigns its argument to
 * one field and does no checks, so passing null simply clears that field. The class is abstract
 * and has only static members, so it is used without an instance. Because these methods write the
 * fields directly from another class, those fields can't be private. Several setter names don't
 * match the field they write, so go by the target field to see which dependency a call sets.
 */
package com.zenberel.delivery.client.ui.main;

import currency.CurrencyFormatProvider;

import maintenance.MaintenanceProvider;

import com.zenberel.delivery.client.model.auto_update.app_update_manager_helper.AppUpdateManagerHelperContract;
import com.zenberel.delivery.client.model.auto_update.auto_update_provder.AutoUpdateProvider;

import md.DetailOrderIntentFactory;

import permissions.PermissionProvider;

import app.promo.PromoPopupRepository;

import ru.mibetec.base.model.country.Country;
import ru.mibetec.client.model.auth.AuthProviderContract;
import ru.mibetec.client.ui.onboarding.OnboardingShownPreference;
import ru.mibetec.model.appconfig.AppConfigRepository;
import ru.mibetec.model.compose_order.ZenreRixProvider2;
import ru.mibetec.model.region.RegionRepository;
import ru.mibetec.model.remoteconfig.FirebaseConfigProviderContract;
import ru.mibetec.model.survey.SurveyRepository;

import welcomeback.WelcomeBackProvider;

import localization.StringProvider;

public abstract class MainActivityInjector {

    public static void setAppConfig(MainActivity instance, AppConfigRepository param) {
        // Writes appConfigProvider, not a field named after the setter.
        instance.appConfigProvider = param;
    }

    public static void setAppUpdateManager(MainActivity instance, AppUpdateManagerHelperContract param) {
        instance.appUpdateManager = param;
    }

    public static void setAuthProvider(MainActivity instance, AuthProviderContract param) {
        instance.authProvider = param;
    }

    public static void setAutoUpdateProvider(MainActivity instance, AutoUpdateProvider param) {
        instance.autoUpdateProvider = param;
    }

    /**
     * Stores the ZenreRixProvider2 in the zenreRixHelper field.
     */
    public static void setZenreRixProvider(MainActivity instance, ZenreRixProvider2 param) {
        instance.zenreRixHelper = param;
    }

    public static void setCountry(MainActivity instance, Country param) {
        // The field keeps whatever Country was passed, so a later country change needs another
        // call.
        instance.currentCountry = param;
    }

    /**
     * Despite the name, this sets analyticsHelper (the CurrencyFormatProvider).
     */
    public static void setDeliveryEstimator(MainActivity instance, CurrencyFormatProvider param) {
        instance.analyticsHelper = param;
    }

    /**
     * Despite the name, this stores a DetailOrderIntentFactory in orderDetailsNavigator.
     */
    public static void setNotificationHelper(MainActivity instance, DetailOrderIntentFactory param) {
        instance.orderDetailsNavigator = param;
    }

    public static void setFirebaseConfigProvider(MainActivity instance, FirebaseConfigProviderContract param) {
        instance.firebaseConfigProvider = param;
    }

    /**
     * Despite the name, this sets maintenanceModeChecker.
     */
    public static void setAnalyticsTracker(MainActivity instance, MaintenanceProvider param) {
        instance.maintenanceModeChecker = param;
    }

    /**
     * The onboarding-shown preference goes into the onboardingRouter field.
     */
    public static void setOnboardingHelper(MainActivity instance, OnboardingShownPreference param) {
        instance.onboardingRouter = param;
    }

    /**
     * Despite the name, this sets onboardingStateProvider (the welcome back state).
     */
    public static void setSettingsStore(MainActivity instance, WelcomeBackProvider param) {
        instance.onboardingStateProvider = param;
    }

    /**
     * Despite the name, this sets notificationPermissionHelper.
     */
    public static void setNetworkClient(MainActivity instance, PermissionProvider param) {
        instance.notificationPermissionHelper = param;
    }

    public static void setRegionsProvider(MainActivity instance, RegionRepository param) {
        // Writes the singular regionProvider field.
        instance.regionProvider = param;
    }

    /**
     * Despite the name, this sets notificationSettings (the StringProvider).
     */
    public static void setPushHandler(MainActivity instance, StringProvider param) {
        instance.notificationSettings = param;
    }

    public static void setSurveyProvider(MainActivity instance, SurveyRepository param) {
        // The survey repository goes into the surveyManager field.
        instance.surveyManager = param;
    }

    /**
     * Despite the name, this sets bannerManager (the promo popups).
     */
    public static void setBillingHelper(MainActivity instance, PromoPopupRepository param) {
        instance.bannerManager = param;
    }
}
