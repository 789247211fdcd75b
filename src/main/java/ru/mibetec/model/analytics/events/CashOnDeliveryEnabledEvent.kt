/*
 * Event for switching cash on delivery on at one order point, also reporting whether a cash
 * voucher is required under is_cod_cash_voucher_required.
 */
package ru.mibetec.model.analytics.events

import ru.mibetec.model.analytics.AnalyticsParam
import ru.mibetec.model.analytics.events.OrderFormEvents.FormContext

class CashOnDeliveryEnabledEvent(
    @AnalyticsParam("context") val context: FormContext,
    @AnalyticsParam("point_index") val pointIndex: Int,
    @AnalyticsParam("is_cod_cash_voucher_required") val codCashVoucherRequired: Boolean,
) : Event("orderForm_cashOnDelivery_enabled")
