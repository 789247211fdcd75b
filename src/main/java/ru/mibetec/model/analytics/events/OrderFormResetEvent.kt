package ru.mibetec.model.analytics.events

import ru.mibetec.model.analytics.AnalyticsParam
import ru.mibetec.model.analytics.events.OrderFormEvents.FormContext
import ru.mibetec.model.analytics.events.OrderFormEvents.FormType

/**
 * The order form was switched to another form type, which starts it anew.
 */
class OrderFormResetEvent(
    @AnalyticsParam("context") val context: FormContext,
    @AnalyticsParam("form_type") val formType: FormType
) : Event("orderForm_reset")
