/*
 * Bridges an EditText's text changes into an RxJava emitter. Each onTextChanged call pushes the
 * current text, and disposing removes this watcher from the EditText.
 */
package ru.mibetec.base.utils

import android.text.Editable
import android.text.TextWatcher
import android.widget.EditText
import io.reactivex.ObservableEmitter
import io.reactivex.android.MainThreadDisposable

/**
 * Обертка вокруг [TextWatcher], передающая изменения текста в [emitter].
 * Использует [MainThreadDisposable], чтобы снять слушатель при отписке.
 */
class TextWatcherEmitter(
    private val emitter: ObservableEmitter<CharSequence>,
    private val editText: EditText
) : MainThreadDisposable(), TextWatcher {

    /**
     * MainThreadDisposable runs this on the main thread, where view listeners must be changed.
     */
    override fun onDispose() {
        editText.removeTextChangedListener(this)
    }

    override fun afterTextChanged(s: Editable?) {}

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

    override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
        // Guards against a change that is delivered after disposal but before removal takes
        // effect.
        if (isDisposed) {
            return
        }
        emitter.onNext(s)
    }
}
