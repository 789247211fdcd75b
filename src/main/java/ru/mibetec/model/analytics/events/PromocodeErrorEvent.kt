/*
 * Promocode failure event carrying the error code as a string, whether the code was prefilled, and
 * the form context.
 */
package ru.mibetec.model.analytics.events

import ru.mibetec.model.analytics.AnalyticsParam
import ru.mibetec.model.analytics.events.OrderFormEvents.FormContext

class PromocodeErrorEvent(
    @AnalyticsParam("context") val context: FormContext,
    @AnalyticsParam("was_prefilled") val wasPrefilled: Boolean,
    @AnalyticsParam("error_code") val errorCode: String,
) : Event("orderForm_promocode_error")
