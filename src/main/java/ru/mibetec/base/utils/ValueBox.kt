package ru.mibetec.base.utils

/**
 * Обертка над значением, которое может быть null.
 */
class ValueBox<out T>(private val value: T? = null) {
    /**
     * Returns null both when null was passed in and when no value was given.
     */
    fun getValue(): T? {
        return value
    }

    operator fun component1(): T? = value
}
