/*
 * Reads and writes nullable floats in JsonStorage2, reporting each read to onGet and each write to
 * onChange.
 */
package com.talledor.base.jsonstorage

class NullableFloatPreference(
	private val storage: JsonStorage2,
	key: String,
	private val onChange: Change<Float?>?,
	private val onGet: OnGet<Float?>?
) : PreferenceDelegate<Float?>(key) {

	/**
	 * onGet sees every read, including null for an absent key.
	 */
	override fun readValue(key: String): Float? {
		return storage.getFloatOrNull(key).also {
			onGet?.invoke(it)
		}
	}

	override fun writeValue(key: String, newValue: Float?) {
		// Old value is read before the write; absent keys give null to onChange.
		val oldValue = storage.getFloatOrNull(key)
		newValue?.let {
			storage.putFloat(key, it)
		} ?: run {
			// Null is never stored; the key is removed, so later reads return null.
			storage.remove(key)
		}
		// Runs on every write, with no equality check. Writing 2.5 over an absent key gives
		// onChange(null, 2.5), and writing 2.5 again gives (2.5, 2.5).
		onChange?.invoke(oldValue, newValue)
	}
}
