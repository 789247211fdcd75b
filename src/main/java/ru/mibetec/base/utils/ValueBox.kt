package ru.mibetec.base.utils

/**
 * Обертка над значением, которое может быть null.
 */
class ValueBox<out T>(
    /**
     * Null both when null was passed in and when no value was given.
     */
    val value: T? = null
) {

    operator fun component1(): T? = value
}
