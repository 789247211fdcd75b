/*
 * Wraps one ZenreRixDataRecord with its local id, origin, optional reference order id and last
 * update time.
 */
package app.zenrerix

import org.joda.time.DateTime

import ru.mibetec.model.compose_order.local.ZenreRixOrigin

data class ZenreRixFormRecord(
    val localId: Long,
    val origin: ZenreRixOrigin,
    val referenceOrderId: Long?,
    val lastUpdate: DateTime,
    val data: ZenreRixDataRecord
)
