/*
 * Shows one vehicle subtype row with an optional icon, a subtitle and a name, and a highlighted
 * background when it is selected. The row layout is inflated into this frame and kept in
 * vehicleTypeContainerFl.
 */
package com.zenberel.delivery.client.ui.orders.compose.blocks.transport_and_weight

import android.content.Context
import android.view.LayoutInflater
import android.widget.FrameLayout
import android.widget.LinearLayout
import androidx.core.content.res.ResourcesCompat
import app.ui.binding.IconTextRowBinding
import app.resources.DrawableIds

class VehicleTypeItemView(
    context: Context,
    icon: Int?,
    subtitle: String?,
    name: String?,
    isSelected: Boolean,
) : FrameLayout(context) {

    var vehicleTypeContainerFl : LinearLayout

    init {
        val binding = IconTextRowBinding.inflate(LayoutInflater.from(context), this, true)

        vehicleTypeContainerFl = binding.rowLayout

        icon?.let {
            binding.avatarImage.setImageDrawable(
                ResourcesCompat.getDrawable(resources, it, null))
        }
        binding.subtitleText.text = subtitle
        binding.nameText.text = name

        // Only a selected row gets a background drawable; passing null clears any background, so
        // rows that are not selected stay plain.
        val bgSelectedDrawable = if (isSelected) {
            ResourcesCompat.getDrawable(resources, DrawableIds.bg_vehicle_type_subtype_selected, null)
        } else {
            null
        }
        vehicleTypeContainerFl.setBackground(bgSelectedDrawable)
    }
}
