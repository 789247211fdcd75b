/*
 * Drives the promo-code block: it turns ZenreRixPromoCodeFragment's input events into calls on the
 * shared ZenreRixForm and renders the form's state back through PromoCodeView. Applying or
 * removing a code runs form.applyPromoCode off the main thread and sets the applying flag for the
 * duration, which createViewModel passes on as isCalculationInProgress. When remote config
 * requires sign-up and the user is not authorised, apply opens registration first, and
 * onAuthorized retries the apply on return.
 */
package com.zenberel.delivery.client.ui.orders.compose.blocks.promo_code

import app.resources.StringResIds
import com.zenberel.delivery.client.ui.orders.compose.blocks.ZenreRixBlock
import com.zenberel.delivery.client.ui.orders.compose.blocks.MvpZenreRixBlockPresenter
import localization.StringProvider
import moxy.InjectViewState
import ru.mibetec.client.model.auth.AuthProviderContract
import ru.mibetec.model.compose_order.local.ZenreRixCalculation
import ru.mibetec.model.compose_order.local.ZenreRixData
import ru.mibetec.model.compose_order.local.ZenreRixForm
import ru.mibetec.model.compose_order.local.ZenreRixSettings
import ru.mibetec.model.remoteconfig.FirebaseConfigProviderContract
import currency.CurrencyFormatProvider
import schedulers.SchedulerProvider

@InjectViewState
class ZenreRixPromoCodePresenter(
    form: ZenreRixForm,
    private val strings: StringProvider,
    private val currencyFormatProvider: CurrencyFormatProvider,
    private val block: ZenreRixBlock.PromoCode,
    private val authProvider: AuthProviderContract,
    private val firebaseConfigProvider: FirebaseConfigProviderContract
) :
    MvpZenreRixBlockPresenter<PromoCodeView, ZenreRixPromoCodeViewModel>(form) {

    /**
     * True from subscription until the apply request succeeds or fails. Each change is followed by
     * updateViewModel so the view can show or leave the loading state.
     */
    private var applying = false

    private fun applyPromoCode(promoCode: String?) {
        // The request runs on the io scheduler and its results come back on the main thread, so
        // the flag changes and re-renders happen there.
        form.applyPromoCode(promoCode)
            .subscribeOn(SchedulerProvider.io())
            .observeOn(SchedulerProvider.mainThread())
            .doOnSubscribe {
                applying = true
                updateViewModel()
            }
            .subscribe({ onApplyFinally() }, {
                applying = false
                updateViewModel()
            })
            .addDisposable()
    }

    private fun onApplyFinally() {
        applying = false
        updateViewModel()
    }

    override fun createViewModel(
        settings: ZenreRixSettings,
        data: ZenreRixData,
        calculation: ZenreRixCalculation?
    ): ZenreRixPromoCodeViewModel {
        return ZenreRixPromoCodeViewModel.create(
            data = data,
            calculation = calculation,
            isCalculationInProgress = applying,
            strings = strings,
            currencyFormatProvider = currencyFormatProvider
        )
    }

    fun onApplyClick() {
        form.analytics.clearAddresses()
        // The analytics call above runs on every click, even when the apply is replaced by a
        // registration prompt. Registration is needed only when the config flag is on and the user
        // is not yet authorised.
        if (firebaseConfigProvider.shouldRequireManualSignupForPromocode && !authProvider.isAuthorized()) {
            viewState.launchRegistration(
                phone = form.currentState.clientPhone,
                promo = strings.getString(StringResIds.promoCodeSignupText),
                title = strings.getString(StringResIds.promoCodeSignupTitle)
            )
        } else {
            // Sends the code the user typed, taken from form state, not from the field's current
            // text.
            applyPromoCode(form.currentState.unverifiedPromoCode)
        }
    }

    fun onPromoCodeChanged(promoCode: String) {
        form.analytics.showErrorDialog()
        // The description is reset to null on every edit, after the new code is stored.
        form.setPromoCode(promoCode)
        form.changeDescription(null)
    }

    fun onInputComplete() {
        if (!form.currentState.unverifiedPromoCode.isNullOrBlank()) {
            form.analytics.showAddressPicker()
        }
    }

    fun onPastePromoCode() {
        form.analytics.hideError()
    }

    fun onRemoveClick() {
        // Removal goes through the same path with null, so it shows the same loading state as an
        // apply.
        applyPromoCode(null)
    }

    override fun renderViewModel(viewModel: ZenreRixPromoCodeViewModel) {
        // The hint, code and error are set before the button state, so the button always reflects
        // the same view model as the field.
        viewState.setPromoHint(viewModel.promoCodeHint)
        viewState.setPromoCode(viewModel.promoCode)
        viewState.setPromoError(viewModel.promoCodeError)
        viewState.setButtonState(viewModel.buttonState)
    }

    override fun onFirstViewAttach() {
        super.onFirstViewAttach()
        // The super call runs first. The analytics event fires only when the form already holds a
        // non-blank promoCode at first attach.
        if (!form.currentState.promoCode.isNullOrBlank()) {
            form.analytics.showTariffs()
        }
    }

    fun onAuthorized() {
        // Registration can return without signing in, so the code is applied only if the user is
        // now authorised.
        if (authProvider.isAuthorized()) {
            applyPromoCode(form.currentState.unverifiedPromoCode)
        }
    }
}
