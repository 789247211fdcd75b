/*
 * Formats a phone EditText as it changes. The mask normalizes each edit and formats it again, the
 * result is written back if it differs, and the listener gets a completeness flag.
 */
package ru.mibetec.base.formatter.phone.local

import android.text.Editable
import android.text.TextWatcher
import android.widget.EditText
import app.phone.BasePhoneMask

/**
 * Told of every edit of a phone field: whether the number is [complete], the number as digits
 * with the country prefix ([normalized]) and as shown in the field ([formatted]).
 */
interface PhoneTextListener {
    fun onTextChanged(complete: Boolean, normalized: String, formatted: String)
}

/**
 * Keeps [editText] formatted with this mask while the user types, the caret at the end, and
 * reports each change to [listener].
 */
fun BasePhoneMask.attachPhoneFormatter(editText: EditText, listener: PhoneTextListener) {
    editText.addTextChangedListener(object : TextWatcher {
        private var selfChange = false

        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) = Unit

        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) = Unit

        override fun afterTextChanged(s: Editable?) {
            // setText below calls this watcher again synchronously, and that nested call returns
            // here.
            if (selfChange) return
            val input = s?.toString().orEmpty()
            val normalized = formatInput(input).orEmpty()
            // When formatInput gives null or an empty string, the field is cleared.
            val formatted = if (normalized.isEmpty()) "" else formatDigits(normalized).orEmpty()
            // Text that is already formatted is left alone, so the caret stays where the user put
            // it.
            if (formatted != input) {
                // The field is rewritten only here; the guard keeps this rewrite from reporting twice.
                selfChange = true
                editText.setText(formatted)
                editText.setSelection(formatted.length)
                selfChange = false
            }
            // Complete means exactly the prefix length plus digitCount characters; with a
            // 2-character prefix and 10 digits, that is 12 characters.
            listener.onTextChanged(normalized.length == prefix.length + digitCount, normalized, formatted)
        }
    })
}
