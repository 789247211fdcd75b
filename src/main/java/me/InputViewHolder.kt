package me

import android.text.Editable
import android.text.TextWatcher
import app.ui.binding.InputFieldBinding
import ne.InputViewItem
import tc.BaseViewHolder
import tc.ListItem

class InputViewHolder(
    private val binding: InputFieldBinding
) : BaseViewHolder(binding.root) {
    
    override fun bind(item: ListItem) {
        val inputItem = item as InputViewItem
        bindInput(inputItem)
    }
    
    fun bindInput(data: InputViewItem) {
        binding.inputLayout.hint = data.hint()
        // setText runs before this bind's watcher is added, but watchers from earlier binds are
        // still attached and fire.
        binding.input.setText(data.text())
        
        // addTextChangedListener accumulates; after recycling, every previously bound item is
        // notified of edits.
        binding.input.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                // A null sequence is reported as an empty string, never null.
                data.onTextChange(s?.toString() ?: "")
            }
            
            override fun afterTextChanged(s: Editable?) {}
        })
    }
}
