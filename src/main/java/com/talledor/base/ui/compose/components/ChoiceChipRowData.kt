/*
 * Keeps a horizontally scrolling chip row centred on its selected chip. Layout code calls
 * onLaidOut with the chips' measured positions. It remembers the last index it handled, so
 * repeated layout passes with the same selection do nothing. Only a changed selection computes a
 * new offset and launches an animated scroll in the supplied coroutine scope.
 */
package com.talledor.base.ui.compose.components

import androidx.compose.foundation.ScrollState
import androidx.compose.ui.unit.Density
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

internal class ChoiceChipRowData(
    private val scrollState: ScrollState,
    private val coroutineScope: CoroutineScope
) {

    /**
     * Null until the first call, so the first layout always runs the centring step.
     */
    private var lastIndex: Int? = null

    fun onLaidOut(
        density: Density,
        edgeOffset: Int,
        chipPositions: List<ChipPosition>,
        selectedChipIndex: Int,
    ) {
        val index = lastIndex
        if (index == null || index != selectedChipIndex) {
            // Recorded before the bounds check, so an out-of-range index is remembered and skipped
            // until the selection changes again.
            lastIndex = selectedChipIndex

            with(density) {
                val edgeOffsetPx = edgeOffset
                val targetChipPosition: ChipPosition? = chipPositions.getOrNull(selectedChipIndex)

                // Scroll so that the selected chip is centered, clamped to the scrollable range.
                if (targetChipPosition != null) {
                    // The list cannot be empty here because getOrNull found a chip, so last() does
                    // not throw.
                    val lastContentPosition: ChipPosition = chipPositions.last()
                    val totalRowWidth = lastContentPosition.right.roundToPx() + edgeOffsetPx
                    val targetChipCenter =
                        targetChipPosition.left.roundToPx() +
                            (targetChipPosition.width.roundToPx() / 2)
                    val maxScrollOffset = scrollState.maxValue
                    val totalPadding = totalRowWidth - maxScrollOffset
                    // totalPadding is the visible width. For example, a 1000 px row with maxValue
                    // 600 gives 400, so a chip centred at 500 asks for 300. The clamp to 0..600
                    // stops the first and last chips from pushing the offset out of range.
                    val newScrollPadding = targetChipCenter - (totalPadding / 2)
                    val scrollPadding = newScrollPadding.coerceIn(
                        0 ,
                        (totalRowWidth - totalPadding).coerceAtLeast(0)
                    )
                    if (scrollState.value != scrollPadding) {
                        coroutineScope.launch {
                            scrollState.animateScrollTo(scrollPadding, chipScrollAnimationSpec)
                        }
                    }
                }
            }
        }
    }
}
