/*
 * Calls the country-picker fragment makes on its presenter: view attach and detach, a tapped
 * country, back, and confirming the choice.
 */
package com.zenberel.delivery.client.ui.select_country

import items.CountryItem

/**
 * The country picker's presenter as the fragment sees it.
 */
interface SelectCountryPresenterContract {
    fun attachView(view: SelectCountryView)
    fun detachView()
    fun showCountryList(item: CountryItem)
    fun onBackPressed()
    fun onSelectionConfirmed()
}
