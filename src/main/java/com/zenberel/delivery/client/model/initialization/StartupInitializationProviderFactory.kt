/*
 * Builds the app's startup Initializer by handing a fixed set of repositories, providers, trackers
 * and session data to StartupInitializationProvider and returning it under the Initializer type.
 * The factory holds no state, so each create call yields a new provider, and callers see only the
 * Initializer interface, not the concrete class.
 */
package com.zenberel.delivery.client.model.initialization

import com.zenberel.delivery.client.model.auto_update.auto_update_provder.AutoUpdateProvider
import permissions.LocationPermissionProvider
import permissions.PermissionProvider
import ru.mibetec.base.model.country.Country
import ru.mibetec.base.model.session.Session
import ru.mibetec.base.translations.TranslationsProvider2
import ru.mibetec.client.model.auth.AuthProviderContract
import ru.mibetec.client.model.experiments.ExperimentsProvider
import ru.mibetec.client.ui.chat.ChatDeepLinkHandler
import ru.mibetec.model.analytics.start_tracker.StartTracker
import ru.mibetec.model.analytics.systems.brimelio.BrimeLioEventSender
import ru.mibetec.model.appconfig.AppConfigRepository
import app.database.room.AttributionProvider
import ru.mibetec.model.attribution.AttributionProvider2
import ru.mibetec.model.bank_card.BankCardRepository
import ru.mibetec.model.compose_order_info.ZenreRixInfoProvider
import ru.mibetec.model.migration_popup.MigrationPopupRepository
import ru.mibetec.model.order.OrderRepository
import ru.mibetec.model.order.RecipientPointRepository
import ru.mibetec.model.region.RegionRepository
import ru.mibetec.model.remoteconfig.FirebaseConfigProviderContract
import ru.mibetec.model.vehicle_type.VehicleTypeRepository
import ru.mibetec.push_token.PushTokenManager

class StartupInitializationProviderFactory {

    /**
     * Forwards every dependency unchanged; nothing is checked, defaulted or combined here, so
     * whatever the caller supplies, including the Country and Session values, reaches the provider
     * as is.
     */
    fun create(
        permissionProvider: PermissionProvider,
        locationPermissionProvider: LocationPermissionProvider,
        authProvider: AuthProviderContract,
        appConfigProvider: AppConfigRepository,
        translationsProvider: TranslationsProvider2,
        regionsProvider: RegionRepository,
        chat: ChatDeepLinkHandler,
        firebaseConfigProvider: FirebaseConfigProviderContract,
        attributionProvider: AttributionProvider2,
        autoUpdateProvider: AutoUpdateProvider,
        vehicleTypesProvider: VehicleTypeRepository,
        bankCardProvider: BankCardRepository,
        pushTokenProvider: PushTokenManager,
        experimentsConfigProvider: ExperimentsProvider,
        country: Country,
        sessionProvider: Session,
        userDatabase: AttributionProvider,
        appStartTracker: StartTracker,
        orderProvider: OrderRepository,
        recipientPointProvider: RecipientPointRepository,
        brimeLioAnalyticsProviderContract: BrimeLioEventSender,
        zenreRixInfoProvider: ZenreRixInfoProvider,
        migrationPopupProvider: MigrationPopupRepository,
    ): Initializer {
        // Arguments go by position, so their order must follow StartupInitializationProvider's
        // constructor rather than this method's parameter list, and the two already differ:
        // regionsProvider is passed ahead of translationsProvider. Reordering one list without the
        // other either fails to compile or, where two parameters share a type, silently puts a
        // value in the wrong slot.
        return StartupInitializationProvider(
            permissionProvider,
            locationPermissionProvider,
            authProvider,
            appConfigProvider,
            regionsProvider,
            translationsProvider,
            chat,
            firebaseConfigProvider,
            attributionProvider,
            autoUpdateProvider,
            vehicleTypesProvider,
            bankCardProvider,
            pushTokenProvider,
            experimentsConfigProvider,
            country,
            sessionProvider,
            userDatabase,
            appStartTracker,
            orderProvider,
            recipientPointProvider,
            brimeLioAnalyticsProviderContract,
            zenreRixInfoProvider,
            migrationPopupProvider,
        )
    }
}
