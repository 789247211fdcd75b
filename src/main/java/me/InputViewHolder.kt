package me

import android.text.Editable
import android.text.TextWatcher
import app.ui.binding.InputFieldBinding
import app.ui.items.ValueInputItem
import recycler.BaseViewHolder
import recycler.ListItem

class InputViewHolder(
    private val binding: InputFieldBinding
) : BaseViewHolder(binding.root) {
    
    override fun bind(item: ListItem) {
        val inputItem = item as ValueInputItem
        bindInput(inputItem)
    }
    
    fun bindInput(data: ValueInputItem) {
        binding.inputLayout.hint = data.title()
        // setText runs before this bind's watcher is added, but watchers from earlier binds are
        // still attached and fire.
        binding.inputText.setText(data.value())
        
        // addTextChangedListener accumulates; after recycling, every previously bound item is
        // notified of edits.
        binding.inputText.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                // A null sequence is reported as an empty string, never null.
                data.onValueChange(s?.toString() ?: "")
            }
            
            override fun afterTextChanged(s: Editable?) {}
        })
    }
}
