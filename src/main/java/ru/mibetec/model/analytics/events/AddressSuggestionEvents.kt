/*
 * Holds the values for address-suggestion analytics: how an address was picked, and the form
 * context.
 */
package ru.mibetec.model.analytics.events

import java.io.Serializable

class AddressSuggestionEvents {
    enum class Method {
        GEO,
        MANUAL,
        MAP
    }

    /**
     * Each context carries two fixed names, e.g. Repeat gives "reorder" and "clone".
     */
    sealed class UseContext(
        val analyticsName: String,
        val alternativeAnalyticsName: String
    ) : Serializable {
        object Create : UseContext("create", "new")
        object Edit : UseContext("edit", "edit")
        object Repeat : UseContext("reorder", "clone")
    }
}
