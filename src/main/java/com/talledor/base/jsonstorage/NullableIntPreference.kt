/*
 * Binds a nullable Int property to one storage key, passing each value read to onGet and each
 * write's old and new values to onChange.
 */
package com.talledor.base.jsonstorage

class NullableIntPreference(
	private val storage: JsonStorage2,
	key: String,
	private val onChange: Change<Int?>?,
	private val onGet: OnGet<Int?>?
) : PreferenceDelegate<Int?>(key) {

	override fun readValue(key: String): Int? {
		return storage.getIntOrNull(key).also {
			onGet?.invoke(it)
		}
	}

	override fun writeValue(key: String, newValue: Int?) {
		val oldValue = storage.getIntOrNull(key)
		// Null removes the key instead of storing null.
		newValue?.let {
			storage.putInt(key, it)
		} ?: run {
			storage.remove(key)
		}
		onChange?.invoke(oldValue, newValue)
	}
}
