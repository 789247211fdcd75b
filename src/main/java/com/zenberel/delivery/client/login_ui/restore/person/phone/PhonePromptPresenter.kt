/*
 * Keeps the latest phone entry, its completeness and an in-flight flag, and turns a submit into an
 * SMS code request for password recovery. The request runs on the io scheduler. Its progress
 * callbacks show loading and deactivate submit, then restore both. On success the entered phone
 * goes to the coordinator; on failure the error is logged and a message is shown. addUntilDestroy
 * ties the subscription to the presenter's lifetime.
 */
package com.zenberel.delivery.client.login_ui.restore.person.phone

import localization.StringProvider
import app.logging.LogFacade
import app.phone.BasePhoneMask
import app.resources.StringResIds
import ru.mibetec.base.ui.base.BaseMoxyPresenter
import ru.mibetec.base.utils.DelayedProgressCompletableTransformer
import ru.mibetec.client.model.auth.AuthProviderContract
import schedulers.SchedulerProvider

class PhonePromptPresenter(
    val strings: StringProvider,
    private val coordinator: PhoneRestoreCallback,
    private val authProvider: AuthProviderContract,
    private val phoneFormatUtils: BasePhoneMask
) : BaseMoxyPresenter<PhonePromptView>() {

    private var phone: String = ""
    private var phoneValid: Boolean = false
    private var requestInProgress: Boolean = false

    override fun onFirstViewAttach() {
        super.onFirstViewAttach()
        viewState.setTitle(strings.getString(StringResIds.restorePasswordPhoneTitle))
        viewState.setSubtitle(strings.getString(StringResIds.restorePasswordPhoneSubtitle))
    }

    fun updatePhone(phone: String, valid: Boolean) {
        this.phone = phone
        this.phoneValid = valid
        // Runs on every text change, so the button style follows the latest completeness flag.
        if (valid) viewState.activateSubmit() else viewState.deactivateSubmit()
    }

    fun goBack() {
        coordinator.onCancel()
    }

    fun submit() {
        // Ignores taps on an incomplete number or while a request is running. A second tap during
        // an active request returns here without sending again.
        if (!phoneValid || requestInProgress) return
        requestInProgress = true
        // If the mask returns null, an empty string is still sent and the request is not skipped.
        val dialingCode = phoneFormatUtils.formatNumber(phone) ?: ""
        val disposable = authProvider.requestSmsCode(
            dialingCode,
            AuthProviderContract.SmsRequestSource.RECOVER_PASSWORD
        )
            .subscribeOn(SchedulerProvider.io())
            .compose(DelayedProgressCompletableTransformer(
                showProgress = {
                    viewState.showLoading()
                    viewState.deactivateSubmit()
                },
                hideProgress = {
                    viewState.hideLoading()
                    viewState.activateSubmit()
                }
            ))
            .subscribe(
                {
                    // The flag is cleared in both outcomes so a failed attempt can be retried. The
                    // coordinator receives the formatted text, not the value that was sent.
                    requestInProgress = false
                    coordinator.onPhoneEntered(phone)
                },
                { error -> LogFacade.error(error) { "Failed to request code" }
                    requestInProgress = false
                    viewState.showErrorMessage(strings.getString(StringResIds.smsCodeRequestError))
                }
            )
        disposable.addUntilDestroy()
    }
}
