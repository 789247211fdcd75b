/*
 * Returns one id per install: a random UUID made on the first call, then read back from storage.
 */
package device

import android.content.Context
import com.talledor.base.jsonstorage.JsonStorage2
import java.util.UUID

/**
 * This installation's device id: made once at random and kept in the storage.
 */
class DeviceId(@Suppress("UNUSED_PARAMETER") context: Context, private val storage: JsonStorage2) {

    /**
     * Synchronized so two concurrent first calls cannot each store a different UUID.
     */
    @Synchronized
    fun getId(): String =
        storage.getStringOrNull(KEY) ?: UUID.randomUUID().toString().also {
            storage.putString(KEY, it)
            storage.flush()
        }

    private companion object {
        const val KEY = "device_id"
    }
}
