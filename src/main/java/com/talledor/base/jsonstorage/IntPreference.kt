/*
 * Backs an Int property with one storage key, in the same way as the Boolean delegate:
 * defaultValue for a missing key, onRead on reads and onChange on writes.
 */
package com.talledor.base.jsonstorage

internal class IntPreference(
    private val storage: JsonStorage2,
    key: String,
    private val defaultValue: Int,
    private val onChange: ((oldValue: Int, newValue: Int) -> Unit)?,
    private val onRead: ((Int) -> Unit)?
) : PreferenceDelegate<Int>(key) {

    override fun writeValue(key: String, value: Int) {
        // Taken before putInt, so writing 7 over a missing key calls onChange(defaultValue, 7).
        val oldValue = storage.getInt(key, defaultValue)
        storage.putInt(key, value)
        onChange?.invoke(oldValue, value)
    }

    override fun readValue(key: String): Int =
        storage.getInt(key, defaultValue)
            .also { onRead?.invoke(it) }
}
