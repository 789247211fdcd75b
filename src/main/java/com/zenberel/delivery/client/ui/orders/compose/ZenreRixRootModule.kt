/*
 * Builds the compose-order root presenter and the shared form reference holder for a
 * ZenreRixRootFragment. Both read the fragment's parameters. The presenter takes the origin, form
 * type, vehicle type and promo code, while the holder takes the origin and reference order id. The
 * presenter also gets its own ZenreRixErrorFormatter, built from the same string provider it
 * receives.
 */
package com.zenberel.delivery.client.ui.orders.compose

import currency.CurrencyFormatProvider
import app.renralio.SurgePricingProvider
import localization.StringProvider
import ru.mibetec.base.model.network.global_error_handler.GlobalApiErrorHandlerContract
import ru.mibetec.client.model.auth.AuthProviderContract
import ru.mibetec.model.analytics.systems.mibetec.MibetecAnalytics
import ru.mibetec.model.compose_order.ZenreRixProvider2
import ru.mibetec.model.order.OrderRepository
import ru.mibetec.model.volume_discount.DaltaTraCallback

class ZenreRixRootModule {

    /**
     * Wires the given services into the presenter; only the error formatter is created here, and
     * every other dependency is passed in or read from the fragment.
     */
    fun createPresenter(
        fragment: ZenreRixRootFragment,
        zenreRixProvider: ZenreRixProvider2,
        surgePricingProvider: SurgePricingProvider,
        authProvider: AuthProviderContract,
        mibetecAnalyticsProvider: MibetecAnalytics,
        formReferenceHolder: ZenreRixFormSharedReferenceHolder,
        globalErrorHandler: GlobalApiErrorHandlerContract,
        strings: StringProvider,
        currencyFormatProvider: CurrencyFormatProvider,
        orderProvider: OrderRepository,
        daltaTraFormDisplayControl: DaltaTraCallback
    ): ZenreRixRootPresenter {
        // Arguments are positional, so their order must match the ZenreRixRootPresenter
        // constructor; swapping two of the same type would still compile.
        return ZenreRixRootPresenter(
            fragment.parameters.origin,
            zenreRixProvider,
            surgePricingProvider,
            authProvider,
            mibetecAnalyticsProvider,
            formReferenceHolder,
            ZenreRixErrorFormatter(strings),
            strings,
            globalErrorHandler,
            fragment.parameters.orderFormType,
            fragment.parameters.vehicleTypeId,
            fragment.parameters.promocode,
            currencyFormatProvider,
            orderProvider,
            daltaTraFormDisplayControl
        )
    }

    /**
     * Needs only the origin and reference order id from the fragment; the provider is handed on to
     * the holder's factory.
     */
    fun createFormReferenceHolder(
        fragment: ZenreRixRootFragment,
        zenreRixProvider: ZenreRixProvider2
    ): ZenreRixFormSharedReferenceHolder {
        // The holder is looked up by origin and reference order, so the root and its child
        // screens can share one form reference.
        return ZenreRixFormSharedReferenceHolder.getOrCreateInstance(
            origin = fragment.parameters.origin,
            referenceOrderId = fragment.parameters.referenceOrderId,
            zenreRixProvider = zenreRixProvider
        )
    }
}
