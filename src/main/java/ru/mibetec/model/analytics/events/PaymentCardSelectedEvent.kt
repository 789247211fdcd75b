/*
 * Event for picking a payment card, which reports the card only by its card_index plus the form
 * context.
 */
package ru.mibetec.model.analytics.events

import ru.mibetec.model.analytics.AnalyticsParam
import ru.mibetec.model.analytics.events.OrderFormEvents.FormContext

class PaymentCardSelectedEvent(
    @AnalyticsParam("context") val context: FormContext,
    @AnalyticsParam("card_index") val cardIndex: Int,
) : Event("orderForm_paymentCard_selected")
