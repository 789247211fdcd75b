package ru.mibetec.model.analytics.events

import ru.mibetec.model.analytics.AnalyticsParam

/**
 * Нажата кнопка открытия адресной книжки на поле "телефон"
 */
class OrderFormPhoneContactBookTappedEvent(
    @field:AnalyticsParam("context")
    val context: OrderFormEvents.FormContext,
    @field:AnalyticsParam("point_index")
    val pointIndex: Int
) : Event("orderForm_phoneField_contactBook_tapped")
