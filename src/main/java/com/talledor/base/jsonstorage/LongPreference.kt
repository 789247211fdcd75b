/*
 * Binds a Long property to one storage key, passing each value read to onGet and each write's old
 * and new values to onChange.
 */
package com.talledor.base.jsonstorage

class LongPreference(
	private val storage: JsonStorage2,
	key: String,
	private val defaultValue: Long,
	private val onChange: Change<Long>?,
	private val onGet: OnGet<Long>?
) : PreferenceDelegate<Long>(key) {

	override fun readValue(key: String): Long {
		val value = storage.getLong(key, defaultValue)
		onGet?.invoke(value)
		return value
	}

	override fun writeValue(key: String, newValue: Long) {
		// Read before the put so that onChange gets the prior value.
		val oldValue = storage.getLong(key, defaultValue)
		storage.putLong(key, newValue)
		onChange?.invoke(oldValue, newValue)
	}
}
