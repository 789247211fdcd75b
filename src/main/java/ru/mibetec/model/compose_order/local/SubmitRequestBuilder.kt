/*
 * Turns order data and a form's dependencies into the reactive call that submits the order.
 * Invoked with advertising info, it picks a request builder by the order's form type: the short
 * request for HYPERLOCAL, the light request for SAME_DAY, and the full request for any other type.
 * Every builder gets the same settings, phone formatting, time zone, and the current attribution's
 * media source and campaign. Both of those are null when there is no current attribution.
 */
package ru.mibetec.model.compose_order.local

import io.reactivex.SingleSource
import compose.order.request.ZenreRixMapper
import compose.order.request.ZenreRixResponse
import ru.mibetec.base.model.order.OrderFormType

/**
 * The class is used to build order request and to return proper part of API procedure
 */
class SubmitRequestBuilder(
    private val orderData: ZenreRixData,
    private val form: ZenreRixForm
) : (AdvertisingInfo) -> SingleSource<ZenreRixResponse> {
    override fun invoke(
        advertisingInfo: AdvertisingInfo
    ): SingleSource<ZenreRixResponse> = when (orderData.formType) {
        OrderFormType.HYPERLOCAL -> form.api.let {
            val request = ZenreRixMapper.buildShortRequest(
                form.settings,
                orderData,
                advertisingInfo,
                form.phoneFormatUtils,
                form.timeZone,
                form.attributionProvider.currentAttribution?.mediaSource,
                form.attributionProvider.currentAttribution?.campaign
            )

            // Only EDIT goes to the edit endpoint; NEW and CLONE both create a new order.
            if (form.origin == ZenreRixOrigin.EDIT) {
                it.editOder(request)
            } else {
                it.createOrder(request)
            }
        }
        OrderFormType.SAME_DAY -> form.api.let {
            val request = ZenreRixMapper.buildLightRequest(
                form.settings,
                orderData,
                advertisingInfo,
                form.phoneFormatUtils,
                form.timeZone,
                form.attributionProvider.currentAttribution?.mediaSource,
                form.attributionProvider.currentAttribution?.campaign
                )

            if (form.origin == ZenreRixOrigin.EDIT) {
                it.editOder(request)
            } else {
                it.createOrder(request)
            }
        }
        else -> form.api.let {
            val request = ZenreRixMapper.buildRequest(
                form.settings,
                orderData,
                advertisingInfo,
                form.phoneFormatUtils,
                form.timeZone,
                form.attributionProvider.currentAttribution?.mediaSource,
                form.attributionProvider.currentAttribution?.campaign
            )

            if (form.origin == ZenreRixOrigin.EDIT) {
                it.editOder(request)
            } else {
                it.createOrder(request)
            }
        }
    }
}
