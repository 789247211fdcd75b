/*
 * Builds the address block's text formatter and presenter from the address fragment and the
 * dependencies passed in. createStringFormatter creates an ItemDecoration from the fragment's
 * context, two resource ids and five integers, and returns it as a StringTransformer.
 * createPresenter takes the block from the fragment itself and the buyout flag from the root
 * fragment's parameters. It passes both, with every other argument, to the presenter constructor.
 * The fragment must be attached and must sit directly under the root fragment when either method
 * is called.
 */
package com.zenberel.delivery.client.ui.orders.compose.blocks.address

import currency.CurrencyFormatProvider
import app.resources.StringIds
import com.zenberel.delivery.client.model.order.delivery_interval.DeliveryIntervalApi
import com.zenberel.delivery.client.ui.orders.compose.ZenreRixRootFragment
import com.zenberel.delivery.client.ui.orders.compose.blocks.ZenreRixBlock
import com.zenberel.delivery.client.ui.orders.compose.blocks.ZenreRixFormProvider
import templates.ApiTemplateFormatter
import localization.StringProvider
import time.Clock
import timezone.TimeZoneProvider
import permissions.LocationPermissionProvider
import ru.mibetec.base.formatter.date.DateFormatter2
import ru.mibetec.base.model.country.CountryProvider2
import ru.mibetec.base.utils.ItemDecoration
import ru.mibetec.base.utils.StringTransformer
import ru.mibetec.model.compose_order.local.ZenreRixForm
import ru.mibetec.model.compose_order_info.ZenreRixInfoProvider
import ru.mibetec.model.geocoder.GeocoderProvider2
import ru.mibetec.model.location.LocationProvider
import ru.mibetec.model.order.OrderRepository
import ru.mibetec.model.region.RegionRepository
import ru.mibetec.model.remoteconfig.FirebaseConfigProviderContract

class ZenreRixAddressPresenterFactory : ZenreRixFormProvider() {

    /**
     * requireContext throws if the fragment is not attached, so call this only while it is. The
     * five integers go to ItemDecoration by position, so reordering them changes which setting
     * each one fills.
     */
    fun createStringFormatter(fragment: ZenreRixAddressFragment): StringTransformer = ItemDecoration(
        fragment.requireContext(),
        StringIds.topDecorationStyle,
        StringIds.topDecorationDark,
        6,
        6,
        2,
        6,
        2
    )

    /**
     * Apart from the two values read from the fragment tree, this method does no work: each
     * parameter is handed to the constructor as it arrives.
     */
    fun createPresenter(
        fragment: ZenreRixAddressFragment,
        form: ZenreRixForm,
        locationPermissionProvider: LocationPermissionProvider,
        locationProvider: LocationProvider,
        geocoderProvider: GeocoderProvider2,
        deliveryIntervalProvider: DeliveryIntervalApi,
        dateFormatter: DateFormatter2,
        timeZoneProvider: TimeZoneProvider,
        clock: Clock,
        strings: StringProvider,
        firebaseConfigProvider: FirebaseConfigProviderContract,
        countryProvider: CountryProvider2,
        stringTransformer: StringTransformer,
        apiTemplateFormatterContract: ApiTemplateFormatter,
        currencyFormatProvider: CurrencyFormatProvider,
        regionsProvider: RegionRepository,
        ordersProvider: OrderRepository,
        zenreRixInfoProvider: ZenreRixInfoProvider,
    ): ZenreRixAddressPresenter {
        // The block comes from the address fragment, not from the root, while the root supplies
        // only isBuyoutOrder.
        val zenreRixBlockAddress = fragment.block
        // Requires the direct parent to be ZenreRixRootFragment. Any other parent, or none,
        // makes this cast throw before the presenter exists.
        val rootFragment = fragment.parentFragment as ZenreRixRootFragment
        val parameters = rootFragment.parameters
        // Arguments are positional and do not follow this method's parameter order. For example,
        // stringTransformer comes before firebaseConfigProvider, and regionsProvider comes after
        // zenreRixInfoProvider. Match them against the constructor, not against the list
        // above.
        return ZenreRixAddressPresenter(
            form,
            zenreRixBlockAddress,
            parameters.isBuyoutOrder,
            locationPermissionProvider,
            locationProvider,
            geocoderProvider,
            deliveryIntervalProvider,
            dateFormatter,
            timeZoneProvider,
            clock,
            strings,
            stringTransformer,
            firebaseConfigProvider,
            countryProvider,
            apiTemplateFormatterContract,
            currencyFormatProvider,
            zenreRixInfoProvider,
            regionsProvider,
            ordersProvider,
        )
    }
}
