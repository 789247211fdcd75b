/*
 * Builds the shown-flag callback on the volume_discount_ui section of the given storage.
 */
package ru.mibetec.ui.volume_discount

import com.talledor.base.jsonstorage.JsonStorage2
import ru.mibetec.model.volume_discount.DaltaTraCallback

class DaltaTraStorageFactory {
    fun createStorage(storage: JsonStorage2): DaltaTraCallback =
        DaltaTraShownStorage(storage.getSection("volume_discount_ui"))
}
