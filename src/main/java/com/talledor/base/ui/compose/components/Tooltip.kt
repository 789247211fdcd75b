/*
 * Shows a popup tooltip beside a target box for as long as that box is held down. BoxWithTooltip
 * records the box's bounds in root coordinates from layout callbacks, and sets a pressed flag from
 * a pointer-input loop. While the flag is set, it composes Tooltip with those bounds. Tooltip's
 * position provider picks the side above or below, centers the popup on the target, and shifts it
 * inside the window margins. It then writes the chosen side and pin offset into shape state that
 * the popup's background draws.
 */
package com.talledor.base.ui.compose.components

import androidx.compose.foundation.background
import androidx.compose.foundation.gestures.awaitFirstDown
import androidx.compose.foundation.gestures.forEachGesture
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.widthIn
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.input.pointer.PointerEvent
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.layout.onSizeChanged
import androidx.compose.ui.layout.positionInRoot
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.IntRect
import androidx.compose.ui.unit.IntSize
import androidx.compose.ui.unit.LayoutDirection
import androidx.compose.ui.unit.dp
import androidx.compose.ui.window.Popup
import androidx.compose.ui.window.PopupPositionProvider
import androidx.compose.ui.window.PopupProperties

import com.talledor.base.ui.compose.components.TooltipPosition.ABOVE_TARGET_RECT
import com.talledor.base.ui.compose.components.TooltipPosition.BELOW_TARGET_RECT

import app.design.Design

import kotlin.math.roundToInt

/**
 * Wraps content in a Box that shows tooltipContent in a popup while any pointer pressed on the Box
 * stays down, placed on preferredPosition's side when it fits.
 */
@Composable
fun Design.BoxWithTooltip(
    modifier: Modifier = Modifier,

    preferredPosition: TooltipPosition = TooltipPosition.ABOVE_TARGET_RECT,

    tooltipContent: @Composable BoxScope.() -> Unit,
    content: @Composable BoxScope.() -> Unit,
) {

    // Root-coordinate bounds of the wrapped Box. Rect.Zero until the first layout pass, and
    // Tooltip draws nothing for an empty rect.
    var tooltipTargetRect by remember { mutableStateOf(Rect.Zero) }

    // Kept as a remembered State object rather than a delegate, so the pointerInput coroutine,
    // which is keyed on Unit and never restarted, writes to the same instance that composition
    // reads.
    val isPressed = remember { mutableStateOf(false) }

    // Leaving composition when the flag clears removes the popup; no dismiss callback is passed
    // down.
    if (isPressed.value) {
        Design.Tooltip(
            targetRectInWindow = tooltipTargetRect,
            preferredPosition = preferredPosition,
        ) {
            tooltipContent()
        }
    }

    val modifierWithToggleTooltip = modifier
        .onGloballyPositioned {
            val position = it.positionInRoot()
            // Moves the rect so its top-left equals the new position while keeping its size; e.g.
            // (10,10,110,60) at position (30,40) translates by (20,30) to (30,40,130,90).
            tooltipTargetRect = tooltipTargetRect.translate(-tooltipTargetRect.left + position.x, -tooltipTargetRect.top + position.y)
        }
        .onSizeChanged {
            // Resizes from the current top-left, so position and size updates can arrive in either
            // order without overwriting each other.
            tooltipTargetRect = tooltipTargetRect.copy(
                right = it.width + tooltipTargetRect.left,
                bottom = tooltipTargetRect.top + it.height
            )
        }
        .pointerInput(Unit) {
            // Repeats per gesture: one down starts it, and it ends only when no pointer in the
            // event is still pressed, so a second finger keeps the tooltip open.
            forEachGesture {
                awaitPointerEventScope {
                    awaitFirstDown()
                    isPressed.value = true
                    do {
                        val event: PointerEvent = awaitPointerEvent()
                    } while (event.changes.any { it.pressed })
                    isPressed.value = false
                }
            }
        }

    Box(modifierWithToggleTooltip) { content() }
}


/**
 * Shows content in a non-clipping popup next to targetRectInWindow, with a background shape whose
 * pin is aimed at the target's horizontal center.
 */
@Composable
internal fun Design.Tooltip(
    targetRectInWindow: Rect,
    preferredPosition: TooltipPosition = TooltipPosition.ABOVE_TARGET_RECT,

    backgroundColor: Color = Color.Unspecified,

    onDismissRequest: (() -> Unit)? = null,

    content: @Composable BoxScope.() -> Unit
) {
    // Covers the Rect.Zero start from BoxWithTooltip, before any layout has been measured.
    if (targetRectInWindow.isEmpty) return

    // the position is not known at this point
    var backgroundShape by remember { mutableStateOf(TooltipState(preferredPosition, 0, 8.dp)) }


    val windowMarginPx = with(LocalDensity.current) { WindowMargin.toPx() }
    val edgePaddingPx = with(LocalDensity.current) { EdgePadding.toPx() }
    val targetGapPx = with(LocalDensity.current) { TargetGap.toPx() }


    // Rebuilt when the target moves or the preference changes, which makes the popup recompute its
    // position.
    val tooltipPositionProvider = remember(targetRectInWindow, preferredPosition) {
        object : PopupPositionProvider {
            override fun calculatePosition(
                anchorBounds: IntRect,
                windowSize: IntSize,
                layoutDirection: LayoutDirection,
                popupContentSize: IntSize
            ): IntOffset {


                // Position of the tooltip above or below the target rect.
                // Use the preferred side if the tooltip fits there, otherwise show it on the opposite side
                val tooltipPosition = when (preferredPosition) {
                    // Fits above only if the full height fits strictly above the target, e.g. top
                    // 50 and height 60 gives -10, so it flips below.
                    ABOVE_TARGET_RECT -> if (targetRectInWindow.top - popupContentSize.height > 0) {
                        preferredPosition
                    } else {
                        BELOW_TARGET_RECT
                    }

                    BELOW_TARGET_RECT -> if (targetRectInWindow.bottom + popupContentSize.height < windowSize.height) {
                        preferredPosition
                    } else {
                        ABOVE_TARGET_RECT
                    }
                }

                // Center the tooltip over the target rect too
                val anchorAlignmentByPosition = when (tooltipPosition) {
                    ABOVE_TARGET_RECT -> Alignment.TopCenter
                    BELOW_TARGET_RECT -> Alignment.BottomCenter
                }

                // Only the x offset is used: centered alignment gives (target width - popup width)
                // / 2, e.g. 100 and 60 give 20, and a 160-wide popup gives -30.
                val tooltipAlignmentOffset = anchorAlignmentByPosition.align(
                    popupContentSize,
                    IntSize(targetRectInWindow.width.roundToInt(), targetRectInWindow.height.roundToInt()),
                    layoutDirection
                )

                val tooltipLeft = targetRectInWindow.left + tooltipAlignmentOffset.x

                val tooltipTop = when (tooltipPosition) {
                    ABOVE_TARGET_RECT -> targetRectInWindow.top - popupContentSize.height - targetGapPx
                    BELOW_TARGET_RECT -> targetRectInWindow.bottom + targetGapPx
                }

                val popupContentRect = Rect(
                    left = tooltipLeft,
                    top = tooltipTop,
                    right = tooltipLeft + popupContentSize.width,
                    bottom = tooltipTop + popupContentSize.height
                )

                // Check the left and right boundaries for overflow, and adjust
                var tooltipRect = popupContentRect
                // With a 36px margin and left 10, the rect shifts 26 right; the right-edge check
                // runs last, so it wins if both edges overflow.
                if (tooltipRect.left < windowMarginPx) {
                    // Offset the tooltip to the right to show it with margins
                    val overflow = windowMarginPx - tooltipRect.left
                    tooltipRect = tooltipRect.translate(overflow, 0f)
                }
                if (tooltipRect.right > windowSize.width - windowMarginPx) {
                    // Offset the tooltip to the left to show it with margins
                    val overflow = windowSize.width - windowMarginPx - tooltipRect.right
                    tooltipRect = tooltipRect.translate(overflow, 0f)
                }


                // Horizontal offset of the pin pointing at the target rect center
                val targetRectCenter = targetRectInWindow.center.x
                val popupCenter = tooltipRect.center.x

                // Pin offset measured from the tooltip's left edge. After clamping, the popup
                // center can differ from the target center, and the difference moves the pin back
                // over the target. coerceIn throws if the width is less than twice edgePaddingPx.
                val pinPosition = tooltipRect.width / 2 + (targetRectCenter - popupCenter) + (edgePaddingPx / 2)

                // Writing state inside calculatePosition is how the chosen side and pin offset
                // reach the background shape drawn in the popup.
                backgroundShape = backgroundShape.copy(
                    position = tooltipPosition,
                    pinTranslationX = pinPosition.coerceIn(edgePaddingPx, tooltipRect.width - edgePaddingPx).roundToInt(),
                )

                // Return the tooltip's top-left position
                return IntOffset(tooltipRect.topLeft.x.roundToInt(), tooltipRect.topLeft.y.roundToInt())
            }
        }
    }

    // Clipping is disabled so the computed offset is used as is; outside taps request dismissal,
    // back presses do not.
    Popup(
        popupPositionProvider = tooltipPositionProvider,
        onDismissRequest = onDismissRequest,
        properties = PopupProperties(
            dismissOnBackPress = false,
            dismissOnClickOutside = true,
            clippingEnabled = false
        ),
    ) {

        Box(

            modifier = Modifier
                .background(
                    color = if (backgroundColor == Color.Unspecified) Design.colors.surface else backgroundColor,
                    shape = backgroundShape
                )
                .padding(vertical = ContentPadding)
                .widthIn(
                    max = LocalConfiguration.current.screenWidthDp.dp - WindowMargin * 2
                ),

            content = content,
        )

    }

}

/**
 * Minimum pin distance from either tooltip edge; half of it is also added to the pin offset.
 */
private val EdgePadding = 12.dp

private val ContentPadding = 6.dp
/**
 * Vertical space between the target and the tooltip.
 */
private val TargetGap = 8.dp
/**
 * Minimum horizontal distance from the window edges.
 */
private val WindowMargin = 12.dp
