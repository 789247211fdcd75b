/*
 * Callbacks the restore-session presenter uses to update its screen's progress, errors and
 * language.
 */
package com.zenberel.delivery.client.ui.restore_session

import java.util.Locale

interface RestoreSessionView {
    fun showLanguage(countryLocale: Locale?)
    fun showProgress()
    fun hideProgress()
    fun showError()
    fun setLanguage(locale: Locale?)
}
