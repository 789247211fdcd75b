/*
 * Extension factories that bind a property to a key of a JsonStorage2, as in var dark by
 * storage.booleanPreference("dark", false). Each factory builds the matching delegate class and
 * returns it typed as a ReadWriteProperty of the property's type.
 */
package com.talledor.base.jsonstorage

import kotlin.properties.ReadWriteProperty

/**
 * Setting the property from true to false calls onChange(true, false) after the new value is
 * stored.
 */
fun JsonStorage2.booleanPreference(
    key: String,
    defaultValue: Boolean,
    onChange: ((Boolean, Boolean) -> Unit)? = null,
    onRead: ((Boolean) -> Unit)? = null
) = BooleanPreference(
    this,
    key,
    defaultValue,
    onChange,
    onRead
) as ReadWriteProperty<Any?, Boolean>

/**
 * Writing 3 and then 5 calls onChange(old, 3) and then onChange(3, 5).
 */
fun JsonStorage2.intPreference(
    key: String,
    defaultValue: Int,
    onChange: ((Int, Int) -> Unit)? = null,
    onRead: ((Int) -> Unit)? = null
) = IntPreference(this, key, defaultValue, onChange, onRead) as ReadWriteProperty<Any?, Int>

fun JsonStorage2.longPreference(
    key: String,
    defaultValue: Long,
    onChange: ((Long, Long) -> Unit)? = null,
    onRead: ((Long) -> Unit)? = null
) = LongPreference(this, key, defaultValue, onChange, onRead) as ReadWriteProperty<Any?, Long>

/**
 * Unlike the non-null factories, the nullable ones take no defaultValue and give a property of
 * nullable type.
 */
fun JsonStorage2.nullableFloatPreference(
    key: String,
    onChange: ((Float?, Float?) -> Unit)? = null,
    onRead: ((Float?) -> Unit)? = null
) = NullableFloatPreference(this, key, onChange, onRead) as ReadWriteProperty<Any?, Float?>

fun JsonStorage2.nullableLongPreference(
    key: String,
    onChange: ((Long?, Long?) -> Unit)? = null,
    onRead: ((Long?) -> Unit)? = null
) = NullableLongPreference(this, key, onChange, onRead) as ReadWriteProperty<Any?, Long?>

fun JsonStorage2.nullableIntPreference(
    key: String,
    onChange: ((Int?, Int?) -> Unit)? = null,
    onRead: ((Int?) -> Unit)? = null
) = NullableIntPreference(this, key, onChange, onRead) as ReadWriteProperty<Any?, Int?>

fun JsonStorage2.nullableBooleanPreference(
    key: String,
    onChange: ((Boolean?, Boolean?) -> Unit)? = null,
    onRead: ((Boolean?) -> Unit)? = null
) = NullableBooleanPreference(this, key, onChange, onRead) as ReadWriteProperty<Any?, Boolean?>

/**
 * The non-null string variant needs defaultValue so that reads always have a String to return.
 */
fun JsonStorage2.stringPreference(
    key: String,
    defaultValue: String,
    onChange: ((String, String) -> Unit)? = null,
    onRead: ((String) -> Unit)? = null
) = StringPreference(this, key, defaultValue, onChange, onRead) as ReadWriteProperty<Any?, String>

/**
 * The unchecked casts erase T, so ObjectPreference works on Any?. toString turns a value into the
 * stored string and fromString rebuilds it. Because defaultValue may be null, the property is
 * typed T?, and a fromString result of another type is not checked here.
 */
@Suppress("UNCHECKED_CAST")
inline fun <reified T> JsonStorage2.objectPreference(
    key: String,
    noinline toString: (T) -> String?,
    noinline fromString: (String) -> T,
    defaultValue: T? = null,
    noinline onChange: ((T?, T?) -> Unit)? = null,
    noinline onRead: ((T?) -> Unit)? = null
) = ObjectPreference(this, key, defaultValue, toString as (Any?) -> String?, fromString as (String) -> Any, onChange as Change<Any?>?, onRead as OnGet<Any?>?) as ReadWriteProperty<Any?, T?>

/**
 * The nullable counterpart of stringPreference: no default, and the callbacks receive String?
 * values.
 */
fun JsonStorage2.nullableStringPreference(
    key: String,
    onChange: ((String?, String?) -> Unit)? = null,
    onRead: ((String?) -> Unit)? = null
) = NullableStringPreference(this, key, onChange, onRead) as ReadWriteProperty<Any?, String?>
