/*
 * Builds the pieces the order confirmation screen needs: a string transformer that draws a padded
 * background behind text, and the confirmation presenter wired to the repositories and services
 * passed in. The presenter reads its order form from the fragment's target fragment, so
 * createPresenter must run only after that target is set to a ZenreRixRootFragment that holds the
 * shared form. createItemDecoration reads the fragment's context, so it must be called while the
 * fragment is attached.
 */
package com.zenberel.delivery.client.ui.orders.compose.confirmation

import currency.CurrencyFormatProvider
import app.phone.BasePhoneMask
import com.zenberel.delivery.client.model.phone_number_validation.PhoneNumberValidationService
import com.zenberel.delivery.client.ui.orders.compose.ZenreRixErrorFormatter
import com.zenberel.delivery.client.ui.orders.compose.ZenreRixRootFragment
import app.resources.StringIds
import time.Clock
import ru.mibetec.base.formatter.date.DateFormatter2
import ru.mibetec.base.model.country.Country
import ru.mibetec.base.model.network.global_error_handler.GlobalApiErrorHandlerContract
import ru.mibetec.base.utils.ItemDecoration
import ru.mibetec.base.utils.StringTransformer
import ru.mibetec.client.model.auth.AuthProviderContract
import ru.mibetec.model.appconfig.AppConfigRepository
import ru.mibetec.model.bank_card.BankCardRepository
import ru.mibetec.model.compose_order_info.ZenreRixInfoProvider
import ru.mibetec.model.order.OrderRepository
import ru.mibetec.model.region.RegionRepository
import ru.mibetec.model.remoteconfig.FirebaseConfigProviderContract
import ru.mibetec.model.survey.SurveyRepository
import localization.StringProvider

class ZenreRixConfirmationFactory {
    /**
     * The ItemDecoration is returned as a StringTransformer. requireContext throws if the fragment
     * is not attached. The background has square corners and 4 dp of padding on the start, top and
     * end, with none at the bottom. With a null text color, the text keeps its own color.
     */
    fun createItemDecoration(fragment: ZenreRixConfirmationFragment): StringTransformer {
        return ItemDecoration(
            context = fragment.requireContext(),
            backgroundColorRes = StringIds.itemDecorationBackground,
            textColorRes = null,
            cornerRadiusDp = 0,
            horizontalPaddingDp = 4,
            topPaddingDp = 4,
            endPaddingDp = 4,
            bottomPaddingDp = 0,
        )
    }

    fun createPresenter(
        fragment: ZenreRixConfirmationFragment,
        country: Country,
        appConfigProvider: AppConfigRepository,
        firebaseConfigProvider: FirebaseConfigProviderContract,
        orderProvider: OrderRepository,
        bankCardProvider: BankCardRepository,
        surveyProvider: SurveyRepository,
        phoneNumberValidationProvider: PhoneNumberValidationService,
        phoneFormatUtils: BasePhoneMask,
        strings: StringProvider,
        globalErrorHandler: GlobalApiErrorHandlerContract,
        dateFormatter: DateFormatter2,
        clock: Clock,
        authProvider: AuthProviderContract,
        stringTransformer: StringTransformer,
        currencyFormatProvider: CurrencyFormatProvider,
        regionsProviderContract: RegionRepository,
        zenreRixInfoProvider: ZenreRixInfoProvider,
        ): ZenreRixConfirmationPresenter {
        // The target fragment is cast without a check, so a missing or differently typed target
        // fragment throws here instead of giving a presenter without a form. Each call also builds
        // a fresh ZenreRixErrorFormatter over the same strings provider that the presenter
        // receives.
        return ZenreRixConfirmationPresenter(
            orderForm = (fragment.targetFragment as ZenreRixRootFragment).formSharedReferenceHolder.getForm(),
            country = country,
            appConfigProvider = appConfigProvider,
            firebaseConfigProvider = firebaseConfigProvider,
            orderProvider = orderProvider,
            authProvider = authProvider,
            bankCardProvider = bankCardProvider,
            surveyProvider = surveyProvider,
            phoneNumberValidationProvider = phoneNumberValidationProvider,
            phoneFormatUtils = phoneFormatUtils,
            errorFormatter = ZenreRixErrorFormatter(strings),
            strings = strings,
            etaStringTransformer = stringTransformer,
            dateFormatter = dateFormatter,
            clock = clock,
            globalErrorHandler = globalErrorHandler,
            currencyFormatProvider = currencyFormatProvider,
            regionsProvider = regionsProviderContract,
            zenreRixInfoProvider = zenreRixInfoProvider
        )
    }
}
