package me

import app.ui.binding.SwitchRowBinding
import app.ui.items.TextInputItem
import recycler.BaseViewHolder
import recycler.ListItem

class CheckboxViewHolder(
    private val binding: SwitchRowBinding
) : BaseViewHolder(binding.root) {
    
    override fun bind(item: ListItem) {
        // Throws ClassCastException if the adapter binds any item that is not a
        // TextInputItem.
        val checkboxItem = item as TextInputItem
        bindCheckbox(checkboxItem)
    }
    
    fun bindCheckbox(data: TextInputItem) {
        binding.labelText.text = data.title()
        // Clear the recycled holder's old listener before setting the state, so it does not fire
        // for this change.
        binding.toggleSwitch.setOnCheckedChangeListener(null)
        binding.toggleSwitch.isChecked = data.value()
        
        // Replaces the previous listener, so only the currently bound item receives toggles.
        binding.toggleSwitch.setOnCheckedChangeListener { _, isChecked ->
            data.onValueChange(isChecked)
        }
    }
}
