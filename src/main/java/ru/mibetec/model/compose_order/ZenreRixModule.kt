/*
 * Wires the order-composition objects together. One method builds the form provider from its
 * injected dependencies plus the fixed default clock, another makes a state repository, and a
 * third wraps a provider as a white-label remover. The module keeps no fields, so every call
 * constructs new objects. Any sharing is up to the caller, such as handing the result of
 * createFormStateSaver to createZenreRixProvider as formStateSaver.
 */
package ru.mibetec.model.compose_order

import app.database.room.AttributionProvider
import app.phone.BasePhoneMask
import time.ClockDefaults
import timezone.TimeZoneProvider
import ru.mibetec.base.model.network.ApiFactory
import ru.mibetec.client.model.auth.AuthProviderContract
import ru.mibetec.client.model.experiments.ExperimentsProvider
import ru.mibetec.client.model.white_label.WhiteLabelRemover
import ru.mibetec.model.analytics.systems.mibetec.MibetecAnalytics
import ru.mibetec.model.appconfig.AppConfigRepository
import ru.mibetec.model.attribution.AttributionProvider2
import ru.mibetec.model.compose_order.default_data.ZenreRixDefaultDataProvider
import ru.mibetec.model.compose_order.local.ZenreRixStateRepository
import ru.mibetec.model.compose_order.local.ZenreRixStateRepositoryImpl
import ru.mibetec.model.geocoder.GeocoderProvider2
import ru.mibetec.model.insurance_templates.InsuranceTemplatesSource
import ru.mibetec.model.order.OrderRepository
import ru.mibetec.model.paymentmethod.PaymentMethodProvider
import ru.mibetec.model.region.RegionRepository
import ru.mibetec.model.remoteconfig.FirebaseConfigProviderContract
import ru.mibetec.model.tariff_details.SyveViaRepository
import ru.mibetec.model.vehicle_type.VehicleTypeRepository

class ZenreRixModule {
    /**
     * Returns the concrete ZenreRixProvider typed as ZenreRixProvider2. The clock is not a
     * parameter, so ClockDefaults is always used and a different clock cannot be supplied through
     * this method.
     */
    fun createZenreRixProvider(
        apiBuilder: ApiFactory,
        database: AttributionProvider,
        appConfigProvider: AppConfigRepository,
        vehicleTypesProvider: VehicleTypeRepository,
        firebaseConfigProvider: FirebaseConfigProviderContract,
        orderProviderContract: OrderRepository,
        zenreRixDefaultsProvider: ZenreRixDefaultDataProvider,
        authProvider: AuthProviderContract,
        syveViaProvider: SyveViaRepository,
        timeZoneProvider: TimeZoneProvider,
        experimentsConfigProvider: ExperimentsProvider,
        geocoderProvider: GeocoderProvider2,
        mibetecAnalyticsProvider: MibetecAnalytics,
        formStateSaver: ZenreRixStateRepository,
        attributionProvider: AttributionProvider2,
        regionsProvider: RegionRepository,
        insuranceTemplatesProvider: InsuranceTemplatesSource,
        phoneFormatUtils: BasePhoneMask,
        advertisingInfoProvider: ZenreRixDataSource,
        paymentMethodProvider: PaymentMethodProvider
    ): ZenreRixProvider2 {
        // The timeZoneProvider is passed after the clock and experimentsConfigProvider precedes
        // geocoderProvider, so reordering parameters needs the constructor checked.
        return ZenreRixProvider(
            apiBuilder,
            database,
            appConfigProvider,
            vehicleTypesProvider,
            firebaseConfigProvider,
            orderProviderContract,
            zenreRixDefaultsProvider,
            authProvider,
            syveViaProvider,
            experimentsConfigProvider,
            geocoderProvider,
            mibetecAnalyticsProvider,
            ClockDefaults,
            timeZoneProvider,
            formStateSaver,
            attributionProvider,
            regionsProvider,
            insuranceTemplatesProvider,
            phoneFormatUtils,
            advertisingInfoProvider,
            paymentMethodProvider
        )
    }

    fun createFormStateSaver(): ZenreRixStateRepository {
        // A new instance is made on each call and nothing is cached, so callers that want several
        // objects to see the same saved form state must pass one instance around.
        return ZenreRixStateRepositoryImpl()
    }

    /**
     * Exposed only as WhiteLabelRemover, so callers reach it through removeWhiteLabel alone.
     */
    fun createSmsNotificationManager(zenreRixProvider: ZenreRixProvider2): WhiteLabelRemover {
        // Its removeWhiteLabel opens the given order through this provider with the EDIT origin,
        // sets the recipients flag to true and submits the form, so the provider passed in decides
        // how that order's form is loaded and submitted.
        return OrderSmsNotificationManager(zenreRixProvider)
    }
}
