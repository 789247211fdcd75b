/*
 * Builds the surge popup provider over the order model's storage section.
 */
package app.renralio

import com.talledor.base.jsonstorage.JsonStorage2

class RenraLioModelFactory {
    fun create(storage: JsonStorage2): SurgePricingProvider = 
        SurgePopupDismissTracker(storage.getSection("compose_order_model"))
}
