/*
 * Maps config labels to money operations.
 */
package ru.mibetec.model.appconfig.server.local

enum class MoneyOperation (private val label: String) {
    NO_OPERATION("none"),
    TAKE_MONEY("taking"),
    BUYOUT("buyout"),
    COD("cod");

    companion object {
        /**
         * Accepts the enum name or the label, ignoring case, so "cod" gives COD and "taking" gives
         * TAKE_MONEY. Null or unmatched input returns null.
         */
        fun fromLabel(label: String?): MoneyOperation? {
            for (operation in values()) {
                if (operation.toString().equals(label, ignoreCase = true) || operation.label.equals(label, ignoreCase = true)) {
                    return operation
                }
            }
            return null
        }
    }
}
