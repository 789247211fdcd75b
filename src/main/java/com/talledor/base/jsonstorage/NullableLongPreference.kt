/*
 * Binds a nullable Long property to one storage key, passing each value read to onGet and each
 * write's old and new values to onChange.
 */
package com.talledor.base.jsonstorage

class NullableLongPreference(
	private val storage: JsonStorage2,
	key: String,
	private val onChange: Change<Long?>?,
	private val onGet: OnGet<Long?>?
) : PreferenceDelegate<Long?>(key) {

	override fun readValue(key: String): Long? {
		return storage.getLongOrNull(key).also {
			onGet?.invoke(it)
		}
	}

	override fun writeValue(key: String, newValue: Long?) {
		val oldValue = storage.getLongOrNull(key)
		// Null removes the key instead of storing null.
		newValue?.let {
			storage.putLong(key, it)
		} ?: run {
			storage.remove(key)
		}
		onChange?.invoke(oldValue, newValue)
	}
}
