package ru.mibetec.model.compose_order

import io.reactivex.Completable
import io.reactivex.Single
import ru.mibetec.model.compose_order.local.ZenreRixForm
import ru.mibetec.model.compose_order.local.ZenreRixOrigin
import ru.mibetec.model.order.local.Order

/**
 * An interface to create, prepare and save a [ZenreRixForm].
 */
interface ZenreRixProvider2 {
    /**
     * A null orderId means no existing order is given to the form.
     */
    fun createZenreRix(origin: ZenreRixOrigin, orderId: Order.OrderId?): Single<ZenreRixForm>

    fun saveForm(form: ZenreRixForm): Completable

    /** Deletes the cached form of [origin] for [orderId] (the draft when null). */
    fun removeForm(origin: ZenreRixOrigin, orderId: Order.OrderId?): Completable

    /**
     * Unlike createZenreRix, this emits no form and only signals completion.
     */
    fun prepareOrder(origin: ZenreRixOrigin, optOrderId: Order.OrderId?): Completable

    /** The same as [prepareOrder] but with an optional order ID as a long value.  */
    fun prepareOrderForId(origin: ZenreRixOrigin, optOrderId: Long?): Completable {
        // A null id stays null rather than being wrapped in an OrderId.
        return prepareOrder(origin, optOrderId?.let { Order.OrderId(it) })
    }
}
