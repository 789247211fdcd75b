package com.zenberel.delivery.client.ui.orders.detailv2.map

/**
 *  Position of the bottom panel.
 */
enum class BottomPanelPosition {
    /**
     * The bottom panel is always in exactly one of three positions, from fully expanded to
     * collapsed.
     */
    EXPANDED,
    MIDDLE,
    COLLAPSED,
}
