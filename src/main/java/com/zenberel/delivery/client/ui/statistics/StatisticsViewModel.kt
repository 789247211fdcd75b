/*
 * Loads order statistics when the view attaches or on refresh, and turns them into pageable state:
 * one total page followed by one page per month. loadContent runs in a coroutine tied to the
 * attach lifetime. It shows a loading state only while nothing is loaded, then maps the result to
 * Empty, Loaded or ErrorState. The chosen period lives in a private field, so a reload marks the
 * same page as selected. changePeriod only rewrites the selected flags of pages that are already
 * loaded.
 */
package com.zenberel.delivery.client.ui.statistics

import currency.CurrencyFormatProvider
import app.resources.StringResIds
import com.talledor.base.coroutines.toDeferredResult
import com.talledor.base.coroutines.withDelayedProgressAsync
import com.talledor.base.mvvm.ViewModel
import com.zenberel.delivery.client.ui.statistics.StatisticsViewState.ContentState
import com.zenberel.delivery.client.ui.statistics.StatisticsViewState.PageItem
import com.zenberel.delivery.client.ui.statistics.StatisticsViewState.PageItem.Period
import localization.StringProvider
import org.joda.time.LocalDate
import ru.mibetec.base.formatter.date.DateFormatter
import ru.mibetec.base.formatter.date.DateFormatter2
import ru.mibetec.base.model.country.CountryProvider2
import ru.mibetec.base.model.network.error.ApiException
import ru.mibetec.model.statistics.StatisticsProvider
import app.statistics.Statistics

class StatisticsViewModel(
        private val statisticsProvider: StatisticsProvider,
        private val currencyFormatProvider: CurrencyFormatProvider,
        private val dateFormatter: DateFormatter2,
        private val countryProvider: CountryProvider2,
        private val strings: StringProvider
) : ViewModel<StatisticsViewState, StatisticsViewModel.Event>() {

    sealed interface Event

    /**
     * Starts as Total, so the first load selects the total page; it is kept across reloads and is
     * only changed by changePeriod.
     */
    private var period: Period = Period.Total

    override fun createInitialState(): StatisticsViewState {
        // Content stays Idle until onAttach or refresh starts the first load.
        return StatisticsViewState(toolbarText = strings.getString(StringResIds.statistics_title),
                contentState = ContentState.Idle)
    }

    /**
     * Precondition: content must already be Loaded, otherwise the cast throws ClassCastException.
     * Each page is compared with == against the new period, so if no page matches, none is
     * selected.
     */
    fun changePeriod(period: Period) {
        this.period = period
        val loaded = state.contentState as ContentState.Loaded
        val updatedItems = loaded.items.map { it.copy(selected = it.period == period) }
        state = state.copy(
                contentState = loaded.copy(items = updatedItems)
        )
    }

    fun refresh() {
        loadContent()
    }

    override fun onAttach() {
        super.onAttach()
        // Every attach reloads, so returning to the screen fetches fresh numbers.
        loadContent()
    }

    private fun loadContent() {
        launchUntilDetach {
            // Loading(false) is replaced by Loading(true) only when the helper invokes its
            // progress callback. Both checks skip this when pages already exist, so a refresh
            // keeps them visible instead of a spinner.
            if (state.contentState !is ContentState.Loaded) {
                state = state.copy(contentState = ContentState.Loading(false))
            }
            val loadResult = withDelayedProgressAsync({
                if (state.contentState !is ContentState.Loaded) {
                    state = state.copy(contentState = ContentState.Loading(true))
                }
            }) {
                // The load is wrapped into a result whose data is null on failure, which selects
                // the error branch below.
                statisticsProvider.loadStatistics().toDeferredResult(this).await()
            }.await()
            val statistics = loadResult.data
            if (statistics != null) {
                // A zero total count shows the Empty state even if monthly entries were returned.
                if (statistics.total.ordersCount == 0) {
                    state = state.copy(contentState = ContentState.Empty(
                            text = strings.getString(StringResIds.statistics_empty_title),
                            subtext = strings.getString(StringResIds.statistics_empty_subtitle)
                    ))
                } else {
                    // Pages are built with the total first, then months sorted by descending year
                    // and month. For example, entries (2023, 5), (2024, 1) and (2024, 3) give
                    // Total, 2024-03, 2024-01, 2023-05.
                    val items = mutableListOf<PageItem>()
                    val selectedItem = Period.Total
                    items.add(
                            PageItem(
                                    period = selectedItem,
                                    selected = period == selectedItem,
                                    title = strings.getString(StringResIds.statistics_total),
                                    completedOrdersText = strings.getString(StringResIds.statistics_completed_orders),
                                    completedOrdersNumber = statistics.total.ordersCount.toString(),
                                    totalOrdersText = strings.getString(StringResIds.statistics_orders_total),
                                    totalOrdersValue = currencyFormatProvider.currencyFormatUtils.formatAmount(statistics.total.totalOrdersPrice),
                                    averageOrderPriceText = strings.getString(StringResIds.statistics_average_order_price),
                                    averageOrderPrice = currencyFormatProvider.currencyFormatUtils.formatAmount(statistics.total.averageOrderPrice),
                                    averageAddressPriceText = strings.getString(StringResIds.statistics_average_address_price),
                                    averageAddressPrice = currencyFormatProvider.currencyFormatUtils.formatAmount(statistics.total.averageAddressPrice)
                            )
                    )

                    // Newest months first
                    statistics.monthlyStatistics
                            .sortedWith(Comparator<Statistics.MonthlyStatistics> { o1, o2 ->
                                if (o1.year == o2.year) o2.month - o1.month
                                else o2.year - o1.year
                            }).forEach {
                                // Day 1 is used only to format month and year; a month outside
                                // 1..12 makes the Joda constructor throw.
                                val date = LocalDate(it.year, it.month, 1)
                                val period = Period.Month(it.year, it.month)
                                // Month titles are capitalized with the current country's locale,
                                // because the nominative month name may start in lower case.
                                items.add(
                                        PageItem(
                                                period = period,
                                                selected = this@StatisticsViewModel.period == period,
                                                title = dateFormatter.formatDate(
                                                        DateFormatter.Format.MONTH_AND_YEAR_NOMINATIVE, date
                                                ).capitalize(countryProvider.currentCountry.systemLocale),
                                                completedOrdersText = strings.getString(StringResIds.statistics_completed_orders),
                                                completedOrdersNumber = it.ordersCount.toString(),
                                                totalOrdersText = strings.getString(StringResIds.statistics_orders_total),
                                                totalOrdersValue = currencyFormatProvider.currencyFormatUtils.formatAmount(it.totalOrdersPrice),
                                                averageOrderPriceText = strings.getString(StringResIds.statistics_average_order_price),
                                                averageOrderPrice = currencyFormatProvider.currencyFormatUtils.formatAmount(it.averageOrderPrice),
                                                averageAddressPriceText = strings.getString(StringResIds.statistics_average_address_price),
                                                averageAddressPrice = currencyFormatProvider.currencyFormatUtils.formatAmount(it.averageAddressPrice)
                                        )
                                )
                            }
                    // The mutable builder is copied into a read-only list before it is published
                    // in state.
                    state = state.copy(
                            contentState = ContentState.Loaded(items = items.toList())
                    )
                }
            } else {
                val error = loadResult.error
                val errorText = if (error is ApiException) {
                    // Only the first API error's type is used. If the list is empty, the type is
                    // missing or getErrorMessage yields null, the default message is used.
                    val apiError = error.apiErrors?.firstOrNull()?.type
                    apiError?.let { strings.getErrorMessage(apiError.raw()) }
                            ?: strings.getString(StringResIds.default_error_message)
                } else {
                    strings.getString(StringResIds.default_error_message)
                }
                // After a successful load, a failed refresh leaves the existing pages on screen
                // and shows no error text.
                if (state.contentState !is ContentState.Loaded) {
                    state = state.copy(contentState = ContentState.ErrorState(
                            text = errorText,
                            retryText = strings.getString(StringResIds.retry)
                    ))
                }
            }
        }
    }
}
