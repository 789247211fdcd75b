/*
 * Collects the maintenance notice's string resource ids, so callers pass these ints to resource
 * lookups.
 */
package ru.mibetec.client.ui.maintenance_mode

import com.zenberel.delivery.client.R

/**
 * Strings of the maintenance notice.
 */
object StringKeys {
    val title = R.string.maintenance_title
    val subtitle = R.string.maintenance_subtitle
    val optionalText = R.string.maintenance_optional_text
    val createOrderButton = R.string.maintenance_create_order_button
    val startButton = R.string.maintenance_start_button
}
