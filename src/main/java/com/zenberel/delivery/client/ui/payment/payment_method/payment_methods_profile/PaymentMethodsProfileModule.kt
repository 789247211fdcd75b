/*
 * Supplies, through Dagger, the payment methods profile presenter and the item builder it uses.
 * provideItemMapper binds the concrete mapper to the PaymentMethodsProfileInteractor type, and
 * providePresenter receives that binding as an argument, so the presenter sees only the interface.
 * The screen that the presenter reports to is not injected; it is looked up from the fragment's
 * hierarchy when the presenter is provided.
 */
package com.zenberel.delivery.client.ui.payment.payment_method.payment_methods_profile

import currency.CurrencyFormatProvider
import dagger.Provides
import ru.mibetec.base.ui.base.findParentCoordinator
import app.ui.FragmentRouterResolver
import localization.StringProvider
import ru.mibetec.base.formatter.date.DateFormatter2
import ru.mibetec.client.model.auth.AuthProviderContract
import ru.mibetec.model.appconfig.AppConfigRepository
import ru.mibetec.model.bank_card.BankCardRepository
import ru.mibetec.model.paymentmethod.PaymentMethodProvider

@dagger.Module
class PaymentMethodsProfileModule : FragmentRouterResolver() {

    /**
     * The method has no scope annotation, so each request for the interactor builds a new mapper.
     */
    @Provides
    fun provideItemMapper(strings: StringProvider,
                          appConfigProvider: AppConfigRepository,
                          authProvider: AuthProviderContract,
                          dateFormatter: DateFormatter2,
                          currencyFormatProvider: CurrencyFormatProvider): PaymentMethodsProfileInteractor =
            PaymentMethodsProfileItemMapperImpl(strings, appConfigProvider, authProvider, dateFormatter, currencyFormatProvider)

    @Provides
    fun providePresenter(fragment: PaymentMethodsProfileFragment,
                         strings: StringProvider,
                         bankCardProvider: BankCardRepository,
                         authProvider: AuthProviderContract,
                         paymentMethodViewItemMapper: PaymentMethodsProfileInteractor,
                         paymentMethodProvider: PaymentMethodProvider): PaymentMethodsProfilePresenter {
        // Walks up the parent fragments (and finally the activity) to find the coordinator
        val screen = fragment.findParentCoordinator<PaymentMethodsProfileScreen>()
        return PaymentMethodsProfilePresenter(screen, strings, bankCardProvider, authProvider, paymentMethodViewItemMapper, paymentMethodProvider)
    }
}
