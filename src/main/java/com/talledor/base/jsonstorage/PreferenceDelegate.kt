/*
 * Base for property delegates bound to one fixed key: the property's own name is ignored, and each
 * get or set of the property calls readValue or writeValue with that key.
 */
package com.talledor.base.jsonstorage

import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty

abstract class PreferenceDelegate<T : Any?>(
    private val key: String
) : ReadWriteProperty<Any?, T> {

    abstract fun writeValue(key: String, value: T)
    abstract fun readValue(key: String): T

    override fun getValue(thisRef: Any?, property: KProperty<*>): T = readValue(key)

    override fun setValue(thisRef: Any?, property: KProperty<*>, value: T) = writeValue(key, value)

}
