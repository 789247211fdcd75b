/*
 * Stores a Joda LocalDateTime as its ISO string from toString, and parses it back with
 * LocalDateTime.parse. The other arguments go unchanged to JsonStorageDelegate.
 */
package ru.mibetec.base.storage

import com.talledor.base.jsonstorage.JsonStorage2
import com.talledor.base.jsonstorage.JsonStorageDelegate
import org.joda.time.LocalDateTime

class LocalDateTimeDelegate(
    storage: JsonStorage2,
    key: String,
    defaultValue: LocalDateTime?,
    parentKey: ((Any?, Any?) -> Any?)?,
    listener: ((LocalDateTime?) -> Unit)?
) : JsonStorageDelegate<LocalDateTime>(
    storage,
    key,
    defaultValue,
    { it.toString() },
    {
        try {
            LocalDateTime.parse(it)
        } catch (e: Exception) {
            // Any parse failure is rethrown with the stored value and key.
            throw Exception("Cannot parse value $it for key $key")
        }
    },
    parentKey,
    listener
)
