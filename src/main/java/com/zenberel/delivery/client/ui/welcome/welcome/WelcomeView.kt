/*
 * View contract of the welcome screen: texts and a hint icon arrive as resource ids together with
 * the selected country, plus a loading state and two navigation calls.
 */
package com.zenberel.delivery.client.ui.welcome.welcome

import ru.mibetec.base.model.country.Country

/**
 * The welcome screen with the country to confirm.
 */
interface WelcomeView {
    fun setTitleText(textResId: Int, selectedCountry: Country)
    fun setSubtitleText(textResId: Int, selectedCountry: Country)
    fun setHintWithIcon(hintTextResId: Int, imageResId: Int, selectedCountry: Country)
    fun setLoading(loading: Boolean)
    fun openMainScreen()
    fun openCountrySelection()
    fun attachPresenter()
}
