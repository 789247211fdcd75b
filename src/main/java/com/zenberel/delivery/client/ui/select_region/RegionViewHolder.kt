/*
 * Draws one region row, showing the name, a selection icon and a progress indicator from the bound
 * model, and hands that model to the click callback.
 */
package com.zenberel.delivery.client.ui.select_region

import android.view.View
import androidx.core.view.isVisible
import app.ui.binding.ImageProgressBinding
import recycler.BaseViewHolder
import recycler.ListItem

class RegionViewHolder(
    private val binding: ImageProgressBinding,
    private val onRegionClicked: (RegionViewModel) -> Unit,
) : BaseViewHolder(binding.root) {
    /**
     * Set on each bind; the listener set once in init reads it at tap time, so a reused holder
     * reports the item it was last bound to.
     */
    private lateinit var data: RegionViewModel

    init {
        binding.root.setOnClickListener { handleClick(it) }
    }

    override fun bind(item: ListItem) {
        bindRegion(item as RegionViewModel)
    }

    fun bindRegion(data: RegionViewModel) {
        this.data = data

        binding.message.text = data.region.regionName
        binding.icon.isVisible = data.isSelected
        binding.progress.isVisible = data.isLoading
    }

    private fun handleClick(view: View) {
        onRegionClicked(data)
    }
}
