package me

import app.ui.binding.SwitchRowBinding
import ne.RecentAddressViewItem
import tc.BaseViewHolder
import tc.ListItem

class CheckboxViewHolder(
    private val binding: SwitchRowBinding
) : BaseViewHolder(binding.root) {
    
    override fun bind(item: ListItem) {
        // Throws ClassCastException if the adapter binds any item that is not a
        // RecentAddressViewItem.
        val checkboxItem = item as RecentAddressViewItem
        bindCheckbox(checkboxItem)
    }
    
    fun bindCheckbox(data: RecentAddressViewItem) {
        binding.labelText.text = data.title()
        // Set before the listener is attached, so a recycled holder's old listener still fires for
        // this change.
        binding.toggleSwitch.isChecked = data.isChecked()
        
        // Replaces the previous listener, so only the currently bound item receives toggles.
        binding.toggleSwitch.setOnCheckedChangeListener { _, isChecked ->
            data.onCheckedChange(isChecked)
        }
    }
}
