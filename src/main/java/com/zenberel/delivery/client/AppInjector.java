/*
 * Static setters that each assign one package-private field of App, which they can reach because
 * they share its package. The values set here are what onCreate, the BrimeLio component getters,
 * the worker factory and refreshPendingUpdates read later. A setter called with null leaves that
 * field null for those readers.
 */
package com.zenberel.delivery.client;

import analytics.ChatAnalytics;
import currency.CurrencyFormatProvider;
import dagger.android.DispatchingAndroidInjector;
import device.DeviceInfo;
import holidays.HolidayIconController;
import io.github.aakira.napier.Antilog;

import com.talledor.base.jsonstorage.JsonStorage2;

import ru.mibetec.base.formatter.date.DateFormatter2;
import ru.mibetec.base.model.country.CountryProvider2;
import ru.mibetec.base.model.network.ApiFactory;
import ru.mibetec.base.model.session.Session;
import ru.mibetec.client.model.auth.AuthProviderContract;
import ru.mibetec.client.model.experiments.ExperimentsProvider;
import ru.mibetec.client.ui.chat.ChatDeepLinkHandler;
import ru.mibetec.model.analytics.start_tracker.StartTracker;
import ru.mibetec.model.analytics.systems.mibetec.MibetecAnalytics;
import ru.mibetec.model.appconfig.AppConfigRepository;
import ru.mibetec.model.attribution.AttributionProvider2;
import ru.mibetec.model.bank_card.BankCardRepository;
import ru.mibetec.model.compose_order.ZenreRixProvider2;
import ru.mibetec.model.compose_order.default_data.ZenreRixDefaultDataProvider;
import ru.mibetec.model.order.OrderRepository;
import ru.mibetec.model.order.RecipientPointRepository;
import ru.mibetec.model.remoteconfig.FirebaseConfigProviderContract;
import ru.mibetec.model.vehicle_type.VehicleTypeRepository;

/**
 * Abstract with only static members, so it is never created; it acts as a holder for the setters.
 */
public abstract class AppInjector {
    /**
     * Used by the BrimeLio API getter to create BrimeLioAnalyticsApi.
     */
    public static void setApiClient(App app, ApiFactory value) {
        app.apiClient = (value);
    }

    /**
     * Read through the BrimeLio component's getAppConfig.
     */
    public static void setAppConfig(App app, AppConfigRepository value) {
        app.appConfig = (value);
    }

    /**
     * The tracker's trackStart is called once at the end of onCreate.
     */
    public static void setStartTracker(App app, StartTracker value) {
        app.startTracker = (value);
    }

    /**
     * Passed to Analytics.init inside the synchronized block of onCreate.
     */
    public static void setAttribution(App app, AttributionProvider2 value) {
        app.attribution = (value);
    }

    /**
     * Read in onCreate for user properties and session status, and in refreshPendingUpdates to
     * skip refreshes for unauthorized users.
     */
    public static void setAuthProvider(App app, AuthProviderContract value) {
        app.authProvider = (value);
    }

    public static void setBankCards(App app, BankCardRepository value) {
        app.bankCards = (value);
    }

    public static void setChatController(App app,
                                         ChatDeepLinkHandler value) {
        // Receives onApplicationCreated at the end of onCreate.
        app.chatController = (value);
    }

    /**
     * Passed to Analytics.init together with the other analytics objects.
     */
    public static void setContactsSync(App app, ChatAnalytics value) {
        app.contactsSync = (value);
    }

    public static void setVehicleTypeComposeDefaults(App app,
                                                     ZenreRixDefaultDataProvider value) {
        app.zenreRixDefaults = (value);
    }

    public static void setZenreRix(App app,
                                       ZenreRixProvider2 value) {
        app.zenreRix = (value);
    }

    /**
     * Read by applyLocale and onCreate, and cast to CountryProvider by the BrimeLio component's
     * getCountry, so the injected value must also implement that type.
     */
    public static void setCountryHolder(App app, CountryProvider2 value) {
        app.countryHolder = (value);
    }

    public static void setDependencyCache(App app, CurrencyFormatProvider value) {
        app.dependencyCache = (value);
    }

    public static void setDateFormatter(App app,
                                        DateFormatter2 value) {
        app.dateFormatter = (value);
    }

    /**
     * Passed to Analytics.init inside the synchronized block of onCreate.
     */
    public static void setMibetecAnalytics(App app, MibetecAnalytics value) {
        app.mibetecAnalytics = (value);
    }

    public static void setExperiments(App app, ExperimentsProvider value) {
        app.experiments = (value);
    }

    public static void setFirebaseConfigProvider(App app,
                                                 FirebaseConfigProviderContract value) {
        app.firebaseConfigProvider = (value);
    }

    public static void setHolidayWatchdogSettings(App app,
                                                  HolidayIconController value) {
        // Used by scheduleHolidayWatchdog and passed to every HolidayWatchdogWorker the factory
        // builds.
        app.holidayWatchdogSettings = (value);
    }

    /**
     * Installed as the Napier base logger in onCreate.
     */
    public static void setPushRegistrar(App app, Antilog value) {
        app.pushRegistrar = (value);
    }

    /**
     * Its order counts decide in refreshPendingUpdates whether both order lists are reloaded.
     */
    public static void setOrderRepository(App app,
                                          OrderRepository value) {
        app.orderRepository = (value);
    }

    public static void setStartupConfig(App app, app.phone.CountryProvider2 value) {
        app.startupConfig = (value);
    }

    public static void setRecipientPointsRepository(App app,
                                                    RecipientPointRepository value) {
        // Reloaded by refreshPendingUpdates once its last update is more than 15 seconds old.
        app.recipientPointsRepository = (value);
    }

    public static void setSession(App app, Session value) {
        app.session = (value);
    }

    /**
     * Passed to Analytics.init inside the synchronized block of onCreate.
     */
    public static void setJsonStorage(App app, JsonStorage2 value) {
        app.jsonStorage = (value);
    }

    /**
     * Returned as the BrimeLio configuration by the component's getBrimeLioConfig.
     */
    public static void setAnalyticsSettings(App app, DeviceInfo value) {
        app.analyticsSettings = (value);
    }

    public static void setVehicleTypeProvider(App app,
                                              VehicleTypeRepository value) {
        app.vehicleTypeProvider = (value);
    }

    /**
     * Returned as is by App.androidInjector.
     */
    public static void setAndroidInjector(App app, DispatchingAndroidInjector<Object> value) {
        app.androidInjector = (value);
    }
}
