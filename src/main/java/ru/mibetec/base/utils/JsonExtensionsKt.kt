/*
 * Null-tolerant readers for JSONObject fields. Each returns null when the key is missing or holds
 * JSON null, and otherwise coerces the stored value the way org.json itself does.
 */
package ru.mibetec.base.utils

import org.json.JSONException
import org.json.JSONObject

@Throws(JSONException::class)
fun JSONObject.optJsonObject(name: String): JSONObject? {
    // If the key holds a value that is not an object, getJSONObject throws JSONException.
    return if (isNull(name)) null else getJSONObject(name)
}

fun JSONObject.optStringOrNull(name: String): String? {
    return if (isNull(name)) null else jsonValueToString(get(name))
}

@Throws(JSONException::class)
fun JSONObject.optIntOrNull(name: String): Int? {
    return if (isNull(name)) null else jsonValueToInt(get(name))
}

@Throws(JSONException::class)
fun JSONObject.optDoubleOrNull(name: String): Double? {
    return if (isNull(name)) null else jsonValueToDouble(get(name))
}

fun buildJsonObject(builder: JSONObject.() -> Unit): JSONObject {
    return JSONObject().apply { builder() }
}

// org.json's own coercions, which it keeps package-private.
private fun jsonValueToString(value: Any?): String? = if (value is String) value else value?.toString()

/**
 * A string is parsed as a double and then truncated, so "3.9" gives 3. An unparseable string or
 * any other type gives null.
 */
private fun jsonValueToInt(value: Any?): Int? = when (value) {
    is Int -> value
    is Number -> value.toInt()
    is String -> value.toDoubleOrNull()?.toInt()
    else -> null
}

private fun jsonValueToDouble(value: Any?): Double? = when (value) {
    is Double -> value
    is Number -> value.toDouble()
    is String -> value.toDoubleOrNull()
    else -> null
}
