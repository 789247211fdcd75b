/*
 * Sets up the application process. Fixed build values go into AppDependencies before creation.
 * onCreate then migrates storage, builds the BrimeLio analytics object, builds the Dagger
 * component that fills the package-private fields, and starts analytics, logging, Firebase, RxJava
 * error handling and notification channels. Activities report attach and detach through the
 * listener methods. Once startup is done, a detach starts a two-second timer; when it expires it
 * reschedules the holiday worker and marks the next attach as a fresh start that may refresh
 * orders and recipient points. The static instance and context are set only partway through
 * onCreate, so their getters return null before then.
 */
package com.zenberel.delivery.client;

import android.app.Activity;
import android.content.Context;
import android.content.pm.InstallSourceInfo;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Build;
import android.os.Handler;
import android.text.TextUtils;
import android.webkit.WebView;

import androidx.appcompat.app.AppCompatDelegate;

import analytics.ChatAnalytics;
import app.AppComponentHolder;
import app.AppDependencies;
import app.BaseComponent;
import app.design.Design;
import app.logging.LogFacade;
import app.resources.AdsFlagsKt;
import app.resources.DefaultFlags;
import com.google.android.gms.maps.MapsInitializer;
import com.google.gson.GsonBuilder;
import currency.CurrencyFormatProvider;
import dagger.android.AndroidInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.HasAndroidInjector;
import device.DeviceInfo;
import holidays.HolidayIconController;
import io.github.aakira.napier.Antilog;
import io.github.aakira.napier.Napier;
import schedulers.SchedulerProvider;

import com.talledor.base.jsonstorage.JsonStorage2;
import com.talledor.base.ui.compose.theme.Palette;
import com.google.firebase.FirebaseApp;
import com.zenberel.delivery.client.di.AppComponent;
import com.zenberel.delivery.client.di.DaggerAppComponent;
import com.zenberel.delivery.client.notifications.display.AppNotificationChannel;
import com.zenberel.delivery.client.ui.BaseActivity;
import com.zenberel.delivery.client.ui.main.MainActivity;
import com.zenberel.delivery.client.ui.utils.ProcessPhoenix;
import com.uber.rxdogtag.RxDogTag;

import io.reactivex.exceptions.CompositeException;
import io.reactivex.exceptions.UndeliverableException;
import io.reactivex.plugins.RxJavaPlugins;

import java.util.List;

import org.joda.time.Duration;

import ru.mibetec.base.model.country.Country;
import ru.mibetec.base.model.country.CountryProvider;
import ru.mibetec.base.model.country.CountryProvider2;
import ru.mibetec.base.model.network.ApiFactory;
import ru.mibetec.base.model.network.ApiType;
import ru.mibetec.base.model.network.error.ApiException;
import ru.mibetec.base.model.session.Session;
import ru.mibetec.base.storage.StorageMigrator;
import ru.mibetec.base.utils.ValueBox;
import ru.mibetec.base.formatter.date.DateFormatter2;
import ru.mibetec.client.model.auth.AuthProviderContract;
import ru.mibetec.client.model.experiments.ExperimentsProvider;
import ru.mibetec.client.model.shared.survey.UserType;
import ru.mibetec.client.ui.chat.ChatDeepLinkHandler;
import ru.mibetec.client.ui.holiday.HolidayWatchdogWorker;
import ru.mibetec.model.analytics.Analytics;
import ru.mibetec.model.analytics.events.SegmentationCompletedAsBusiness;
import ru.mibetec.model.analytics.events.SegmentationCompletedAsPerson;
import ru.mibetec.model.analytics.properties.UserPropertyFactory;
import ru.mibetec.model.analytics.start_tracker.StartTracker;
import ru.mibetec.model.analytics.systems.mibetec.MibetecAnalytics;
import ru.mibetec.model.analytics.systems.brimelio.BrimeLioAnalytics;
import ru.mibetec.model.analytics.systems.brimelio.BrimeLioAnalyticsApi;
import ru.mibetec.model.analytics.systems.brimelio.BrimeLioComponent;
import ru.mibetec.model.appconfig.AppConfigRepository;
import ru.mibetec.model.attribution.AttributionProvider2;
import ru.mibetec.model.bank_card.BankCardRepository;
import ru.mibetec.model.compose_order.ZenreRixProvider2;
import ru.mibetec.model.compose_order.default_data.ZenreRixDefaultDataProvider;
import ru.mibetec.model.order.OrderRepository;
import ru.mibetec.model.order.RecipientPointRepository;
import ru.mibetec.model.remoteconfig.FirebaseConfigProviderContract;
import ru.mibetec.model.vehicle_type.VehicleTypeRepository;

public class App extends AppComponentHolder
        implements BaseActivity.ActivityListener, HasAndroidInjector,
        androidx.work.Configuration.Provider {

    /**
     * Assigned near the end of onCreate, so getInstance returns null for any caller that runs
     * earlier, including code run during injection.
     */
    private static App instance;
    private static Context appContext;
    public App() {
    }

    public static App getInstance() {
        return instance;
    }

    /**
     * Created in onCreate rather than injected, because createDaggerComponent passes it into the
     * component builder.
     */
    BrimeLioAnalytics brimeLioAnalytics;
    /**
     * Created in onCreate before this is registered as an activity listener, so onAttached and
     * onDetached always find it set.
     */
    private Handler mainHandler;

    /**
     * Package-private so AppInjector can assign it. This field and the injected fields below are
     * null until initDependencies has run.
     */
    JsonStorage2 jsonStorage;

    ApiFactory apiClient;

    FirebaseConfigProviderContract firebaseConfigProvider;

    CountryProvider2 countryHolder;

    app.phone.CountryProvider2 startupConfig;

    AppConfigRepository appConfig;

    Session session;

    AttributionProvider2 attribution;

    VehicleTypeRepository vehicleTypeProvider;

    ZenreRixDefaultDataProvider zenreRixDefaults;

    ZenreRixProvider2 zenreRix;

    BankCardRepository bankCards;

    DateFormatter2 dateFormatter;

    StartTracker startTracker;

    MibetecAnalytics mibetecAnalytics;

    AuthProviderContract authProvider;

    ChatDeepLinkHandler chatController;

    ChatAnalytics contactsSync;

    Antilog pushRegistrar;

    HolidayIconController holidayWatchdogSettings;

    DeviceInfo analyticsSettings;

    OrderRepository orderRepository;

    RecipientPointRepository recipientPointsRepository;

    CurrencyFormatProvider dependencyCache;

    ExperimentsProvider experiments;

    DispatchingAndroidInjector<Object> androidInjector;

    /**
     * Set by initDependencies; until then baseComponent returns null.
     */
    private AppComponent component;

    /**
     * True before the first attach and again after a detach timeout. While it is true, onDetached
     * posts nothing and the next onAttached runs refreshPendingUpdates.
     */
    private boolean startupPending = true;
    /**
     * Kept as one instance because removeCallbacks only cancels a post of this same Runnable
     * object.
     */
    private final Runnable idleRunnable = this::onStartupTimeout;

    /**
     * The anonymous component reads the App fields each time a getter is called, not when it is
     * created. It can therefore be built before injection, and the getters return the injected
     * values once initDependencies has run. getApi calls createApi again on every call.
     */
    private BrimeLioAnalytics createBrimeLioAnalytics() {
        BrimeLioComponent component = new BrimeLioComponent() {
            @Override
            public BrimeLioAnalyticsApi getApi() {
                return (BrimeLioAnalyticsApi)apiClient.createApi(BrimeLioAnalyticsApi.class, ApiType.MAIN, new GsonBuilder(), true, "BrimeLioAnalyticsApi");
            }

            @Override
            public DeviceInfo getBrimeLioConfig() {
                return analyticsSettings;
            }

            @Override
            public AppConfigRepository getAppConfig() {
                return appConfig;
            }

            @Override
            public CountryProvider getCountry() {
                return (CountryProvider) countryHolder;
            }
        };
        return new BrimeLioAnalytics(App.this, component);
    }

    /**
     * Runs two seconds after a detach with no attach in between. It sets the flag so the next
     * attach counts as a fresh start, then re-evaluates the holiday icon and worker.
     */
    private void onStartupTimeout() {
        startupPending = true;
        scheduleHolidayWatchdog();
    }

    /**
     * Installed as the RxJava error handler. It finds the method name of an ApiException, either
     * the error itself or the last one inside a CompositeException, and wraps the error so the
     * name appears in the crash. For example, a composite holding an I/O error and an ApiException
     * for getOrders is rethrown as a RuntimeException whose message ends in getOrders. Other
     * errors go to the handler unchanged.
     */
    private static void reportUnhandledError(Throwable throwable) {
        // Undeliverable errors are ignored
        if (throwable instanceof UndeliverableException) return;

        String methodName = null;
        if (throwable instanceof CompositeException) {
            CompositeException composite = (CompositeException) throwable;
            List<Throwable> all = composite.getExceptions();
            for (Throwable t : all) {
                if (t instanceof ApiException) methodName = ((ApiException) t).getMethodName();
            }
        }
        if (throwable instanceof ApiException) {
            methodName = ((ApiException) throwable).getMethodName();
        }

        Throwable rethrow = methodName != null
                ? new RuntimeException("Unhandled API exception while handling " + methodName, throwable)
                : throwable;

        // Hands the error to the current thread's uncaught handler instead of throwing, which
        // works from any scheduler thread.
        Thread.currentThread().getUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), rethrow);
    }

    /**
     * Requests a backup on every session status emission; the emitted value itself is not read.
     */
    private void backupAfterAuth(ValueBox ignored) {
        CustomBackupAgent.Companion.requestBackup(this);
    }

    private static String authErrorMessage() {
        return "Failed to handle auth update";
    }

    private static void logAuthError(Throwable throwable) {
        LogFacade.error(throwable, null, App::authErrorMessage);
    }

    private static String ordersErrorMessage() {
        return "Failed to update orders";
    }

    private static void logOrdersError(Throwable throwable) {
        LogFacade.error(throwable, null, App::ordersErrorMessage);
    }

    /**
     * The loaded result is dropped; the reload is started only for its effect on the repository,
     * and failures are logged.
     */
    private static void handleRecipientPoints(RecipientPointRepository.Result result) {
        // ignore
    }

    private static String recipientPointsErrorMessage() {
        return "Failed to update recipient points";
    }

    private static void logRecipientPointsError(Throwable throwable) {
        LogFacade.error(throwable, null, App::recipientPointsErrorMessage);
    }

    private static void handleOrdersUpdate(OrderRepository.OrdersLoadResult ignored) {
        // ignore
    }

    private static String ordersUpdateErrorMessage() {
        return "Failed to update orders";
    }

    private static void logOrdersUpdateError(Throwable throwable) {
        LogFacade.error(throwable, null, App::ordersUpdateErrorMessage);
    }

    private static void handleOrdersFilterUpdate(OrderRepository.OrdersLoadResult ignored) {
        // ignore
    }

    /**
     * Applies the icon for the current holiday first. It schedules the worker only when the next
     * holiday is between 1 and 71 whole hours away, with a delay of those hours plus 8; for
     * example, 10 hours gives a delay of 18. A null, non-positive or 72-plus duration cancels any
     * scheduled worker.
     */
    private void scheduleHolidayWatchdog() {
        holidayWatchdogSettings.applyIcon(holidayWatchdogSettings.getCurrentHoliday());

        Duration duration = holidayWatchdogSettings.timeUntilNextHoliday();
        if (duration != null && !(duration.getStandardHours() <= 0) && !(duration.getStandardHours() >= 72)
        ) {
            HolidayWatchdogWorker.Companion.schedule(this,
                    duration.toStandardHours().plus(8));
        } else {
            HolidayWatchdogWorker.Companion.cancel(this);
        }
    }

    /**
     * Makes the first call to refreshPendingUpdates, which comes from the first attach after
     * launch, return without doing anything.
     */
    private boolean skipInitialCheck = true;
    /**
     * Runs on a fresh attach for an authorized user. A count above 15 from either order count
     * reloads both active and completed orders from the start, and more than 15 seconds since the
     * last recipient points update reloads those. A null value never triggers a reload.
     */
    private void refreshPendingUpdates() {
        if (skipInitialCheck) {
            skipInitialCheck = false;
            return;
        }

        if (!authProvider.isAuthorized()) {
            return;
        }

        Boolean shouldUpdateOrders = false;
        Boolean shouldUpdatePickup = false;
        Boolean shouldUpdateRp = false;
        if (orderRepository.getActiveOrdersCount() != null && orderRepository.getActiveOrdersCount() > 15
        ) {
            shouldUpdateOrders = true;
        }
        if (orderRepository.getCompletedOrdersCount() != null && orderRepository.getCompletedOrdersCount() > 15
        ) {
            shouldUpdatePickup = true;
        }
        if (recipientPointsRepository.getSecondsSinceUpdate() != null && recipientPointsRepository.getSecondsSinceUpdate() > 15
        ) {
            shouldUpdateRp = true;
        }

        if (shouldUpdatePickup || shouldUpdateOrders) {
            orderRepository.getActiveOrdersFromBegining(true).subscribe(App::handleOrdersUpdate, App::logOrdersUpdateError);
            orderRepository.getCompletedOrdersFromBegining(null, true).subscribe(App::handleOrdersFilterUpdate, App::logOrdersError);
        }

        if (shouldUpdateRp) {
            recipientPointsRepository.getRecipientPointsFromBegining(true).subscribe(App::handleRecipientPoints,
                    App::logRecipientPointsError);
        }
    }

    /**
     * Builds a Configuration that holds only the locale of the current country and pushes it into
     * the resources. It is run after injection because countryHolder is injected, and again on
     * each configuration change because the system resets the locale.
     */
    private void applyLocale() {
        Resources resources = getResources();
        Configuration configuration = new Configuration();
        if (Build.VERSION.SDK_INT >= 24) {
            configuration.setLocale(countryHolder.getCurrentCountry().getSystemLocale());
        } else {
            //noinspection deprecation
            configuration.locale = countryHolder.getCurrentCountry().getSystemLocale();
        }
        resources.updateConfiguration(configuration, resources.getDisplayMetrics());
    }

    private void checkWebViewAvailable() {
        try {
            // Creating a WebView may throw; the failure is only logged
            WebView webView = new WebView(App.this);
            webView.destroy();
        } catch (Throwable e) {
            LogFacade.error(null, "LOCALE", App::webViewErrorMessage);
        }
    }

    private static String webViewErrorMessage() {
        return "Failed to initialize WebView";
    }

    public static Context getAppContext() {
        return appContext;
    }

    /**
     * On API 30 and above it prefers the originating, then the initiating, then the installing
     * package; a NameNotFoundException leaves "Unknown". Older versions use the deprecated single
     * call. A null or empty result becomes "Unknown", and two known store packages are mapped to
     * display names while any other name is returned as is.
     */
    private String getInstallerName() {
        String installer = "Unknown";
        if (Build.VERSION.SDK_INT >= 30) {
            try {
                InstallSourceInfo info = getPackageManager().getInstallSourceInfo(getPackageName());
                if (info.getOriginatingPackageName() != null) {
                    installer = info.getOriginatingPackageName();
                } else if (info.getInitiatingPackageName() != null) {
                    installer = info.getInitiatingPackageName();
                } else if (info.getInstallingPackageName() != null) {
                    installer = info.getInstallingPackageName();
                }
            } catch (PackageManager.NameNotFoundException ex) {
            }
        } else {
            installer = getPackageManager().getInstallerPackageName(getPackageName());
        }
        if (TextUtils.isEmpty(installer)) {
            installer = "Unknown";
        }
        switch (installer) {
            case "com.huawei.appmarket":
                return "Huawei AppGallery";
            case "com.android.vending":
                return "Google Play";
            default:
                return installer;
        }
    }

    public Handler getMainHandler() {
        return mainHandler;
    }

    /**
     * Requires brimeLioAnalytics to be set first, since createDaggerComponent passes it to the
     * builder. inject fills the fields through AppInjector, and applyLocale then reads the
     * injected countryHolder.
     */
    public void initDependencies() {
        component = createDaggerComponent();
        component.inject(this);
        applyLocale();
    }

    @Override
    public void onDetached() {
        // Skipped while startupPending is true, so no timer runs before the first attach or after
        // a timeout until another attach occurs. Removing first keeps only one pending timeout, so
        // each detach restarts the two seconds.
        if (!startupPending) {
            mainHandler.removeCallbacks(idleRunnable);
            mainHandler.postDelayed(idleRunnable, 2000);
        }
    }

    @Override
    protected void attachBaseContext(Context newBase) {
        // Fills the AppDependencies singleton here because this runs before onCreate. Anything
        // read during creation and injection then sees these build values.
        super.attachBaseContext(newBase);
        AppDependencies.INSTANCE.setDebugBuild(false);
        AppDependencies.INSTANCE.setTestBuild(false);
        AppDependencies.INSTANCE.setInternalBuild(false);
        AppDependencies.INSTANCE.setVersionCode(2215);
        AppDependencies.INSTANCE.setVersionName("1.92.0");
        AppDependencies.INSTANCE.setLanguageCode("id");
        AppDependencies.INSTANCE.setCountryCode("ID");
        AppDependencies.INSTANCE.setBrandName("robot");
        AppDependencies.INSTANCE.setBuildSuffix("");
        AppDependencies.INSTANCE.setLegacyDomain("courier-legacy.example");
        AppDependencies.INSTANCE.setDomain("courier-main.example");
        AppDependencies.INSTANCE.setProductionBuild(true);
        AppDependencies.INSTANCE.setGlobal(DefaultFlags.falseValue);
        AppDependencies.INSTANCE.setAttributionSecret("YOUR_APP_SECRET");
        AppDependencies.INSTANCE.setAttributionToken("YOUR_APP_TOKEN");
        AppDependencies.INSTANCE.setApiVersion("2.118");
        AppDependencies.INSTANCE.setConfigVersion("1.0");
        Design.INSTANCE.setPalette(Palette.Companion.fromName("RED"));
    }

    @Override
    public void onAttached(Activity activity) {
        // Any attach within two seconds of a detach cancels the timeout, so quick switches between
        // activities never count as a fresh start.
        mainHandler.removeCallbacks(idleRunnable);
        if (startupPending) {
            startupPending = false;
            refreshPendingUpdates();
        }
    }

    public void restartApp() {
        ProcessPhoenix.restart(this, MainActivity.newIntent(this));
    }

    @Override
    public androidx.work.Configuration getWorkManagerConfiguration() {
        // The custom factory builds HolidayWatchdogWorker with appConfig and
        // holidayWatchdogSettings, so workers created before injection would receive null fields.
        return new androidx.work.Configuration.Builder()
                .setMinimumLoggingLevel(android.util.Log.INFO)
                .setWorkerFactory(new androidx.work.WorkerFactory() {
                    @Override
                    public androidx.work.ListenableWorker createWorker(Context context, String workerClassName, androidx.work.WorkerParameters workerParameters) {
                        // Null lets WorkManager create any other worker by reflection.
                        return workerClassName.equals(HolidayWatchdogWorker.class.getName())
                                ? new HolidayWatchdogWorker(context, workerParameters, appConfig, holidayWatchdogSettings) : null;
                    }
                })
                .build();
    }

    /**
     * Reads brimeLioAnalytics, which must be set before this is called.
     */
    protected AppComponent createDaggerComponent() {
        return DaggerAppComponent.builder().application(this).brimeLioEventSender(brimeLioAnalytics).build();
    }

    /**
     * Returns null until initDependencies has run in onCreate.
     */
    @Override
    public BaseComponent baseComponent() {
        return component;
    }

    @Override
    public AndroidInjector<Object> androidInjector() {
        return androidInjector;
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // Configuration changes can reset the locale, so the country locale is applied again.
        applyLocale();
    }

    /**
     * The order matters: brimeLioAnalytics is created before super.onCreate, because the Dagger
     * component built from it needs a non-null instance.
     */
    @Override
    public void onCreate() {
        // Called before anything else in onCreate; a failure only logs and does not stop startup.
        checkWebViewAvailable();

        AdsFlagsKt.clearAdsFlags(this);
        StorageMigrator migrator = StorageMigrator.INSTANCE;
        // Migrates only when legacy preference files are present, and does so before injection so
        // that objects built from storage read the migrated data.
        if (migrator.hasLegacyPreferenceFiles(this)) {
            migrator.migrateAll(this);
        }

        brimeLioAnalytics = createBrimeLioAnalytics();

        super.onCreate();
        // Analytics.setUserProperty takes this lock, so what the component starts on other threads
        // while it injects App (the regions) reaches analytics only once it is initialized.
        synchronized (Analytics.class) {
            initDependencies();
            // Takes the fields filled just above by initDependencies, so it must stay after
            // injection and inside the same lock.
            ru.mibetec.model.analytics.Analytics.init(this, attribution, mibetecAnalytics, contactsSync, brimeLioAnalytics, jsonStorage);
        }
        // Routes Napier logging through the injected Antilog.
        Napier.INSTANCE.base(pushRegistrar);

        // Applies the locale again, after analytics has been initialized.
        applyLocale();

        FirebaseApp.initializeApp(this);

        // RxJava errors are passed on to reportUnhandledError
        RxJavaPlugins.setErrorHandler(App::reportUnhandledError);

        RxDogTag.install();
        // From here on getInstance and getAppContext return non-null values.
        instance = this;
        MapsInitializer.initialize(this);
        mainHandler = new Handler();
        appContext = getApplicationContext();

        AppCompatDelegate.setCompatVectorFromResourcesEnabled(true);
        // Registered only after mainHandler exists, because onAttached and onDetached use the
        // handler.
        BaseActivity.addActivityListener(this);

        String storeName = getInstallerName();
        Analytics.setUserProperty(new UserPropertyFactory.StoreProperty(storeName));
        String appType = AppDependencies.INSTANCE.isGlobal() ? "global" : "legacy";
        Analytics.setUserProperty(new UserPropertyFactory.AppTypeProperty(appType));
        Country country = countryHolder.getCurrentCountry();
        // No country property is set when the provider has no current country.
        if (country != null) {
            Analytics.setUserProperty(new UserPropertyFactory.CountryProperty(country));
        }

        // User properties and segmentation events are sent only when a user is already present at
        // launch.
        if (authProvider.peekUser() != null) {
            boolean isWhiteLabel = authProvider.peekUser().getSenderNameForRecipients() != null;
            Analytics.setUserProperty(new UserPropertyFactory.WhiteLabelProperty(isWhiteLabel));

            UserType deliveryPurposes = authProvider.peekUser().getUserType();
            // A segmentation event is tracked only for PERSON or BUSINESS with a non-null
            // analytics value; other user types set only the delivery purpose property.
            if (deliveryPurposes != null && deliveryPurposes.getAnalyticsValue() != null) {
                Analytics.setUserProperty(new UserPropertyFactory.DeliveryPurposeProperty(deliveryPurposes.getAnalyticsValue()));
                if (deliveryPurposes == UserType.PERSON) {
                    Analytics.track(SegmentationCompletedAsPerson.INSTANCE);
                } else if (deliveryPurposes == UserType.BUSINESS) {
                    Analytics.track(SegmentationCompletedAsBusiness.INSTANCE);
                }
            }
        }

        // Old channels are deleted before the defaults are created.
        AppNotificationChannel.deleteOldChannels();
        AppNotificationChannel.createDefaultChannels();

        startTracker.trackStart();
        chatController.onApplicationCreated();
        // Observed on the main thread; errors are logged rather than passed to the RxJava error
        // handler.
        authProvider.getSessionStatus()
                .observeOn(SchedulerProvider.mainThread())
                .subscribe(App.this::backupAfterAuth, App::logAuthError);
    }
}
