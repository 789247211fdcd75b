/*
 * Builds a ClientNotificationSettingsPresenter by passing the four dependencies through in
 * constructor order. The factory keeps no state of its own.
 */
package com.zenberel.delivery.client.ui.client_notification_settings

import currency.CurrencyFormatProvider
import localization.StringProvider
import ru.mibetec.client.model.white_label.WhiteLabelInteractor
import ru.mibetec.model.appconfig.AppConfigRepository

class ClientNotificationSettingsPresenterFactory {
    fun createPresenter(
        whitelabelProvider: WhiteLabelInteractor,
        appConfigProvider: AppConfigRepository,
        strings: StringProvider,
        currencyFormatProvider: CurrencyFormatProvider
    ): ClientNotificationSettingsPresenter {
        return ClientNotificationSettingsPresenter(
            whitelabelProvider,
            appConfigProvider,
            strings,
            currencyFormatProvider
        )
    }
}
