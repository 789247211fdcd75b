/*
 * Assembles a ProfilePresenter from dependencies the caller supplies. The factory holds no state,
 * so each call builds a new presenter. The Context is not handed on itself; it is wrapped in an
 * IconSpanFormatter, which is passed in its place.
 */
package com.zenberel.delivery.client.ui.profile.authorized

import android.content.Context
import currency.CurrencyFormatProvider
import localization.StringProvider
import app.phone.BasePhoneMask
import ru.mibetec.base.model.country.Country
import ru.mibetec.client.model.auth.AuthProviderContract
import ru.mibetec.client.model.white_label.WhiteLabelInteractor
import ru.mibetec.model.appconfig.AppConfigRepository
import ru.mibetec.model.paymentmethod.PaymentMethodProvider
import ru.mibetec.model.region.RegionRepository

class ProfilePresenterFactory(

) {

    fun createPresenter(
        appConfigProvider: AppConfigRepository,
        regionsProvider: RegionRepository,
        phoneFormatUtils: BasePhoneMask,
        authProvider: AuthProviderContract,
        country: Country,
        strings: StringProvider,
        context: Context,
        currencyFormatProvider: CurrencyFormatProvider,
        whitelabelProvider: WhiteLabelInteractor,
        paymentMethodProvider: PaymentMethodProvider
    ): AuthorizedProfileMvpView {
        // Arguments are positional, so their order must match ProfilePresenter's constructor. The
        // IconSpanFormatter sits between strings and currencyFormatProvider.
        return ProfilePresenter(
            appConfigProvider,
            regionsProvider,
            phoneFormatUtils,
            authProvider,
            country,
            strings,
            IconSpanFormatter(context),
            currencyFormatProvider,
            whitelabelProvider,
            paymentMethodProvider
        )
    }
}
