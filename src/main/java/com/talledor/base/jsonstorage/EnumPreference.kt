/*
 * Builds a property delegate that stores a typed value as a string label through a
 * NullableStringPreference. It converts with the two given functions on every read and write.
 */
package com.talledor.base.jsonstorage

import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty

/**
 * A nullable value (usually an enum) stored as its string label, e.g.
 * var type by storage.enumPreference("k", { it.label }, { Type.fromLabel(it) }).
 * Null removes the key; a stored label [fromLabel] does not know reads as null.
 */
fun <T : Any> JsonStorage2.enumPreference(
    key: String,
    toLabel: (T) -> String?,
    fromLabel: (String) -> T?
): ReadWriteProperty<Any?, T?> {
    // One label preference is made per delegate and shared by get and set, with both trailing
    // arguments null.
    val labelPreference = NullableStringPreference(this, key, null, null)
    return object : ReadWriteProperty<Any?, T?> {
        // An absent key yields null without calling fromLabel.
        override fun getValue(thisRef: Any?, property: KProperty<*>): T? =
            labelPreference.getValue(thisRef, property)?.let(fromLabel)

        override fun setValue(thisRef: Any?, property: KProperty<*>, value: T?) {
            // Null, or a value that toLabel maps to null, is passed on as a null label.
            labelPreference.setValue(thisRef, property, value?.let(toLabel))
        }
    }
}
