/*
 * Binds a String property to one storage key, passing each value read to onGet and each write's
 * old and new values to onChange.
 */
package com.talledor.base.jsonstorage

class StringPreference(
	private val storage: JsonStorage2,
	key: String,
	private val defaultValue: String,
	private val onChange: Change<String>?,
	private val onGet: OnGet<String>?
) : PreferenceDelegate<String>(key) {

	override fun readValue(key: String): String {
		val value = storage.getString(key, defaultValue)
		onGet?.invoke(value)
		return value
	}

	override fun writeValue(key: String, newValue: String) {
		// Read before the put so that onChange gets the prior value, or the default when the key
		// is absent.
		val oldValue = storage.getString(key, defaultValue)
		storage.putString(key, newValue)
		onChange?.invoke(oldValue, newValue)
	}
}
