/*
 * Builds the presenter, taking the listener, initial label and show context from the fragment and
 * the remaining collaborators from the caller.
 */
package ru.mibetec.client.ui.white_label

import currency.CurrencyFormatProvider
import localization.StringProvider
import ru.mibetec.client.model.white_label.WhiteLabelInteractor
import ru.mibetec.client.model.white_label.WhiteLabelRemover
import ru.mibetec.model.appconfig.AppConfigRepository

class WhiteLabelSignaturePresenterFactory {
    fun create(
        fragment: WhiteLabelSignatureFragment,
        whitelabelProvider: WhiteLabelInteractor,
        strings: StringProvider,
        currencyFormatProvider: CurrencyFormatProvider,
        appConfigProvider: AppConfigRepository,
        orderSmsNotificationManager: WhiteLabelRemover
    ): WhiteLabelSignaturePresenter =
        WhiteLabelSignaturePresenter(
            whitelabelProvider = whitelabelProvider,
            listener = fragment.callback,
            strings = strings,
            whiteLabel = fragment.whiteLabel,
            whiteLabelMaxLength = appConfigProvider.serverLocal.senderNameForRecipientsMaxStringLength,
            showContext = fragment.showContext,
            currencyFormatProvider = currencyFormatProvider,
            appConfigProvider = appConfigProvider,
            orderSmsNotificationManager = orderSmsNotificationManager
        )
}
