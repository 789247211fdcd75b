package me

import app.ui.binding.TwoTextBinding2
import ne.ButtonViewItem
import tc.BaseViewHolder
import tc.ListItem

class ButtonViewHolder(
    private val binding: TwoTextBinding2
) : BaseViewHolder(binding.root) {
    
    override fun bind(item: ListItem) {
        val buttonItem = item as ButtonViewItem
        bindButton(buttonItem)
    }
    
    fun bindButton(data: ButtonViewItem) {
        // The title goes to secondText and the subtitle to firstText.
        binding.secondText.text = data.title()
        binding.firstText.text = data.subtitle()
        
        // Replaces the click listener from any earlier bind, so clicks reach only the current
        // item.
        binding.root.setOnClickListener { 
            data.onClick() 
        }
    }
}
