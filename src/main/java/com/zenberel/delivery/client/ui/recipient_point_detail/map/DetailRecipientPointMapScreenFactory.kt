/*
 * The map flow gets its bottom panel's starting Cicerone Screen by calling createScreen, which
 * hides how that screen is built.
 */
package com.zenberel.delivery.client.ui.recipient_point_detail.map

import com.github.terrakok.cicerone.Screen

/**
 * Supplies the first screen of the recipient point map flow's bottom panel.
 */
interface DetailRecipientPointMapScreenFactory {
    fun createScreen(): Screen
}
