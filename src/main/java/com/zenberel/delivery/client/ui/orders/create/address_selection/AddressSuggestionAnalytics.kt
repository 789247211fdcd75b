/*
 * Turns address-picker callbacks into analytics events. Each callback tracks exactly one event.
 * Alongside its own arguments, each event carries the address slot, order id, form type label and
 * context analytics name given at construction. Every event from one picker therefore shares the
 * same identifying fields. Apart from those four values it keeps no state.
 */
package com.zenberel.delivery.client.ui.orders.create.address_selection

import ru.mibetec.base.model.order.OrderFormType
import ru.mibetec.model.analytics.Analytics
import ru.mibetec.model.analytics.events.AddressFillingEvent
import ru.mibetec.model.analytics.events.AddressSuggestedEvent
import ru.mibetec.model.analytics.events.AddressSuggestionEvents
import ru.mibetec.model.analytics.events.FillingAddressEvent
import ru.mibetec.model.analytics.events.RecentAddressSuggestedEvent
import ru.mibetec.model.analytics.events.SuggestedAddressEvent
import ru.mibetec.model.analytics.events.SuggestedClientAddressEvent

/**
 * addressId receives the address position, and orderId may be null and is passed through
 * unchanged.
 */
class AddressSuggestionAnalytics(
    private val addressId: Int,
    private val orderId: Long?,
    private val formType: OrderFormType,
    private val useContext: AddressSuggestionEvents.UseContext) : AddressPickerListener {
    /**
     * Reports an address-filling event carrying the request text and the suggestion count.
     */
    override fun onSuggestionsLoaded(requestAddress: String, position: Int) {
        Analytics.track(
            AddressFillingEvent(addressId, orderId, requestAddress,
                formType.label,
                useContext.alternativeAnalyticsName, position)
        )
    }

    override fun onQueryChanged(address: String) {
        Analytics.track(
            FillingAddressEvent(addressId, orderId, address, formType.label,
                useContext.alternativeAnalyticsName)
        )
    }

    /**
     * pointNumber and alreadyOnePointAdded are forwarded as they are, after the shared fields.
     */
    override fun onRecentAddressSelected(address: String, pointNumber: Int, alreadyOnePointAdded: Int) {
        Analytics.track(
            RecentAddressSuggestedEvent(address, addressId, orderId, formType.label,
                useContext.alternativeAnalyticsName, pointNumber, alreadyOnePointAdded)
        )
    }

    /**
     * The event takes isFinal last, after addressListNumber and hintCount, unlike this signature,
     * so edits to either side must keep the constructor's order.
     */
    override fun onSuggestionSelected(address: String, isFinal: Boolean,
                                addressListNumber: Int, hintCount: Int) {
        Analytics.track(
            AddressSuggestedEvent(address, addressId, orderId, formType.label,
                useContext.alternativeAnalyticsName, addressListNumber,
                hintCount, isFinal)
        )
    }

    /**
     * start and end are passed to the event unchanged after the shared fields.
     */
    override fun onClientAddressSelected(address: String, start: Int, end: Int) {
        Analytics.track(
            SuggestedClientAddressEvent(address, addressId, orderId, formType.label,
                useContext.alternativeAnalyticsName, start, end)
        )
    }

    /**
     * Carries the same fields as onQueryChanged but is reported as a different event type.
     */
    override fun onMapPinMoved(address: String) {
        Analytics.track(
            SuggestedAddressEvent(address, addressId, orderId, formType.label,
                useContext.alternativeAnalyticsName)
        )
    }
}
