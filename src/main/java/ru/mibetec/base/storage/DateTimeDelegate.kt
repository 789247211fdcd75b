/*
 * Stores a Joda DateTime in JsonStorage2 as a string of epoch milliseconds and converts it back on
 * read. The key, default, parentKey and listener go unchanged to JsonStorageDelegate.
 */
package ru.mibetec.base.storage

import com.talledor.base.jsonstorage.JsonStorage2
import com.talledor.base.jsonstorage.JsonStorageDelegate
import org.joda.time.DateTime

class DateTimeDelegate(
    storage: JsonStorage2,
    key: String,
    defaultValue: DateTime?,
    parentKey: ((Any?, Any?) -> Any?)?,
    listener: ((DateTime?) -> Unit)?
) : JsonStorageDelegate<DateTime>(
    storage,
    key,
    defaultValue,
    { it.millis.toString() },
    {
        // Numeric text such as "1000" is read as epoch milliseconds.
        try {
            DateTime(it.toLong())
        } catch (e: NumberFormatException) {
            // Text that is not numeric is passed to DateTime's string constructor instead.
            try {
                DateTime(it)
            } catch (e: Exception) {
                // If both attempts fail, the error names the value and key.
                throw Exception("Cannot parse value $it for key $key")
            }
        }
    },
    parentKey,
    listener
)
