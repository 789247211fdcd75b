/*
 * Persists whether the hello popup was shown, as a boolean under "popupShown" in the given storage
 * section.
 */
package com.zenberel.delivery.client.ui.orders.detailv2.map

import com.talledor.base.jsonstorage.JsonStorage2
import com.talledor.base.jsonstorage.booleanPreference

class StoragePopupShownStore(
    private val storage: JsonStorage2
): DetailSettings {

    /**
     * Defaults to false, and nothing here ever resets it after marking.
     */
    private var popupShown: Boolean by storage.booleanPreference("popupShown", false)

    override fun isHelloPopupShown(): Boolean = popupShown

    override fun markHelloPopupShown() {
        this.popupShown = true
    }
}
