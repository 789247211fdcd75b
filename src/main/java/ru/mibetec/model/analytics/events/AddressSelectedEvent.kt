package ru.mibetec.model.analytics.events

import ru.mibetec.model.analytics.AnalyticsParam
import ru.mibetec.model.analytics.events.OrderFormEvents.AddressSelectionType
import ru.mibetec.model.analytics.events.OrderFormEvents.FormContext

/**
 * An address was chosen for a point of the order form; how it was chosen, whether it was
 * prefilled and its text are absent when not known.
 */
class AddressSelectedEvent(
    @AnalyticsParam("context") val formContext: FormContext,
    @AnalyticsParam("point_index") val addressIndex: Int,
    @AnalyticsParam("selection_type") val selectionType: AddressSelectionType? = null,
    @AnalyticsParam("is_prefilled") val isPrefilled: Boolean? = null,
    @AnalyticsParam("address") val address: String? = null
) : Event("orderForm_address_selected")
