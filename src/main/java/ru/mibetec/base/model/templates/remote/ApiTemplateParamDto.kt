/*
 * Template parameter holding a key, a type tag and a value kept as a Gson JsonElement. Gson fills
 * it through the annotated fields, while the secondary constructor builds it from an org.json
 * JSONObject and passes that object to parseValue to turn the raw value into an element that
 * matches its type.
 */
package ru.mibetec.base.model.templates.remote

import com.google.gson.JsonElement
import com.google.gson.JsonObject
import com.google.gson.JsonPrimitive
import org.json.JSONObject
import ru.mibetec.base.utils.optDoubleOrNull
import ru.mibetec.base.utils.optIntOrNull
import ru.mibetec.base.utils.optJsonObject
import ru.mibetec.base.utils.optStringOrNull
import com.google.gson.annotations.SerializedName

data class ApiTemplateParamDto(
    @SerializedName("key")
    val key: String?,
    @SerializedName("type")
    val type: String?,
    @SerializedName("value")
    val value: JsonElement?
) {

    /**
     * Разбор значения параметра в зависимости от его типа
     */
    private companion object {

        /**
         * "integer" and "float" values become numeric JsonPrimitives, and "text", "money" and
         * "datetime" values stay strings; if the opt helper finds no value, the result is null.
         */
        private fun parseValue(obj: JSONObject): JsonElement? {
            // getString needs "type" to be present, and any tag not listed here raises
            // IllegalStateException, which fails the whole constructor call.
            return when (obj.getString("type")) {
                "integer" -> obj.optIntOrNull("value")?.let { JsonPrimitive(it) }
                "float" -> obj.optDoubleOrNull("value")?.let { JsonPrimitive(it) }
                "text", "money", "datetime" -> obj.optStringOrNull("value")?.let { JsonPrimitive(it) }
                "datetime_interval" -> obj.optJsonObject("value")?.let { o ->
                    JsonObject().apply {
                        // Copies every field of the interval object as a string property.
                        o.keys().forEach { key ->
                            addProperty(key, o.getString(key))
                        }
                    }
                }
                else -> throw IllegalStateException("Unknown value type: ${obj.getString("type")}")
            }
        }
    }

    constructor(obj: JSONObject) : this(
        key = obj.optStringOrNull("key"),
        type = obj.optStringOrNull("type"),
        value = parseValue(obj)
    )
}
