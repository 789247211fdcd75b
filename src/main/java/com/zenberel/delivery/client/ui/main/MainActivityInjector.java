package com.zenberel.delivery.client.ui.main;

import currency.CurrencyFormatProvider;

import bl.MaintenanceProvider;

import com.zenberel.delivery.client.model.auto_update.app_update_manager_helper.AppUpdateManagerHelperContract;
import com.zenberel.delivery.client.model.auto_update.auto_update_provder.AutoUpdateProvider;

import md.DetailOrderIntentFactory;

import nc.StatisticsState;

import re.BillingHelper;

import ru.mibetec.base.model.country.Country;
import ru.mibetec.client.model.auth.AuthProviderContract;
import ru.mibetec.client.ui.onboarding.NotificationCenterView;
import ru.mibetec.model.appconfig.AppConfigRepository;
import ru.mibetec.model.compose_order.ZenreRixProvider2;
import ru.mibetec.model.region.RegionRepository;
import ru.mibetec.model.remoteconfig.FirebaseConfigProviderContract;
import ru.mibetec.model.survey.SurveyRepository;

import sd.ZenreRixInsuranceViewState;

import localization.StringProvider;

/**
 * Static setters that assign MainActivity fields one by one. Several method names do not match the
 * type they take, so find the field you need by its parameter type, not by the method name.
 */
public abstract class MainActivityInjector {

    public static void setAppConfig(MainActivity instance, AppConfigRepository param) {
        instance.appConfigRepository = param;
    }

    public static void setAppUpdateManager(MainActivity instance, AppUpdateManagerHelperContract param) {
        instance.appUpdateManagerHelper = param;
    }

    public static void setAuthProvider(MainActivity instance, AuthProviderContract param) {
        instance.authProvider = param;
    }

    public static void setAutoUpdateProvider(MainActivity instance, AutoUpdateProvider param) {
        instance.autoUpdateProvider = param;
    }

    public static void setZenreRixProvider(MainActivity instance, ZenreRixProvider2 param) {
        instance.zenreRixProvider = param;
    }

    public static void setCountry(MainActivity instance, Country param) {
        instance.country = param;
    }

    /**
     * Despite the name, this sets currencyFormatProvider.
     */
    public static void setDeliveryEstimator(MainActivity instance, CurrencyFormatProvider param) {
        instance.currencyFormatProvider = param;
    }

    public static void setNotificationHelper(MainActivity instance, DetailOrderIntentFactory param) {
        instance.detailOrderIntentFactory = param;
    }

    public static void setFirebaseConfigProvider(MainActivity instance, FirebaseConfigProviderContract param) {
        instance.firebaseConfigProvider = param;
    }

    /**
     * Despite the name, this sets maintenanceProvider.
     */
    public static void setAnalyticsTracker(MainActivity instance, MaintenanceProvider param) {
        instance.maintenanceProvider = param;
    }

    public static void setOnboardingHelper(MainActivity instance, NotificationCenterView param) {
        instance.notificationCenterView = param;
    }

    /**
     * Despite the name, this sets zenreRixInsuranceViewState.
     */
    public static void setSettingsStore(MainActivity instance, ZenreRixInsuranceViewState param) {
        instance.zenreRixInsuranceViewState = param;
    }

    /**
     * Despite the name, this sets statisticsState.
     */
    public static void setNetworkClient(MainActivity instance, StatisticsState param) {
        instance.statisticsState = param;
    }

    public static void setRegionsProvider(MainActivity instance, RegionRepository param) {
        instance.regionRepository = param;
    }

    /**
     * Despite the name, this sets stringProvider.
     */
    public static void setPushHandler(MainActivity instance, StringProvider param) {
        instance.stringProvider = param;
    }

    public static void setSurveyProvider(MainActivity instance, SurveyRepository param) {
        instance.surveyRepository = param;
    }

    public static void setBillingHelper(MainActivity instance, BillingHelper param) {
        instance.billingHelper = param;
    }
}
