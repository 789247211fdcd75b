/*
 * Presenter contract of the welcome screen: it attaches a view, then confirms the shown country,
 * opens country selection or saves a chosen one.
 */
package com.zenberel.delivery.client.ui.welcome.welcome

import ru.mibetec.base.model.country.Country

/**
 * The welcome screen's presenter: country shown and confirmed, then the app data loaded.
 */
interface WelcomePresenter {
    fun attachViewUnchecked(view: Any?)
    fun attachView(view: WelcomeView)
    fun detachView()
    fun confirmCountry()
    fun openCountrySelection()
    fun saveCountry(country: Country)
}
