/*
 * Extension functions on JsonStorage2 for declaring properties with "by
 * storage.dateTimeDelegate(key)" or localDateTimeDelegate. Default, parentKey and listener are
 * optional and default to null. Each delegate is exposed only as a ReadWriteProperty with a
 * nullable value.
 */
package ru.mibetec.base.storage

import com.talledor.base.jsonstorage.JsonStorage2
import kotlin.properties.ReadWriteProperty
import org.joda.time.DateTime
import org.joda.time.LocalDateTime

fun JsonStorage2.dateTimeDelegate(
    key: String,
    defaultValue: DateTime? = null,
    parentKey: ((Any?, Any?) -> Any?)? = null,
    listener: ((DateTime?) -> Unit)? = null
): ReadWriteProperty<Any?, DateTime?> = DateTimeDelegate(this, key, defaultValue, parentKey, listener)

fun JsonStorage2.localDateTimeDelegate(
    key: String,
    defaultValue: LocalDateTime? = null,
    parentKey: ((Any?, Any?) -> Any?)? = null,
    listener: ((LocalDateTime?) -> Unit)? = null
): ReadWriteProperty<Any?, LocalDateTime?> =
    LocalDateTimeDelegate(this, key, defaultValue, parentKey, listener)
