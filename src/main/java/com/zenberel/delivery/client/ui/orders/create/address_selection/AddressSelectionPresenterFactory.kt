/*
 * Builds an AddressSelectionPresenter for a fragment by combining that fragment's parameters with
 * injected providers. The initial address, location, entrance, floor, apartment, navigation
 * instructions and mode are copied from the parameters. Recent addresses come from the order info
 * provider, and authorization is queried. An AddressSuggestionAnalytics tracker is built from the
 * same parameters and passed in, so the presenter and its events share one address slot and use
 * context.
 */
package com.zenberel.delivery.client.ui.orders.create.address_selection

import localization.StringProvider
import permissions.LocationPermissionProvider
import ru.mibetec.client.model.auth.AuthProviderContract
import ru.mibetec.model.address_book.AddressBookSource
import ru.mibetec.model.address_suggestion.AddressSuggestionSource
import ru.mibetec.model.appconfig.AppConfigRepository
import ru.mibetec.model.compose_order_info.ZenreRixInfoProvider
import ru.mibetec.model.geocoder.GeocoderProvider2
import ru.mibetec.model.location.LocationProvider
import ru.mibetec.model.region.RegionRepository

/**
 * Holds no state, so one instance can build presenters for any number of fragments.
 */
class AddressSelectionPresenterFactory() {
    /**
     * Recent addresses and the authorization flag are read once during this call, so the presenter
     * gets the values current at creation time.
     */
    fun createPresenter(
            fragment: AddressSelectionFragment,
            appConfigProvider: AppConfigRepository,
            strings: StringProvider,
            addressBookProvider: AddressBookSource,
            locationProvider: LocationProvider,
            geocoderProvider: GeocoderProvider2,
            addressSuggestionsProvider: AddressSuggestionSource,
            locationPermissionProvider: LocationPermissionProvider,
            regionsProvider: RegionRepository,
            authProvider: AuthProviderContract,
            zenreRixInfoProvider: ZenreRixInfoProvider
    ): AddressSelectionPresenter {
        // All per-screen initial state comes from this one parameters object.
        val parameters = fragment.parameters
        // addressPosition and useContext reach the presenter directly and also through the
        // analytics tracker, so both always describe the same address slot.
        return AddressSelectionPresenter(
                appConfigProvider = appConfigProvider,
                initialAddress = parameters.initialAddress,
                initialAddressLocation = parameters.initialAddressLocation,
                initialEntranceNumber = parameters.initialEntranceNumber,
                initialFloorNumber = parameters.initialFloorNumber,
                initialApartmentNumberAvailable = parameters.initialApartmentNumberAvailable,
                initialApartmentNumber = parameters.initialApartmentNumber,
                initialInvisibleMileNavigationInstructions = parameters.initialInvisibleMileNavigationInstructions,
                focusNavigationInstructionsOnOpen = parameters.focusNavigationInstructionsOnOpen,
                addressPosition = parameters.addressPosition,
                useContext = parameters.useContext,
                initialMode = parameters.initialMode,
                recentAddressList = zenreRixInfoProvider.orderInfo.recentAddresses,
                strings = strings,
                addressBookProvider = addressBookProvider,
                locationProvider = locationProvider,
                geocoderProvider = geocoderProvider,
                addressSuggestionsProvider = addressSuggestionsProvider,
                locationPermissionProvider = locationPermissionProvider,
                regionsProvider = regionsProvider,
                isAuthorized = authProvider.isAuthorized(),
                analytics = AddressSuggestionAnalytics(parameters.addressPosition, parameters.orderId, parameters.formType,
                    parameters.useContext),
                formFillingId = parameters.formFillingId,
        )
    }
}
