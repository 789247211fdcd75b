/*
 * Renders a statistics screen from a StatisticsViewState: a top bar with back navigation, then one
 * body chosen by the content state, which can be blank, an error with retry, an empty message, a
 * spinner, or the loaded statistics. The loaded body stacks a chip row of periods over a
 * horizontal pager, with one scrollable page of four title/value lines per period. Both chip
 * clicks and pager swipes report the chosen period through onPeriodSelected. The chips and the
 * pager both follow the selected flag in state.items, so they move together only once the caller
 * supplies a new state with the chosen item marked selected.
 */
package com.zenberel.delivery.client.ui.statistics

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import com.talledor.base.ui.compose.components.Button
import com.talledor.base.ui.compose.components.ChoiceChipRow
import com.talledor.base.ui.compose.components.ChoiceChipRowItem
import com.talledor.base.ui.compose.components.TopAppBar
import com.google.accompanist.pager.ExperimentalPagerApi
import com.google.accompanist.pager.HorizontalPager
import com.google.accompanist.pager.rememberPagerState
import app.design.Design

@Composable
fun StatisticsView(
    state: StatisticsViewState,
    onRetryClicked: () -> Unit,
    onPeriodSelected: (period: StatisticsViewState.PageItem.Period) -> Unit,
    onBackPressed: () -> Unit
) {
    Column(
        modifier = Modifier.fillMaxSize(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        Design.TopAppBar(
            title = state.toolbarText,
            onBackClicked = onBackPressed
        )
        // Each branch receives contentState already smart-cast to its subtype and fills all the
        // space below the top bar; Idle draws an empty box of the same size.
        when (state.contentState) {
            StatisticsViewState.ContentState.Idle -> {
                Box(modifier = Modifier.fillMaxSize())
            }
            is StatisticsViewState.ContentState.ErrorState -> {
                ErrorView(
                    state = state.contentState,
                    onRetryClicked = onRetryClicked,
                    modifier = Modifier.fillMaxSize()
                )
            }
            is StatisticsViewState.ContentState.Empty -> {
                LoadedAndEmpty(
                    state = state.contentState,
                    modifier = Modifier.fillMaxSize()
                )
            }
            is StatisticsViewState.ContentState.Loaded -> {
                LoadedStatistics(
                    state = state.contentState,
                    onPeriodSelected = onPeriodSelected,
                    modifier = Modifier.fillMaxSize()
                )
            }
            is StatisticsViewState.ContentState.Loading -> {
                LoadingView(
                    state = state.contentState,
                    modifier = Modifier.fillMaxSize()
                )
            }
        }
    }
}

@Composable
private fun ErrorView(
    state: StatisticsViewState.ContentState.ErrorState,
    onRetryClicked: () -> Unit,
    modifier: Modifier = Modifier
) {
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.Start
    ) {
        Text(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 16.dp),
            text = state.text,
            style = Design.typography.materialTypography.body1,
            textAlign = TextAlign.Center
        )
        // The column aligns children to Start, so the button is centered by its own align. The
        // text above is centered by filling the width and using TextAlign.Center.
        Design.Button(
            text = state.retryText,
            onClick = onRetryClicked,
            modifier = Modifier
                .align(Alignment.CenterHorizontally)
                .padding(top = 8.dp)
        )
    }
}

@Composable
private fun LoadedAndEmpty(
    state: StatisticsViewState.ContentState.Empty,
    modifier: Modifier = Modifier
) {
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        Text(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 16.dp),
            text = state.text,
            style = Design.typography.materialTypography.h2,
            color = Design.colors.textPrimary,
            textAlign = TextAlign.Center
        )
        // Uses the same h2 style as the heading and differs only in its secondary color. The top
        // padding is applied before the horizontal padding, so the 8dp gap sits above the padded
        // text.
        Text(
            modifier = Modifier
                .fillMaxWidth()
                .padding(top = 8.dp)
                .padding(horizontal = 16.dp),
            text = state.subtext,
            style = Design.typography.materialTypography.h2,
            color = Design.colors.textSecondary,
            textAlign = TextAlign.Center
        )
    }
}

@Composable
private fun LoadedStatistics(
    state: StatisticsViewState.ContentState.Loaded,
    onPeriodSelected: (period: StatisticsViewState.PageItem.Period) -> Unit,
    modifier: Modifier = Modifier
) {
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // The chip row and the pager share one callback, so a tap and a swipe select a period
        // through the same path.
        PageSelectionLayout(
            pages = state.items,
            onTabClicked = onPeriodSelected,
            modifier = Modifier.fillMaxWidth()
        )
        StatisticsPagePager(
            state = state,
            onPeriodSelected = onPeriodSelected,
            modifier = Modifier.fillMaxSize()
        )
    }
}

@Composable
private fun LoadingView(
    state: StatisticsViewState.ContentState.Loading,
    modifier: Modifier = Modifier
) {
    // A Loading state whose isLoading is false still takes the full area but draws nothing in it.
    Box(modifier) {
        if (state.isLoading) {
            CircularProgressIndicator(
                modifier = Modifier.align(Alignment.Center)
            )
        }
    }
}

@Composable
private fun PageSelectionLayout(
    pages: List<StatisticsViewState.PageItem>,
    onTabClicked: (period: StatisticsViewState.PageItem.Period) -> Unit,
    modifier: Modifier = Modifier,
) {
    // The chip row receives the position of the selected page, not its id. Clicks still report
    // page.period.
    val selectedTab = pages.indexOfFirst { it.selected }
    // If no page is marked selected, selectedTab is -1 and is passed on unchanged.
    Design.ChoiceChipRow(
        modifier = modifier
            .padding(vertical = 4.dp),
        selectedItemId = selectedTab
    ) {
        // Chips are emitted in list order, so each chip's position matches the pager page index
        // for the same item.
        pages.forEach { page ->
            Design.ChoiceChipRowItem(
                text = page.title,
                isSelected = page.selected,
                onClick = { onTabClicked(page.period) }
            )
        }
    }
}

@Composable
private fun StatisticsPage(
    page: StatisticsViewState.PageItem,
    modifier: Modifier = Modifier
) {
    // verticalScroll comes before padding, so the 16dp vertical padding sits inside the scrolled
    // content and scrolls away with it.
    Column(
        modifier = modifier
            .verticalScroll(rememberScrollState())
            .padding(vertical = 16.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        StatisticsPageLine(
            title = page.completedOrdersText,
            value = page.completedOrdersNumber,
            modifier = Modifier.fillMaxWidth()
        )
        StatisticsPageLine(
            title = page.totalOrdersText,
            value = page.totalOrdersValue,
            modifier = Modifier.fillMaxWidth()
        )
        StatisticsPageLine(
            title = page.averageOrderPriceText,
            value = page.averageOrderPrice,
            modifier = Modifier.fillMaxWidth()
        )
        StatisticsPageLine(
            title = page.averageAddressPriceText,
            value = page.averageAddressPrice,
            modifier = Modifier.fillMaxWidth()
        )
    }
}

@Composable
private fun StatisticsPageLine(
    title: String,
    value: String,
    modifier: Modifier = Modifier
) {
    Row(
        modifier = modifier.padding(horizontal = 16.dp, vertical = 16.dp),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top
    ) {
        // The weight with fill = true gives the title all the width the value does not need,
        // pushing the value to the right edge. A long title wraps instead of squeezing the value.
        Text(
            modifier = Modifier.weight(1f, true),
            text = title,
            color = Design.colors.textPrimary,
            style = Design.typography.materialTypography.body2
        )
        Text(
            text = value,
            color = Design.colors.textSecondary,
            style = Design.typography.materialTypography.body2
        )
    }
}

@OptIn(ExperimentalPagerApi::class)
@Composable
private fun StatisticsPagePager(
    state: StatisticsViewState.ContentState.Loaded,
    onPeriodSelected: (period: StatisticsViewState.PageItem.Period) -> Unit,
    modifier: Modifier = Modifier
) {
    // Recomputed only when the Loaded state is a different value, so recompositions with an equal
    // state reuse the index.
    val selectedTabIndex = remember(state) { state.items.indexOfFirst { it.selected } }
    // initialPage is read only when the pager state is first created; later selection changes
    // reach the pager through the effect below.
    val pagerState = rememberPagerState(initialPage = selectedTabIndex)
    // Keeps the pager and the selected period in sync in both directions
    LaunchedEffect(selectedTabIndex) {
        // Skipped while the user is dragging, so a state update arriving mid-gesture does not
        // fight the swipe; the page the swipe lands on is then reported by the collector.
        if (selectedTabIndex != pagerState.currentPage && !pagerState.isScrollInProgress) {
            // animateScrollToPage suspends until the animation ends, so collection starts only
            // afterwards. Pages passed through during the animation are therefore never reported
            // as selections.
            pagerState.animateScrollToPage(selectedTabIndex)
        }
        // snapshotFlow emits the current page immediately and again on each change. The first
        // emission normally equals selectedTabIndex, so it triggers no callback.
        snapshotFlow { pagerState.currentPage }.collect { index ->
            if (index != selectedTabIndex) {
                // Pager indexes run from 0 to count - 1, and count is items.size, so the lookup
                // stays inside the list.
                onPeriodSelected(state.items[index].period)
            }
        }
    }
    // Page numbers are positions in state.items, matching the chip order above.
    HorizontalPager(
        count = state.items.size,
        state = pagerState,
        modifier = modifier
    ) { page ->
        StatisticsPage(page = state.items[page], modifier = Modifier.fillMaxSize())
    }
}
