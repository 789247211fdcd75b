/*
 * Serializes a value through the next Gson adapter, prunes JSON nulls from the resulting tree,
 * then writes it. At the top level, nulls are removed only for the names passed in. Inside nested
 * objects, nulls are always dropped. Reading passes through unchanged.
 */
package ru.mibetec.base.utils

import com.google.gson.Gson
import com.google.gson.JsonArray
import com.google.gson.JsonElement
import com.google.gson.JsonNull
import com.google.gson.JsonObject
import com.google.gson.TypeAdapter
import com.google.gson.TypeAdapterFactory
import com.google.gson.reflect.TypeToken
import com.google.gson.stream.JsonReader
import com.google.gson.stream.JsonWriter

internal class SerializableAsNullAdapter<T>(
  gson: Gson,
  converter: TypeAdapterFactory,
  type: TypeToken<T>,
  private val name: List<String>,
) : TypeAdapter<T>() {

  /**
   * Passing the factory lets Gson skip it when choosing the delegate, so this adapter does not
   * wrap itself.
   */
  private val delegate = gson.getDelegateAdapter(converter, type)
  private val elementAdapter = gson.getAdapter(JsonElement::class.java)

  private fun JsonObject.getNestedObjects(): List<JsonObject> {
    val objects = keySet().mapNotNull { (get(it) as? JsonObject) }
    val arrays = keySet().mapNotNull { (get(it) as? JsonArray) }.flatMap { list ->
      list.mapNotNull { it as? JsonObject }
    }
    val nested = objects + arrays

    // Flattens the whole subtree with children before their parent. The receiver itself is not
    // included, and arrays that sit directly inside arrays are not searched.
    return nested.flatMap { obj -> obj.getNestedObjects() + obj }
  }

  override fun read(reader: JsonReader): T? {
    return delegate.read(reader)
  }

  override fun write(writer: JsonWriter, value: T?) {
    if (value == null) {
      writer.nullValue()
      return
    }
    // Throws if the delegate tree is not a JSON object.
    val gsonValue = delegate.toJsonTree(value).asJsonObject
    name.filter {
      val property = gsonValue.get(it)
      property is JsonNull
    }.forEach {
      gsonValue.remove(it)
    }

    // Во вложенных объектах null-значения удаляются всегда
    val nested = gsonValue.getNestedObjects()
    nested.forEach { obj ->
      obj.keySet().filter { key ->
        val property = obj.get(key)
        property is JsonNull
      }.forEach { key ->
        obj.remove(key)
      }
    }

    // Example with name [b]: {a:null, b:null, c:{d:null, e:1}} is written as
    // {"a":null,"c":{"e":1}}. Null serialization is forced on so the kept null is written, then
    // the previous setting is restored.
    val previous = writer.serializeNulls
    writer.setSerializeNulls(true)
    elementAdapter.write(writer, gsonValue)
    writer.setSerializeNulls(previous)
  }
}
