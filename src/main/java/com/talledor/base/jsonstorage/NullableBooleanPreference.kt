/*
 * Binds a nullable Boolean property to one storage key, passing each value read to onGet and each
 * write's old and new values to onChange.
 */
package com.talledor.base.jsonstorage

class NullableBooleanPreference(
	private val storage: JsonStorage2,
	key: String,
	private val onChange: Change<Boolean?>?,
	private val onGet: OnGet<Boolean?>?
) : PreferenceDelegate<Boolean?>(key) {

	override fun readValue(key: String): Boolean? {
		return storage.getBooleanOrNull(key).also {
			onGet?.invoke(it)
		}
	}

	override fun writeValue(key: String, newValue: Boolean?) {
		val oldValue = storage.getBooleanOrNull(key)
		// Null removes the key instead of storing null.
		newValue?.let {
			storage.putBoolean(key, it)
		} ?: run {
			storage.remove(key)
		}
		onChange?.invoke(oldValue, newValue)
	}
}
