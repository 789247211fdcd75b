/*
 * Holds the logic of the country selection screen. The view attaches and detaches with its
 * lifecycle, and while it is attached the presenter shows the ordered country list with the stored
 * selection marked. A tap does one of three things: it returns the country to the caller, reopens
 * the main screen when nothing changes, or asks for confirmation. Confirming stores the country,
 * clears the cache and reports analytics. For a changed country it then waits on the push token
 * before asking the view to relaunch. A relaunch that finishes while no view is attached is kept
 * in isRestartPending until the next attachView.
 */
package com.zenberel.delivery.client.ui.select_country

import cache.CacheManager
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.addTo
import items.CountryItem
import localization.StringProvider
import app.logging.LogFacade
import app.resources.StringResIds
import ru.mibetec.base.model.country.Country
import ru.mibetec.base.model.country.CountryProvider2
import ru.mibetec.base.utils.DelayedProgressCompletableTransformer
import ru.mibetec.model.analytics.Analytics
import ru.mibetec.model.analytics.events.CountryChangedEvent
import ru.mibetec.push_token.PushTokenManager
import schedulers.SchedulerProvider
import ui.CountryFlags

class SelectCountryPresenter(
    private val countryProvider: CountryProvider2,
    private val shouldReturnSelectedCountry: Boolean,
    private val strings: StringProvider,
    private val pushTokenProvider: PushTokenManager,
    private val cacheManager: CacheManager
) : SelectCountryPresenterContract {
    /**
     * Captured once at construction and used as the old country in the change event, even after
     * selectedCountry is written back to the provider.
     */
    private val initialCountry = countryProvider.currentCountry
    /**
     * The country tapped last when changes are applied; it is kept until the user answers the
     * confirmation dialog.
     */
    private var selectedCountry: Country? = null

    private var view: SelectCountryView? = null
    private var isRestartPending = false
    private val disposables = CompositeDisposable()
    private val availableCountries = Country.values().filter { it.isGlobalAppAvailable }

    override fun attachView(view: SelectCountryView) {
        this.view = view
        view.selectCountry(
            StringResIds.select_country_title,
            countryProvider.selectedCountry ?: countryProvider.currentCountry
        )
        view.showCountries(mapToItems(countryProvider.selectedCountry))
        if (isRestartPending) {
            isRestartPending = false
            view.setLoading(true)
        }
    }

    override fun detachView() {
        view = null
    }

    override fun showCountryList(item: CountryItem) {
        // The list is redrawn first so the tapped row is marked before any result, relaunch or
        // dialog follows.
        val items = mapToItems(item.country)
        view!!.showCountries(items)
        if (shouldReturnSelectedCountry) {
            view!!.showCountry(item)
        } else {
            selectedCountry = item.country
            if (countryProvider.currentCountry == selectedCountry) {
                view!!.setLoading(false)
            } else {
                view!!.displaySelectionConfirmation(
                    strings.getString(StringResIds.country_change_confirmation_title),
                    strings.getString(StringResIds.country_change_confirmation_message),
                    strings.getString(StringResIds.country_change_confirmation_ok),
                    strings.getString(StringResIds.country_change_confirmation_cancel)
                )
            }
        }
    }

    override fun onBackPressed() {
        val items = mapToItems(countryProvider.selectedCountry)
        view!!.showCountries(items)
    }

    override fun onSelectionConfirmed() {
        // A change counts as a first choice when the provider has no stored selection yet; in that
        // case the token wait is skipped and the view relaunches at once.
        val isUserChoice = countryProvider.selectedCountry == null
        countryProvider.selectedCountry = selectedCountry
        countryProvider.isCountrySelectionConfirmed = true
        cacheManager.clear()
        selectedCountry?.let {
            val countryCode = it.countryCode
            // The event is sent only when the new country has a country code, while analytics are
            // flushed in every case before the relaunch.
            if (countryCode != null) {
                Analytics.track(CountryChangedEvent(initialCountry.countryCode, countryCode))
            }
        }
        Analytics.flush()
        if (!isUserChoice) {
            // The token stream's value is discarded and only its completion is awaited on the io
            // scheduler. A failure is logged and then handled like success, so the relaunch still
            // happens.
            pushTokenProvider
                .tokenStream()
                .ignoreElement()
                .subscribeOn(SchedulerProvider.io())
                .compose(
                    DelayedProgressCompletableTransformer(
                        {
                            view?.showError(strings.getString(StringResIds.loading_message))
                        },
                        {
                            view?.showProgress()
                        }
                    )
                )
                .subscribe(
                    { onSelectionCompleted() }
                ) { e ->
                    LogFacade.error(e) { "Failed invalidate and refresh token" }
                    onSelectionCompleted()
                }.addTo(disposables)
        } else {
            view!!.setLoading(true)
        }
    }

    private fun mapToItems(selectedCountry: Country?): List<CountryItem> {
        return buildCountryList().map { country ->
            CountryItem(
                country = country,
                countryName = country.countryNameEnglish,
                flag = CountryFlags.getFlagResId(country),
                isSelected = country == selectedCountry
            )
        }
    }

    /**
     * Puts the default country first when it is available, then the others sorted by English name;
     * for example, with default D and available C, D, A, the result is D, A, C.
     */
    private fun buildCountryList(): List<Country> = mutableListOf<Country>().apply {
        val country = countryProvider.defaultCountry()
        if (availableCountries.contains(country)) {
            add(country)
        }

        addAll(
            availableCountries
                .filterNot { it == country }
                .sortedWith(CountryNameComparator())
        )
    }

    private fun onSelectionCompleted() {
        // Without a view the relaunch is remembered, and attachView performs it when the screen
        // attaches again.
        isRestartPending = view == null
        view?.setLoading(true)
    }

    class CountryNameComparator : Comparator<Country> {
        override fun compare(a: Country, b: Country): Int {
            return compareValues(a.countryNameEnglish, b.countryNameEnglish)
        }
    }
}
