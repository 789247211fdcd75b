/*
 * Draws a tooltip background as a Compose Shape. createOutline converts the Dp sizes to pixels
 * with the density it is given and adds a rounded rect that fills the whole size. It then appends
 * a triangular pin outside that rect, on the edge that faces the target, as chosen by position.
 */
package com.talledor.base.ui.compose.components

import androidx.compose.ui.geometry.CornerRadius
import androidx.compose.ui.geometry.RoundRect
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Outline
import androidx.compose.ui.graphics.Path
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.LayoutDirection

/**
 * The background of a tooltip: a rounded rect with a pin on the side facing the target
 * ([position]), its tip [pinTranslationX] px from the left edge; [cornerRadius] rounds the rect.
 */
internal data class TooltipState(
    val position: TooltipPosition,
    val pinTranslationX: Int,
    val cornerRadius: Dp,
) : Shape {

    override fun createOutline(size: Size, layoutDirection: LayoutDirection, density: Density): Outline {
        val radius = with(density) { cornerRadius.toPx() }
        val pinSize = with(density) { PinSize.toPx() }
        val path = Path().apply {
            // The rect fills the full size, so the pin lies outside the bounds the layout
            // measured.
            addRoundRect(RoundRect(0f, 0f, size.width, size.height, CornerRadius(radius)))
            val x = pinTranslationX.toFloat()
            when (position) {
                TooltipPosition.ABOVE_TARGET_RECT -> {
                    // Worked case: pinTranslationX 50 at density 2 makes pinSize 12 px, so the pin
                    // is (38, h), (50, h + 12), (62, h), pointing down at a target below.
                    moveTo(x - pinSize, size.height)
                    lineTo(x, size.height + pinSize)
                    lineTo(x + pinSize, size.height)
                }
                TooltipPosition.BELOW_TARGET_RECT -> {
                    // Mirror case: the tip sits at y = -pinSize, above the rect, pointing up at a
                    // target above it.
                    moveTo(x - pinSize, 0f)
                    lineTo(x, -pinSize)
                    lineTo(x + pinSize, 0f)
                }
            }
            close()
        }
        return Outline.Generic(path)
    }

    private companion object {
        /**
         * Serves as both half the pin's base width and the pin's full height.
         */
        val PinSize = Dp(6f)
    }
}
