/*
 * Binds a title-subtitle item into a two-text row and forwards row taps to it.
 */
package me

import app.ui.binding.TwoTextBinding2
import app.ui.items.TitleSubtitleItem
import recycler.BaseViewHolder
import recycler.ListItem

class ButtonViewHolder(
    private val binding: TwoTextBinding2
) : BaseViewHolder(binding.root) {
    
    override fun bind(item: ListItem) {
        // Any other item type throws ClassCastException.
        val buttonItem = item as TitleSubtitleItem
        bindButton(buttonItem)
    }
    
    fun bindButton(data: TitleSubtitleItem) {
        // The title goes to secondText and the subtitle to firstText.
        binding.secondText.text = data.title()
        binding.firstText.text = data.subtitle()
        
        binding.root.setOnClickListener { 
            data.onClick() 
        }
    }
}
