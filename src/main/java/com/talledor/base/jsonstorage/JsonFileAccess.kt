/*
 * Loads and saves the whole key-value map as one JSON object string through a StringStore,
 * converting values with the JSON converter functions.
 */
package com.talledor.base.jsonstorage

import kotlinx.serialization.builtins.MapSerializer
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonElement

class JsonFileAccess(
    private val rawDataAccess: StringStore
) {

    fun read(): Map<String, Any?> {
        // Blank content yields an empty map without parsing.
        val json = rawDataAccess.read().takeIf { it.isNotBlank() } ?: return mapOf()
        return Json.decodeFromString(MapSerializer(String.serializer(), JsonElement.serializer()), json)
            .mapValues { toPlainValue(it.value) }
            .filter { it.value != null }
    }

    fun write(map: Map<String, Any?>) {
        val contents = Json.encodeToString(JsonElement.serializer(), mapToJsonObject(map))
        rawDataAccess.setValue(contents)
    }

}
