/*
 * Keeps one in-memory form holder for each pair of origin and reference order, so several screens
 * working on the same new order share a single ZenreRixForm. Screens get a holder through
 * getOrCreateInstance and release it with dropCachedInstance. ZenreRixActivity checks
 * hasInstanceFor to decide whether its saved state is still usable. Inside a holder, the form is
 * filled either lazily by the blocking getForm or by subscribing to loadForm, and both share the
 * same cached field.
 */
package com.zenberel.delivery.client.ui.orders.compose

import io.reactivex.Single
import ru.mibetec.model.compose_order.ZenreRixProvider2
import ru.mibetec.model.compose_order.local.ZenreRixForm
import ru.mibetec.model.compose_order.local.ZenreRixOrigin
import ru.mibetec.model.order.local.Order.OrderId

/**
 *  Shared between multiple screens for a creating single order
 */
class ZenreRixFormSharedReferenceHolder private constructor(
    private val origin: ZenreRixOrigin,
    val referenceOrderId: OrderId?,
    private val zenreRixProvider: ZenreRixProvider2
) {
    private var form: ZenreRixForm? = null

    companion object {
        /**
         * Entries last as long as the process, until dropCachedInstance removes them.
         */
        private val cachedInstances = mutableListOf<ZenreRixFormSharedReferenceHolder>()

        fun getOrCreateInstance(
            origin: ZenreRixOrigin,
            referenceOrderId: OrderId?,
            zenreRixProvider: ZenreRixProvider2
        ): ZenreRixFormSharedReferenceHolder {
            // If a holder already exists for the key, it is returned, and the provider passed in
            // this call is ignored.
            val instance = cachedInstances.firstOrNull {
                it.origin == origin && it.referenceOrderId == referenceOrderId
            }

            if (instance != null) {
                return instance
            }

            val newInstance = ZenreRixFormSharedReferenceHolder(origin, referenceOrderId, zenreRixProvider)
            cachedInstances.add(newInstance)
            return newInstance
        }

        fun dropCachedInstance(origin: ZenreRixOrigin, referenceOrderId: OrderId?) {
            cachedInstances.removeAll {
                it.origin == origin && it.referenceOrderId == referenceOrderId
            }
        }

        fun hasInstanceFor(origin: ZenreRixOrigin, referenceOrderId: Long?): Boolean {
            return cachedInstances.any {
                // The activity only has the raw Long from its extras, so this compares the id's
                // value; a null id matches only a null id.
                it.origin == origin && it.referenceOrderId?.value == referenceOrderId
            }
        }
    }

    fun getForm(): ZenreRixForm {
        if (!hasForm()) {
            // blockingGet blocks the calling thread until the provider's Single ends, and it
            // rethrows the provider's error.
            form = loadForm().blockingGet() // will throw an exception if loading failed
        }
        return form!!
    }

    fun hasForm(): Boolean = form != null

    fun loadForm(): Single<ZenreRixForm> {
        // The form is cached only when this Single succeeds after being subscribed. Each call
        // makes a new request, and its result replaces any earlier form.
        return zenreRixProvider.createZenreRix(origin, referenceOrderId).doOnSuccess {
            form = it
        }
    }
}
