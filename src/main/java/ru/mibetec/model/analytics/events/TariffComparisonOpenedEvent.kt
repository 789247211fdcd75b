/*
 * Reports the order-form tariff comparison being opened; the form type goes under the "tariff" key
 * and the opening action under "action", with Event's default targets.
 */
package ru.mibetec.model.analytics.events

import ru.mibetec.model.analytics.AnalyticsParam
import ru.mibetec.model.analytics.events.OrderFormEvents.FormContext
import ru.mibetec.model.analytics.events.OrderFormEvents.FormType
import ru.mibetec.model.analytics.events.OrderFormEvents.SyveViaOpenAction

class TariffComparisonOpenedEvent(
    @AnalyticsParam("context") val context: FormContext,
    @AnalyticsParam("tariff") val formType: FormType,
    @AnalyticsParam("action") val action: SyveViaOpenAction
) : Event("orderForm_tariffComparison_opened")
