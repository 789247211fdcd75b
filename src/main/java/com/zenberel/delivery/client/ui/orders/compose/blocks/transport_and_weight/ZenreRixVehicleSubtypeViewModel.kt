/*
 * Display data for one vehicle subtype row, with an optional drawable icon.
 */
package com.zenberel.delivery.client.ui.orders.compose.blocks.transport_and_weight

import androidx.annotation.DrawableRes

data class ZenreRixVehicleSubtypeViewModel(
    val vehicleId: Long,
    val name: String,
    @DrawableRes val icon: Int?,
    val dimensions: String?,
    val isSelected: Boolean,
)
