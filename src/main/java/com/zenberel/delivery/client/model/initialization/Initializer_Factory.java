/*
 * Builds the startup Initializer for a dependency graph by gathering 23 dependencies and handing
 * them, with the StartupInitializationProviderFactory module, to the module's create method. The
 * constructor and create only store the Providers. Every call to get resolves all 23 again and
 * asks the module again, so nothing is cached between calls. In this file provideInitializer is
 * the only caller of module.create: get feeds it resolved instances, and other code may call it
 * directly. Arguments are positional throughout, so get, provideInitializer and module.create must
 * list dependencies in the same order.
 */
package com.zenberel.delivery.client.model.initialization;

import com.zenberel.delivery.client.model.auto_update.auto_update_provder.AutoUpdateProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import app.database.room.AttributionProvider;

import javax.inject.Provider;

import ru.mibetec.base.model.country.Country;
import ru.mibetec.base.model.session.Session;
import ru.mibetec.base.translations.TranslationsProvider2;
import ru.mibetec.client.model.auth.AuthProviderContract;
import ru.mibetec.client.model.experiments.ExperimentsProvider;
import ru.mibetec.client.ui.chat.ChatDeepLinkHandler;
import ru.mibetec.model.analytics.start_tracker.StartTracker;
import ru.mibetec.model.analytics.systems.brimelio.BrimeLioEventSender;
import ru.mibetec.model.appconfig.AppConfigRepository;
import ru.mibetec.model.attribution.AttributionProvider2;
import ru.mibetec.model.bank_card.BankCardRepository;
import ru.mibetec.model.compose_order_info.ZenreRixInfoProvider;
import ru.mibetec.model.migration_popup.MigrationPopupRepository;
import ru.mibetec.model.order.RecipientPointRepository;
import ru.mibetec.model.order.OrderRepository;
import ru.mibetec.model.region.RegionRepository;
import ru.mibetec.model.remoteconfig.FirebaseConfigProviderContract;
import ru.mibetec.model.vehicle_type.VehicleTypeRepository;
import ru.mibetec.push_token.PushTokenManager;

import permissions.LocationPermissionProvider;
import permissions.PermissionProvider;

public final class Initializer_Factory implements Factory<Initializer> {
    /**
     * Module whose create builds the Initializer; it is asked again on every get.
     */
    private final StartupInitializationProviderFactory module;

    /**
     * Supplies the PermissionProvider passed as the first dependency to module.create.
     */
    private final Provider<PermissionProvider> sdClient;

    /**
     * Supplies the LocationPermissionProvider passed second, right after the plain
     * PermissionProvider.
     */
    private final Provider<LocationPermissionProvider> rdClient;

    private final Provider<AuthProviderContract> authProvider;

    private final Provider<AppConfigRepository> appConfig;

    private final Provider<TranslationsProvider2> translations;

    private final Provider<RegionRepository> regionProvider;

    /**
     * Supplies a ChatDeepLinkHandler, whatever the field name suggests.
     */
    private final Provider<ChatDeepLinkHandler> chatProvider;

    private final Provider<FirebaseConfigProviderContract> firebaseConfig;

    private final Provider<AttributionProvider2> attributionProvider;

    /**
     * The initializer receives the AutoUpdateProvider interface, with its version, pending update,
     * update stream and reset calls.
     */
    private final Provider<AutoUpdateProvider> autoUpdateProvider;

    private final Provider<VehicleTypeRepository> vehicleTypeProvider;

    private final Provider<BankCardRepository> bankCardProvider;

    private final Provider<PushTokenManager> pushTokenProvider;

    private final Provider<ExperimentsProvider> experimentsProvider;

    /**
     * Country comes through a Provider like the rest, so it is read anew on each get.
     */
    private final Provider<Country> country;

    private final Provider<Session> sessionProvider;

    /**
     * Supplies app.database.room.AttributionProvider, a type apart from the AttributionProvider2
     * in attributionProvider; each goes to its own parameter of module.create.
     */
    private final Provider<AttributionProvider> deviceInfoProvider;

    private final Provider<StartTracker> startTracker;

    private final Provider<OrderRepository> orderProvider;

    /**
     * Supplies a RecipientPointRepository, passed right after the OrderRepository.
     */
    private final Provider<RecipientPointRepository> orderHistoryProvider;

    private final Provider<BrimeLioEventSender> brimelioTracker;

    private final Provider<ZenreRixInfoProvider> zenreRixInfoProvider;

    private final Provider<MigrationPopupRepository> migrationPopupProvider;

    public Initializer_Factory(StartupInitializationProviderFactory module,
            Provider<PermissionProvider> sdClient,
            Provider<LocationPermissionProvider> rdClient,
            Provider<AuthProviderContract> authProvider,
            Provider<AppConfigRepository> appConfig,
            Provider<TranslationsProvider2> translations,
            Provider<RegionRepository> regionProvider,
            Provider<ChatDeepLinkHandler> chatProvider,
            Provider<FirebaseConfigProviderContract> firebaseConfig,
            Provider<AttributionProvider2> attributionProvider,
            Provider<AutoUpdateProvider> autoUpdateProvider,
            Provider<VehicleTypeRepository> vehicleTypeProvider,
            Provider<BankCardRepository> bankCardProvider,
            Provider<PushTokenManager> pushTokenProvider,
            Provider<ExperimentsProvider> experimentsProvider,
            Provider<Country> country,
            Provider<Session> sessionProvider,
            Provider<AttributionProvider> deviceInfoProvider,
            Provider<StartTracker> startTracker,
            Provider<OrderRepository> orderProvider,
            Provider<RecipientPointRepository> orderHistoryProvider,
            Provider<BrimeLioEventSender> brimelioTracker,
            Provider<ZenreRixInfoProvider> zenreRixInfoProvider,
            Provider<MigrationPopupRepository> migrationPopupProvider) {
        // Only stores the 23 Providers; none is queried here, so building this factory resolves no
        // dependency.
        this.module = module;
        this.sdClient = sdClient;
        this.rdClient = rdClient;
        this.authProvider = authProvider;
        this.appConfig = appConfig;
        this.translations = translations;
        this.regionProvider = regionProvider;
        this.chatProvider = chatProvider;
        this.firebaseConfig = firebaseConfig;
        this.attributionProvider = attributionProvider;
        this.autoUpdateProvider = autoUpdateProvider;
        this.vehicleTypeProvider = vehicleTypeProvider;
        this.bankCardProvider = bankCardProvider;
        this.pushTokenProvider = pushTokenProvider;
        this.experimentsProvider = experimentsProvider;
        this.country = country;
        this.sessionProvider = sessionProvider;
        this.deviceInfoProvider = deviceInfoProvider;
        this.startTracker = startTracker;
        this.orderProvider = orderProvider;
        this.orderHistoryProvider = orderHistoryProvider;
        this.brimelioTracker = brimelioTracker;
        this.zenreRixInfoProvider = zenreRixInfoProvider;
        this.migrationPopupProvider = migrationPopupProvider;
    }

    @Override
    public Initializer get() {
        // Java evaluates these 23 get calls left to right in field order before provideInitializer
        // runs; if one Provider throws, the later ones are never queried and the module is not
        // called.
        return provideInitializer(module, sdClient.get(), rdClient.get(), authProvider.get(), appConfig.get(), translations.get(), regionProvider.get(), chatProvider.get(), firebaseConfig.get(), attributionProvider.get(), autoUpdateProvider.get(), vehicleTypeProvider.get(), bankCardProvider.get(), pushTokenProvider.get(), experimentsProvider.get(), country.get(), sessionProvider.get(), deviceInfoProvider.get(), startTracker.get(), orderProvider.get(), orderHistoryProvider.get(), brimelioTracker.get(), zenreRixInfoProvider.get(), migrationPopupProvider.get());
    }

    /**
     * Takes already resolved instances, so a caller with them in hand can skip the Providers; each
     * argument is forwarded to module.create in this same position.
     */
    public static Initializer provideInitializer(StartupInitializationProviderFactory module, PermissionProvider sdClient, LocationPermissionProvider rdClient, AuthProviderContract authProvider, AppConfigRepository appConfig, TranslationsProvider2 translations, RegionRepository regionProvider, ChatDeepLinkHandler chatProvider, FirebaseConfigProviderContract firebaseConfig, AttributionProvider2 attributionProvider, AutoUpdateProvider autoUpdateProvider, VehicleTypeRepository vehicleTypeProvider, BankCardRepository bankCardProvider, PushTokenManager pushTokenProvider, ExperimentsProvider experimentsProvider, Country country, Session sessionProvider, AttributionProvider deviceInfoProvider, StartTracker startTracker, OrderRepository orderProvider, RecipientPointRepository orderHistoryProvider, BrimeLioEventSender brimelioTracker, ZenreRixInfoProvider zenreRixInfoProvider, MigrationPopupRepository migrationPopupProvider) {
        // The result of the module method goes through checkNotNullFromProvides before it is returned, like the other
        // factories here.
        return Preconditions.checkNotNullFromProvides(module.create(sdClient, rdClient, authProvider, appConfig, translations, regionProvider, chatProvider, firebaseConfig, attributionProvider, autoUpdateProvider, vehicleTypeProvider, bankCardProvider, pushTokenProvider, experimentsProvider, country, sessionProvider, deviceInfoProvider, startTracker, orderProvider, orderHistoryProvider, brimelioTracker, zenreRixInfoProvider, migrationPopupProvider));
    }

    /**
     * Stores its arguments as given with no null checks, so a null Provider only fails once get
     * dereferences it; no dependency is resolved here.
     */
    public static Initializer_Factory create(StartupInitializationProviderFactory module,
            Provider<PermissionProvider> sdClient,
            Provider<LocationPermissionProvider> rdClient,
            Provider<AuthProviderContract> authProvider,
            Provider<AppConfigRepository> appConfig,
            Provider<TranslationsProvider2> translations,
            Provider<RegionRepository> regionProvider,
            Provider<ChatDeepLinkHandler> chatProvider,
            Provider<FirebaseConfigProviderContract> firebaseConfig,
            Provider<AttributionProvider2> attributionProvider,
            Provider<AutoUpdateProvider> autoUpdateProvider,
            Provider<VehicleTypeRepository> vehicleTypeProvider,
            Provider<BankCardRepository> bankCardProvider,
            Provider<PushTokenManager> pushTokenProvider,
            Provider<ExperimentsProvider> experimentsProvider,
            Provider<Country> country,
            Provider<Session> sessionProvider,
            Provider<AttributionProvider> deviceInfoProvider,
            Provider<StartTracker> startTracker,
            Provider<OrderRepository> orderProvider,
            Provider<RecipientPointRepository> orderHistoryProvider,
            Provider<BrimeLioEventSender> brimelioTracker,
            Provider<ZenreRixInfoProvider> zenreRixInfoProvider,
            Provider<MigrationPopupRepository> migrationPopupProvider) {
        return new Initializer_Factory(module, sdClient, rdClient, authProvider, appConfig, translations, regionProvider, chatProvider, firebaseConfig, attributionProvider, autoUpdateProvider, vehicleTypeProvider, bankCardProvider, pushTokenProvider, experimentsProvider, country, sessionProvider, deviceInfoProvider, startTracker, orderProvider, orderHistoryProvider, brimelioTracker, zenreRixInfoProvider, migrationPopupProvider);
    }
}
