package ru.mibetec.model.analytics.events

import ru.mibetec.model.analytics.AnalyticsParam

/**
 * Выбрана подсказка для поля "Что везем?"
 */
class OrderFormOrderMatterSuggestionSelectedEvent(
    @field:AnalyticsParam("context")
    val context: OrderFormEvents.FormContext,
    @field:AnalyticsParam("suggestion_index")
    val suggestionIndex: Int
) : Event("orderForm_orderMatterSuggestion_selected")
