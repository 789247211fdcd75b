/*
 * Builds the internal WelcomePresenter implementation around the given string provider.
 */
package com.zenberel.delivery.client.ui.welcome_back

import localization.StringProvider

class WelcomePresenterFactory {
    fun createPresenter(strings: StringProvider): WelcomePresenter {
        return WelcomePresenterImpl(strings)
    }
}
