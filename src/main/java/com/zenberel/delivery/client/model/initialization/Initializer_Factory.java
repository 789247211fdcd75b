package com.zenberel.delivery.client.model.initialization;

import com.zenberel.delivery.client.model.auto_update.auto_update_provder.AutoUpdateProvider;

import dagger.internal.c_2;
import dagger.internal.f_2;

import app.database.room.AttributionProvider;

import inject.PresenterProvider;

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

import sdclient.SdClient;

public final class Initializer_Factory implements c_2<Initializer> {
    private final InitializerModule module;

    private final PresenterProvider<SdClient> sdClient;

    private final PresenterProvider<rdclient.RdClient> rdClient;

    private final PresenterProvider<AuthProviderContract> authProvider;

    private final PresenterProvider<AppConfigRepository> appConfig;

    private final PresenterProvider<TranslationsProvider2> translations;

    private final PresenterProvider<RegionRepository> regionProvider;

    private final PresenterProvider<ChatDeepLinkHandler> chatProvider;

    private final PresenterProvider<FirebaseConfigProviderContract> firebaseConfig;

    private final PresenterProvider<AttributionProvider2> attributionProvider;

    private final PresenterProvider<AutoUpdateProvider> autoUpdateProvider;

    private final PresenterProvider<VehicleTypeRepository> vehicleTypeProvider;

    private final PresenterProvider<BankCardRepository> bankCardProvider;

    private final PresenterProvider<PushTokenManager> pushTokenProvider;

    private final PresenterProvider<ExperimentsProvider> experimentsProvider;

    private final PresenterProvider<Country> country;

    private final PresenterProvider<Session> sessionProvider;

    /**
     * Despite its name, this field supplies AttributionProvider; the separate attributionProvider
     * field supplies AttributionProvider2.
     */
    private final PresenterProvider<AttributionProvider> deviceInfoProvider;

    private final PresenterProvider<StartTracker> startTracker;

    private final PresenterProvider<OrderRepository> orderProvider;

    /**
     * Despite its name, this field supplies RecipientPointRepository.
     */
    private final PresenterProvider<RecipientPointRepository> orderHistoryProvider;

    private final PresenterProvider<BrimeLioEventSender> brimelioTracker;

    private final PresenterProvider<ZenreRixInfoProvider> zenreRixInfoProvider;

    private final PresenterProvider<MigrationPopupRepository> migrationPopupProvider;

    public Initializer_Factory(InitializerModule module,
            PresenterProvider<SdClient> sdClient,
            PresenterProvider<rdclient.RdClient> rdClient,
            PresenterProvider<AuthProviderContract> authProvider,
            PresenterProvider<AppConfigRepository> appConfig,
            PresenterProvider<TranslationsProvider2> translations,
            PresenterProvider<RegionRepository> regionProvider,
            PresenterProvider<ChatDeepLinkHandler> chatProvider,
            PresenterProvider<FirebaseConfigProviderContract> firebaseConfig,
            PresenterProvider<AttributionProvider2> attributionProvider,
            PresenterProvider<AutoUpdateProvider> autoUpdateProvider,
            PresenterProvider<VehicleTypeRepository> vehicleTypeProvider,
            PresenterProvider<BankCardRepository> bankCardProvider,
            PresenterProvider<PushTokenManager> pushTokenProvider,
            PresenterProvider<ExperimentsProvider> experimentsProvider,
            PresenterProvider<Country> country,
            PresenterProvider<Session> sessionProvider,
            PresenterProvider<AttributionProvider> deviceInfoProvider,
            PresenterProvider<StartTracker> startTracker,
            PresenterProvider<OrderRepository> orderProvider,
            PresenterProvider<RecipientPointRepository> orderHistoryProvider,
            PresenterProvider<BrimeLioEventSender> brimelioTracker,
            PresenterProvider<ZenreRixInfoProvider> zenreRixInfoProvider,
            PresenterProvider<MigrationPopupRepository> migrationPopupProvider) {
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
        // The 23 providers are resolved in this fixed order on every get(), and the same order has
        // to match the module method's parameters.
        return provideInitializer(module, sdClient.get(), rdClient.get(), authProvider.get(), appConfig.get(), translations.get(), regionProvider.get(), chatProvider.get(), firebaseConfig.get(), attributionProvider.get(), autoUpdateProvider.get(), vehicleTypeProvider.get(), bankCardProvider.get(), pushTokenProvider.get(), experimentsProvider.get(), country.get(), sessionProvider.get(), deviceInfoProvider.get(), startTracker.get(), orderProvider.get(), orderHistoryProvider.get(), brimelioTracker.get(), zenreRixInfoProvider.get(), migrationPopupProvider.get());
    }

    public static Initializer provideInitializer(InitializerModule module, SdClient sdClient, rdclient.RdClient rdClient, AuthProviderContract authProvider, AppConfigRepository appConfig, TranslationsProvider2 translations, RegionRepository regionProvider, ChatDeepLinkHandler chatProvider, FirebaseConfigProviderContract firebaseConfig, AttributionProvider2 attributionProvider, AutoUpdateProvider autoUpdateProvider, VehicleTypeRepository vehicleTypeProvider, BankCardRepository bankCardProvider, PushTokenManager pushTokenProvider, ExperimentsProvider experimentsProvider, Country country, Session sessionProvider, AttributionProvider deviceInfoProvider, StartTracker startTracker, OrderRepository orderProvider, RecipientPointRepository orderHistoryProvider, BrimeLioEventSender brimelioTracker, ZenreRixInfoProvider zenreRixInfoProvider, MigrationPopupRepository migrationPopupProvider) {
        // The result of the module method goes through f_2.e before it is returned, like the other
        // factories here.
        return f_2.e(module.provideInitializer(sdClient, rdClient, authProvider, appConfig, translations, regionProvider, chatProvider, firebaseConfig, attributionProvider, autoUpdateProvider, vehicleTypeProvider, bankCardProvider, pushTokenProvider, experimentsProvider, country, sessionProvider, deviceInfoProvider, startTracker, orderProvider, orderHistoryProvider, brimelioTracker, zenreRixInfoProvider, migrationPopupProvider));
    }

    public static Initializer_Factory create(InitializerModule module,
            PresenterProvider<SdClient> sdClient,
            PresenterProvider<rdclient.RdClient> rdClient,
            PresenterProvider<AuthProviderContract> authProvider,
            PresenterProvider<AppConfigRepository> appConfig,
            PresenterProvider<TranslationsProvider2> translations,
            PresenterProvider<RegionRepository> regionProvider,
            PresenterProvider<ChatDeepLinkHandler> chatProvider,
            PresenterProvider<FirebaseConfigProviderContract> firebaseConfig,
            PresenterProvider<AttributionProvider2> attributionProvider,
            PresenterProvider<AutoUpdateProvider> autoUpdateProvider,
            PresenterProvider<VehicleTypeRepository> vehicleTypeProvider,
            PresenterProvider<BankCardRepository> bankCardProvider,
            PresenterProvider<PushTokenManager> pushTokenProvider,
            PresenterProvider<ExperimentsProvider> experimentsProvider,
            PresenterProvider<Country> country,
            PresenterProvider<Session> sessionProvider,
            PresenterProvider<AttributionProvider> deviceInfoProvider,
            PresenterProvider<StartTracker> startTracker,
            PresenterProvider<OrderRepository> orderProvider,
            PresenterProvider<RecipientPointRepository> orderHistoryProvider,
            PresenterProvider<BrimeLioEventSender> brimelioTracker,
            PresenterProvider<ZenreRixInfoProvider> zenreRixInfoProvider,
            PresenterProvider<MigrationPopupRepository> migrationPopupProvider) {
        return new Initializer_Factory(module, sdClient, rdClient, authProvider, appConfig, translations, regionProvider, chatProvider, firebaseConfig, attributionProvider, autoUpdateProvider, vehicleTypeProvider, bankCardProvider, pushTokenProvider, experimentsProvider, country, sessionProvider, deviceInfoProvider, startTracker, orderProvider, orderHistoryProvider, brimelioTracker, zenreRixInfoProvider, migrationPopupProvider);
    }
}
