/*
 * Replaces only the delivery interval of an address record, building it from two shared start and
 * end holders.
 */
package ru.mibetec.model.compose_order.local

import kotlin.jvm.internal.Ref
import org.joda.time.LocalDateTime

internal class AdjustDeliveryIntervalUpdate(
    private val adjustedStart: Ref.ObjectRef<LocalDateTime>,
    private val adjustedEnd: Ref.ObjectRef<LocalDateTime>
) : (ComposeAddressData) -> ComposeAddressData {

    override operator fun invoke(oldData: ComposeAddressData): ComposeAddressData {
        // The holders are read each time the update runs, so values written to them after
        // construction are used.
        return oldData.copy(
            deliveryInterval = DeliveryInterval(adjustedStart.element, adjustedEnd.element)
        )
    }
}
