/*
 * Wraps an ObjectPreference, whose callbacks take untyped values, and exposes it as a typed
 * PreferenceDelegate. Every read and write is forwarded to it.
 */
package com.talledor.base.jsonstorage

/**
 * A typed [ObjectPreference]: the value is kept as text written by [toString] and read back by
 * [fromString].
 */
@Suppress("UNCHECKED_CAST")
open class JsonStorageDelegate<T : Any>(
    storage: JsonStorage2,
    key: String,
    defaultValue: T?,
    toString: (T) -> String,
    fromString: (String) -> T,
    onChange: ((Any?, Any?) -> Any?)?,
    onGet: ((T?) -> Unit)?
) : PreferenceDelegate<T?>(key) {

    /**
     * These lambdas adapt the types. toString is skipped for null, onChange is wrapped to return
     * Unit, and onGet receives the value cast to T?.
     */
    private val preference = ObjectPreference(
        storage,
        key,
        defaultValue,
        { value -> value?.let { toString(it as T) } },
        fromString,
        onChange?.let { change -> { oldValue: Any?, newValue: Any? -> change(oldValue, newValue); Unit } },
        onGet?.let { get -> { value: Any? -> get(value as T?) } }
    )

    /**
     * The cast is unchecked, so a stored value of another type fails only where it is later used
     * as T.
     */
    override fun readValue(key: String): T? = preference.readValue(key) as T?

    override fun writeValue(key: String, value: T?) = preference.writeValue(key, value)
}
