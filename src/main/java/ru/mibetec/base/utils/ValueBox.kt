package ru.mibetec.base.utils

/**
 * Обертка над значением, которое может быть null.
 */
class ValueBox(private val value: Any? = null) {
    /**
     * Returns null both when null was passed in and when no value was given.
     */
    fun getValue(): Any? {
        return value
    }
}
