package ru.mibetec.model.analytics.events

import ru.mibetec.model.analytics.AnalyticsParam

/**
 * Нажата кнопка очистки заказа
 */
class OrderFormClearedEvent(
    @field:AnalyticsParam("context")
    val context: OrderFormEvents.FormContext,
) : Event("orderForm_cleared")
