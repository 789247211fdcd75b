/*
 * Describes one render of the statistics screen as an immutable value: a toolbar text plus exactly
 * one content state. A loaded state holds one page per period, with every figure already formatted
 * as a string.
 */
package com.zenberel.delivery.client.ui.statistics

/**
 * What the statistics screen shows: the toolbar text and the content below it.
 */
data class StatisticsViewState(
    val toolbarText: String,
    val contentState: ContentState,
) {

    /**
     * The content states exclude one another, so an exhaustive when over them covers idle,
     * loading, empty, error and loaded.
     */
    sealed class ContentState {
        /** Nothing loaded yet. */
        object Idle : ContentState()

        /** Loading; the indicator shows only when [isLoading] (once loading outlasts a delay). */
        data class Loading(val isLoading: Boolean) : ContentState()

        /** No completed orders at all. */
        data class Empty(val text: String, val subtext: String) : ContentState()

        /** The load failed; [retryText] is the retry button's text. */
        data class ErrorState(val text: String, val retryText: String) : ContentState()

        /** One page per period: the total first, then the months, newest first. */
        data class Loaded(val items: List<PageItem>) : ContentState()
    }

    /** The figures of one period, each with its caption. */
    data class PageItem(
        val period: Period,
        val selected: Boolean,
        val title: String,
        val completedOrdersText: String,
        val completedOrdersNumber: String,
        val totalOrdersText: String,
        val totalOrdersValue: String,
        val averageOrderPriceText: String,
        val averageOrderPrice: String,
        val averageAddressPriceText: String,
        val averageAddressPrice: String,
    ) {
        /**
         * Tells the total page apart from a monthly one. Month is a data class, so two months are
         * equal when their year and month match.
         */
        sealed class Period {
            object Total : Period()
            data class Month(val year: Int, val month: Int) : Period()
        }
    }
}
