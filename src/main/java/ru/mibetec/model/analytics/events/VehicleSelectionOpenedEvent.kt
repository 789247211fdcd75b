package ru.mibetec.model.analytics.events

import ru.mibetec.model.analytics.AnalyticsParam
import ru.mibetec.model.analytics.events.OrderFormEvents.FormContext
import ru.mibetec.model.analytics.events.OrderFormEvents.FormType

/**
 * The vehicle selection of the order form was opened.
 */
class VehicleSelectionOpenedEvent(
    @AnalyticsParam("context") val context: FormContext,
    @AnalyticsParam("form_type") val formType: FormType
) : Event("orderForm_vehicleSelection_opened")
