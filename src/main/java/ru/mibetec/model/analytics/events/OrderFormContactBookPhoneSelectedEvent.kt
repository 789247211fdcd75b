package ru.mibetec.model.analytics.events

import ru.mibetec.model.analytics.AnalyticsParam

/**
 * Телефон из адресной книги выбран успешно
 */
class OrderFormContactBookPhoneSelectedEvent(
    @field:AnalyticsParam("context")
    val context: OrderFormEvents.FormContext,
    @field:AnalyticsParam("point_index")
    val pointIndex: Int
) : Event("orderForm_contactBook_phone_selected")
