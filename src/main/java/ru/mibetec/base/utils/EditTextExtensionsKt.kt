package ru.mibetec.base.utils

import android.widget.EditText
import io.reactivex.Observable
import io.reactivex.ObservableEmitter
import schedulers.SchedulerProvider

/**
 * Возвращает observable, изменения которого транслируют текущий текст, заданный в [EditText].

 * [Observable.subscribe] вызывается при старте подписки.
 * [Observer.onNext] вызывается когда текст, задаваемый в [EditText] меняется с флагом
 * [TextWatcher.onTextChanged]
 */
fun EditText.textChanges(): Observable<CharSequence> {
    // The watcher is added per subscription, and subscribeOn makes that happen on the main thread,
    // where EditText listeners must be added.
    return Observable.create<CharSequence> { emitter -> attachWatcher(this, emitter) }
        .subscribeOn(SchedulerProvider.mainThread())
}

private fun attachWatcher(editText: EditText, emitter: ObservableEmitter<CharSequence>) {
    // The emitter gets no disposable here, so the watcher's own isDisposed check governs emission.
    editText.addTextChangedListener(TextWatcherEmitter(emitter, editText))
}
