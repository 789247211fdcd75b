/*
 * Maps typed put and get calls onto a JsonStorage2 section, throwing IllegalArgumentException for
 * any type other than Boolean or String.
 */
package app.storage

import com.talledor.base.jsonstorage.JsonStorage2

/**
 * [PreferenceStore] over a JSON storage section. Only Boolean and String values are kept, the two
 * types remote config entries have.
 */
class FieldStorageImpl(private val storage: JsonStorage2) : PreferenceStore {

    override fun put(key: String, value: Any?) {
        // null matches neither branch and throws, so a key is cleared through remove instead.
        when (value) {
            is Boolean -> storage.putBoolean(key, value)
            is String -> storage.putString(key, value)
            else -> throw IllegalArgumentException("Unsupported value type for $key: $value")
        }
    }

    override fun get(key: String, valueClass: Class<*>): Any? = when (valueClass) {
        // Matches both the boxed and the primitive Boolean class, so either kind of caller reaches
        // getBooleanOrNull.
        java.lang.Boolean::class.java, java.lang.Boolean.TYPE -> storage.getBooleanOrNull(key)
        String::class.java -> storage.getStringOrNull(key)
        else -> throw IllegalArgumentException("Unsupported value type for $key: $valueClass")
    }

    override fun remove(key: String) = storage.remove(key)

    override fun contains(key: String): Boolean = storage.contains(key)
}
