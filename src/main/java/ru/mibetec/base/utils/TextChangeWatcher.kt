/*
 * Hands the complete text to the listener as a String after each edit and leaves the before and
 * during callbacks empty.
 */
package ru.mibetec.base.utils

import android.text.Editable
import android.text.TextWatcher

/**
 * Обработчик, передающий новый текст после его изменения.
 */
class TextChangeWatcher(private val onTextChangedListener: (String) -> Unit) : TextWatcher {

    override fun afterTextChanged(s: Editable) {
        // Runs after the Editable has been updated, so the listener receives the final text of the
        // edit.
        onTextChangedListener(s.toString())
    }

    override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {

    }

    override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {

    }
}
