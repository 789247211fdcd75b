package ru.mibetec.base.utils

import io.reactivex.disposables.Disposable

/**
 * Вызов extension функции заглушкой избавляет от предупреждений IDEA об ошибочно возвращаемом значении
 */
fun Disposable.ignoreDisposable() {
}
