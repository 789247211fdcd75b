/*
 * Provides a scrolling row that lays chips out side by side, and a chip component with selected
 * colours. The row's measure pass records each chip's left edge and width in dp. After layout, the
 * onGloballyPositioned callback hands a copy of those positions, the edge padding and the selected
 * index to the row data object. That object is built from the scroll state and coroutine scope.
 */
package com.talledor.base.ui.compose.components

import androidx.compose.animation.core.AnimationSpec
import androidx.compose.animation.core.tween
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.horizontalScroll
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.Layout
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.unit.Constraints
import androidx.compose.ui.unit.dp
import app.design.Design

/** The animation that scrolls the selected chip to the middle of the row. */
internal val chipScrollAnimationSpec: AnimationSpec<Float> = tween(durationMillis = 300)

/**
 * Padding before the first chip and after the last. It is converted to pixels both in measure and
 * in the layout callback.
 */
private val ChipRowEdgePadding = 16.dp
private val ChipSpacing = 8.dp

/**
 * A horizontally scrolling row of chips ([ChoiceChipRowItem]); after each layout the chip at
 * [selectedItemId] (its position in the row) is scrolled to the middle when the selection changed.
 */
@Composable
fun Design.ChoiceChipRow(
    modifier: Modifier = Modifier,
    selectedItemId: Int,
    content: @Composable () -> Unit,
) {
    val scrollState = rememberScrollState()
    val coroutineScope = rememberCoroutineScope()
    // Rebuilt only when the scroll state or scope changes, so the same object survives
    // recomposition.
    val rowData = remember(scrollState, coroutineScope) { ChoiceChipRowData(scrollState, coroutineScope) }
    val density = LocalDensity.current
    // Written by each measure pass and read after layout. remember keeps the same list across
    // recompositions.
    val chipPositions = remember { mutableListOf<ChipPosition>() }

    Layout(
        content = content,
        modifier = modifier
            .horizontalScroll(scrollState)
            .onGloballyPositioned {
                // Receives a copy of the positions, so a later measure that clears the list does
                // not change what was passed.
                rowData.onLaidOut(
                    density = density,
                    edgeOffset = with(density) { ChipRowEdgePadding.roundToPx() },
                    chipPositions = chipPositions.toList(),
                    selectedChipIndex = selectedItemId,
                )
            },
    ) { measurables, constraints ->
        val edgePx = ChipRowEdgePadding.roundToPx()
        val spacingPx = ChipSpacing.roundToPx()
        val placeables = measurables.map {
            // No width bound is set, so each chip keeps its natural width. Only the height is
            // capped to the row's.
            it.measure(Constraints(maxHeight = constraints.maxHeight))
        }
        val height = placeables.maxOfOrNull { it.height } ?: 0
        // n chips need n−1 gaps. coerceAtLeast stops an empty row from getting −1 gaps.
        val contentWidth = placeables.sumOf { it.width } + spacingPx * (placeables.size - 1).coerceAtLeast(0)
        // For example, at density 2, chips 100, 80 and 120 px wide give 300 + 2×16 = 332 px of
        // content and 332 + 2×32 = 396 px in all. The result is never below minWidth.
        val width = (contentWidth + edgePx * 2).coerceAtLeast(constraints.minWidth)

        // Cleared first, so positions left from an earlier pass with more chips do not remain.
        chipPositions.clear()
        var x = edgePx
        placeables.forEach { placeable ->
            chipPositions.add(ChipPosition(x.toDp(), placeable.width.toDp()))
            // Continuing the example, the chips start at 32, 148 (32+100+16) and 244 (148+80+16)
            // px.
            x += placeable.width + spacingPx
        }

        layout(width, height) {
            // Each chip's x comes back from the stored dp through roundToPx. Each chip is centred
            // vertically, so a 36 px chip in a 40 px row sits 2 px down.
            chipPositions.forEachIndexed { index, position ->
                placeables[index].placeRelative(position.left.roundToPx(), (height - placeables[index].height) / 2)
            }
        }
    }
}

/**
 * One chip of [ChoiceChipRow]: the selected chip is filled with the primary colour.
 */
@Composable
fun Design.ChoiceChipRowItem(
    text: String,
    isSelected: Boolean,
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
) {
    // Background and click handling are applied before the padding, so both cover the whole padded
    // chip, not just its text.
    Text(
        text = text,
        style = typography.getBodyStyles().medium,
        color = if (isSelected) colors.background else colors.textPrimary,
        modifier = modifier
            .background(
                color = if (isSelected) colors.primary else colors.surface,
                shape = shapes.chipShape,
            )
            .clickable(onClick = onClick)
            .padding(horizontal = 12.dp, vertical = 6.dp),
    )
}
