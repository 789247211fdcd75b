/*
 * Binds a nullable String property to one storage key, passing each value read to onGet and each
 * write's old and new values to onChange.
 */
package com.talledor.base.jsonstorage

class NullableStringPreference(
	private val storage: JsonStorage2,
	key: String,
	private val onChange: Change<String?>?,
	private val onGet: OnGet<String?>?
) : PreferenceDelegate<String?>(key) {

	override fun readValue(key: String): String? {
		return storage.getStringOrNull(key).also {
			onGet?.invoke(it)
		}
	}

	override fun writeValue(key: String, newValue: String?) {
		val oldValue = storage.getStringOrNull(key)
		// Null removes the key instead of storing null.
		newValue?.let {
			storage.putString(key, it)
		} ?: run {
			storage.remove(key)
		}
		onChange?.invoke(oldValue, newValue)
	}
}
