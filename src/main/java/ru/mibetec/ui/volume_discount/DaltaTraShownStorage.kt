/*
 * Persists one flag under a fixed key. isActive is true until refresh is called once; after that
 * it stays false because the flag is stored.
 */
package ru.mibetec.ui.volume_discount

import com.talledor.base.jsonstorage.JsonStorage2
import com.talledor.base.jsonstorage.booleanPreference
import ru.mibetec.model.volume_discount.DaltaTraCallback

class DaltaTraShownStorage(
    private val storage: JsonStorage2
) : DaltaTraCallback {
    var daltaTraShowedOnForm by storage.booleanPreference(key = "daltaTraShowedOnForm", defaultValue = false)

    override fun refresh() {
        daltaTraShowedOnForm = true
    }

    override fun isActive(): Boolean = !daltaTraShowedOnForm
}
