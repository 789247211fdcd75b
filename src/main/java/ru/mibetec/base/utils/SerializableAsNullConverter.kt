/*
 * Gson factory that takes over only for classes with at least one field marked SerializableAsNull.
 * It hands the adapter the JSON names of all other fields, whose top-level nulls will be removed.
 */
package ru.mibetec.base.utils

import com.google.gson.Gson
import com.google.gson.TypeAdapter
import com.google.gson.TypeAdapterFactory
import com.google.gson.annotations.SerializedName
import com.google.gson.reflect.TypeToken
import java.lang.reflect.Field

internal class SerializableAsNullConverter : TypeAdapterFactory {

  private val Field.jsonName: String
    get() {
      // Uses the SerializedName value when present, otherwise the Java field name. Alternate names
      // are ignored.
      val serializedName = declaredAnnotations.filterIsInstance<SerializedName>().firstOrNull()
      return serializedName?.value ?: name
    }

  override fun <T : Any?> create(gson: Gson, type: TypeToken<T>): TypeAdapter<T>? {
    val clazz = type.rawType
    // Only fields declared on the raw class itself are checked, so inherited fields are neither
    // detected nor listed.
    val fields = clazz.declaredFields
    val annotatedFieldsNames = fields.filter { field ->
      field.declaredAnnotations.any { it is SerializableAsNull }
    }.map { it.jsonName }
    val allFieldsNames = fields.map { it.jsonName }
    // null сохраняется только у помеченных полей, у остальных null-значения удаляются
    val notAnnotatedFieldsNames = allFieldsNames - annotatedFieldsNames
    // Returning null lets Gson fall back to the next factory for this type.
    return if (annotatedFieldsNames.isEmpty()) null else {
      SerializableAsNullAdapter(gson, this, type, notAnnotatedFieldsNames)
    }
  }
}
