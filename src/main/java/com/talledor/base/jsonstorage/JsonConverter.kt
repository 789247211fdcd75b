/*
 * Converts between kotlinx.serialization JSON trees and plain Kotlin values (String, Boolean,
 * numbers, List, Map), recursing through arrays and objects. toPlainValue handles values read from
 * disk and mapToJsonObject handles the map being saved, while toJsonElement and
 * collectionToJsonArray convert each value.
 */
package com.talledor.base.jsonstorage

import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonNull
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.booleanOrNull
import kotlinx.serialization.json.contentOrNull
import kotlinx.serialization.json.doubleOrNull
import kotlinx.serialization.json.floatOrNull
import kotlinx.serialization.json.intOrNull
import kotlinx.serialization.json.longOrNull

/**
 * JSON null comes back as null, because each OrNull accessor, contentOrNull included, yields null
 * for it.
 */
fun toPlainValue(element: JsonElement): Any? {
    return when (element) {
        is JsonPrimitive -> {
            // A quoted "5" stays the String "5"; only unquoted primitives are parsed as booleans
            // or numbers.
            if (element.isString) {
                element.content
            } else {
                // The first match wins: 5 gives Int, 3000000000 gives Long, 1.5 gives Double, so a
                // decimal value comes back with full Double precision.
                element.booleanOrNull ?: element.intOrNull ?: element.longOrNull ?: element.doubleOrNull ?: element.floatOrNull ?: element.contentOrNull
            }
        }
        is JsonArray -> element.map { toPlainValue(it) }
        is JsonObject -> element.mapValues { toPlainValue(it.value) }
        else -> null
    }
}

/**
 * Map is tested before Collection, so a map never becomes an array.
 */
fun toJsonElement(o: Any?): JsonElement = when (o) {
    is Map<*, *> -> {
        mapToJsonObject(o)
    }
    null -> JsonNull
    is Collection<*> -> {
        collectionToJsonArray(o)
    }
    is Boolean -> JsonPrimitive(o)
    is Number -> JsonPrimitive(o)
    is String -> JsonPrimitive(o)
    else -> {
        // Any other type is stored as its toString text, so it reads back as a String and not as
        // its own type.
        JsonPrimitive(o.toString())
    }
}

fun collectionToJsonArray(collection: Collection<*>): JsonElement = JsonArray(
    collection.map { toJsonElement(it) }.filterNotNull()
)

fun mapToJsonObject(map: Map<*, *>): JsonElement = JsonObject(
    map.entries.map { if (it.key is String) it.key as String to toJsonElement(it.value) else null }
        .filterNotNull()
        .toMap()
)
