/*
 * Names the side of its target a tooltip sits on, which TooltipState uses to decide where the pin
 * goes.
 */
package com.talledor.base.ui.compose.components

/** The side of the target rect a tooltip is shown on. */
enum class TooltipPosition {
    ABOVE_TARGET_RECT,
    BELOW_TARGET_RECT,
}
