package com.talledor.base.jsonstorage

import kotlin.properties.ReadOnlyProperty

/**
 * A string id kept under key: the first read stores defaultValue (e.g. a random UUID) when the key
 * is absent, so later reads and later launches get the same id until the storage is cleared.
 */
fun JsonStorage2.uuidPreference(
    key: String,
    defaultValue: String
): ReadOnlyProperty<Any?, String> = ReadOnlyProperty { _, _ ->
    getStringOrNull(key) ?: defaultValue.also { putString(key, it) }
}
