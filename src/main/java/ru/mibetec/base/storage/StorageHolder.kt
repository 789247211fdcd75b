/*
 * Gets JsonStorage2 on first use by asking the app component to inject it.
 */
package ru.mibetec.base.storage

import com.talledor.base.jsonstorage.JsonStorage2
import app.AppComponentHolder
import javax.inject.Inject

class StorageHolder {

    @set:Inject
    var cachedStorage: JsonStorage2? = null

    fun getStorage(): JsonStorage2 {
        if (cachedStorage == null) {
            // Injection sets cachedStorage through its setter; if it is still null afterwards, the
            // !! below throws.
            AppComponentHolder.instance.baseComponent().inject(this)
        }
        return cachedStorage!!
    }
}
