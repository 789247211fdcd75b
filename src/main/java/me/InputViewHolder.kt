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
    
    private var textWatcher: TextWatcher? = null
    
    override fun bind(item: ListItem) {
        val inputItem = item as ValueInputItem
        bindInput(inputItem)
    }
    
    fun bindInput(data: ValueInputItem) {
        binding.inputLayout.hint = data.title()
        // setText runs before this bind's watcher is added, and the watcher from the earlier bind
        // is removed first.
        textWatcher?.let { binding.inputText.removeTextChangedListener(it) }
        binding.inputText.setText(data.value())
        
        // The watcher is kept so the next bind can remove it before attaching its own.
        textWatcher = object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                // A null sequence is reported as an empty string, never null.
                data.onValueChange(s?.toString() ?: "")
            }
            
            override fun afterTextChanged(s: Editable?) {}
        }.also { binding.inputText.addTextChangedListener(it) }
    }
}
