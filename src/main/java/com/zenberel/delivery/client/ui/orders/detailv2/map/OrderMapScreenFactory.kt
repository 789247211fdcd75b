/*
 * A single factory method returning a Cicerone Screen, so callers never name the concrete panel.
 */
package com.zenberel.delivery.client.ui.orders.detailv2.map

import com.github.terrakok.cicerone.Screen

/**
 * Supplies the first screen of the order map flow's bottom panel.
 */
interface OrderMapScreenFactory {
    fun createScreen(): Screen
}
