/*
 * Backs a Boolean property with one storage key, falling back to defaultValue, reporting reads to
 * onRead and reporting writes to onChange.
 */
package com.talledor.base.jsonstorage

internal class BooleanPreference(
    private val storage: JsonStorage2,
    key: String,
    private val defaultValue: Boolean,
    private val onChange: ((oldValue: Boolean, newValue: Boolean) -> Unit)?,
    private val onRead: ((Boolean) -> Unit)?
) : PreferenceDelegate<Boolean>(key) {

    override fun writeValue(key: String, value: Boolean) {
        // The old value is read before putBoolean so onChange gets the previous value; a missing
        // key reports defaultValue as the old value.
        val oldValue = storage.getBoolean(key, defaultValue)
        storage.putBoolean(key, value)
        onChange?.invoke(oldValue, value)
    }

    override fun readValue(key: String): Boolean =
        storage.getBoolean(key, defaultValue)
            .also { onRead?.invoke(it) }
}
