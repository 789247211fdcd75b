package ru.mibetec.client.ui.orders_list.page

enum class OrderPageType {
    ACTIVE,
    COMPLETED,
    RECIPIENT_POINTS;

    /**
     * Link suffix that corresponds to this page.
     */
    val linkSuffix: String
        get() = when (this) {
            // The suffixes are the lookup keys of findByLinkSuffix and must stay unique per value.
            ACTIVE -> "active"
            COMPLETED -> "completed"
            RECIPIENT_POINTS -> "incoming"
        }

    companion object {
        /**
         * Finds page type that corresponds to the given link suffix, falling back to [ACTIVE].
         */
        fun findByLinkSuffix(suffix: String): OrderPageType {
            // Any unknown, empty or differently cased suffix yields ACTIVE, so links never fail.
            return OrderPageType.values().find { it.linkSuffix == suffix } ?: ACTIVE
        }
    }
}
