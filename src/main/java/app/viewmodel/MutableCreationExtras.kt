package app.viewmodel

import app.viewmodel.CreationExtras.EmptyCreationExtras
import app.viewmodel.CreationExtras.ExtrasKey

/**
 * Implementation of [CreationExtras] that allows full control over
 * the contents of a CreationExtras.
 *
 * This class can be constructed with just about any
 * other instance of [CreationExtras], and the keys and values
 * can be copied into this instance. Subsequent changes to the original
 * collection of keys and values will not be reflected in this class.
 *
 * @param initialExtras the initial collection of extra values
 */
class MutableCreationExtras(
    initialExtras: CreationExtras = EmptyCreationExtras,
) : CreationExtras() {

    /**
     * Copies only the entries that exist now. The values themselves are shared with the source.
     */
    init {
        extrasMap.putAll(initialExtras.extrasMap)
    }

    override fun get(key: ExtrasKey): Any? {
        return extrasMap[key]
    }

    /**
     * Storing null keeps the key, but get still returns null, the same as for a missing key.
     */
    operator fun set(key: ExtrasKey, value: Any?) {
        extrasMap[key] = value
    }
}
