/*
 * Adds SerializableAsNullConverter as a type adapter factory and returns the same builder for
 * chaining.
 */
package ru.mibetec.base.utils

import com.google.gson.GsonBuilder

fun GsonBuilder.registerSerializableAsNull(): GsonBuilder {
    registerTypeAdapterFactory(SerializableAsNullConverter())
    return this
}
