/*
 * Maps a Matter to an OrderMatter and throws a NullPointerException when the name is null, empty
 * or blank.
 */
package app.order.composeinfo

import ru.mibetec.model.compose_order_info.local.OrderMatter

internal fun Matter.mapMatter() = OrderMatter(
    matterName = matter.takeIf { !it.isNullOrBlank() }!!,
)
