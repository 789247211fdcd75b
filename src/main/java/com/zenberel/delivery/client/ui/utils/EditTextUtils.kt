/*
 * Keeps a space-prefixed suffix glued to the end of an EditText's content. A TextWatcher remembers
 * the last accepted text in a captured variable. afterTextChanged either accepts an edit or
 * rewrites the field from that variable. beforeTextChanged flags edits that start inside the
 * suffix, and the next afterTextChanged reverts them.
 */
package com.zenberel.delivery.client.ui.utils

import android.text.Editable
import android.text.Selection
import android.text.TextWatcher
import android.widget.EditText

fun EditText.addSuffix(suffix: String) {
    val formattedSuffix = " $suffix"
    var text = ""
    var ignoreChange = false

    // Puts the cursor just before the suffix so typing goes into the value. With suffix "kg" and
    // content "12 kg", the cursor lands at 2.
    val setCursorPosition = {
        if (this.editableText.length >= formattedSuffix.length)
            Selection.setSelection(this.editableText, this.editableText.length - formattedSuffix.length)
    }
    // setText re-enters this watcher, and the restored text then normally reaches the else branch
    // unchanged.
    val setEditText = {
        this.setText(text)
        setCursorPosition()
    }

    addTextChangedListener(object : TextWatcher {
        override fun afterTextChanged(editable: Editable?) {
            val s = editable.toString()
            when {
                ignoreChange -> {
                    ignoreChange = false
                    setEditText()
                }
                text.isNotEmpty() && s.length < text.length && !s.contains(formattedSuffix) -> {
                    // protect from deletion suffix
                    setEditText()
                }
                // Typing "5" into an empty field with suffix "kg" stores "5 kg" and leaves the
                // cursor at 1.
                s.isNotEmpty() && !s.contains(formattedSuffix) -> {
                    // add a suffix when a first letter typed
                    text = s + formattedSuffix
                    setEditText()
                }
                // This happens when the value has been erased and only " kg" is left.
                s.indexOf(formattedSuffix) == 0 -> {
                    // if suffix appears on first position, drop it
                    text = ""
                    setEditText()
                }
                else -> {
                    text = s
                }
            }
        }

        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            // With content "5 kg" (length 4) and suffix " kg" (length 3), any start from 2 to 4
            // sets the flag.
            if (s != null && s.length > 0 && start > s.length - formattedSuffix.length) {
                // Detect changes in suffix area to ignore it
                ignoreChange = true
            }
        }

        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

        }
    })
}
