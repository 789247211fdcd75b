/*
 * Binds any object to a string entry, parsing it with fromString on read and converting it with
 * toString on write, and reports reads to onGet and writes to onChange.
 */
package com.talledor.base.jsonstorage

open class ObjectPreference(
	private val storage: JsonStorage2,
	key: String,
	private val defaultValue: Any?,
	private val toString: (Any?) -> String?,
	private val fromString: (String) -> Any,
	private val onChange: Change<Any?>?,
	private val onGet: OnGet<Any?>?
) : PreferenceDelegate<Any?>(key) {

	override fun readValue(key: String): Any? {
		return (storage.getStringOrNull(key)?.let(fromString)?.let {
			it
		} ?: run {
			// store default value
			defaultValue?.also {
				// For an absent key, a non-null default is stored unless toString gives null; the
				// default is returned either way.
				toString.invoke(it)?.also { toStore ->
					storage.putString(key, toStore)
				}
			}
			defaultValue
		}).also { onGet?.invoke(it) }
	}

	override fun writeValue(key: String, newValue: Any?) {
		val oldVal = storage.getStringOrNull(key)?.let(fromString)
		val toStore = newValue?.let(toString)
		// A null newValue, or a null result from toString, removes the key.
		toStore?.let { storage.putString(key, it) } ?: run {
			storage.remove(key)
		}
		onChange?.invoke(oldVal, newValue)
	}
}
