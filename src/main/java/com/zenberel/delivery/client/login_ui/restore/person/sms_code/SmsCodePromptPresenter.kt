/*
 * Runs the SMS code screen of account recovery. On first attach it sets the title, a subtitle with
 * the formatted phone, the code length from app config, and a 60-second resend countdown. Input
 * arrives through onCodeChanged, which submits automatically at full length, and through
 * onContinueClicked. verifyCode hands the code to the coordinator and turns errors into field or
 * snackbar messages. requestInFlight blocks overlapping submissions and resendTimer gates
 * resending; all results arrive on the main thread and are disposed with the presenter.
 */
package com.zenberel.delivery.client.login_ui.restore.person.sms_code

import app.resources.StringIds
import app.logging.LogFacade
import app.phone.BasePhoneMask

import io.reactivex.Observable
import io.reactivex.disposables.Disposable

import java.util.concurrent.TimeUnit

import ru.mibetec.base.model.network.error.ApiErrorType
import ru.mibetec.base.model.network.error.ApiException
import ru.mibetec.base.ui.base.BaseMoxyPresenter
import ru.mibetec.base.utils.DelayedProgressCompletableTransformer
import ru.mibetec.client.model.auth.AuthProviderContract
import ru.mibetec.model.appconfig.AppConfigRepository

import localization.StringProvider
import apierror.ApiErrorFormatter

import schedulers.SchedulerProvider

class SmsCodePromptPresenter(
    private val authProvider: AuthProviderContract,
    private val phone: String,
    private val strings: StringProvider,
    private val coordinator: SmsCodeRequester,
    private val appConfigProvider: AppConfigRepository,
    private val phoneFormatUtils: BasePhoneMask,
) : BaseMoxyPresenter<SmsCodeView>() {

    companion object

    /**
     * Set by both requestCode and verifyCode, but only onCodeChanged and onContinueClicked check
     * it.
     */
    private var requestInFlight = false
    private var codeComplete = false
    private var code = ""

    /**
     * Non-null and undisposed while a countdown runs; resendCode is allowed only otherwise.
     */
    private var resendTimer: Disposable? = null

    override fun onFirstViewAttach() {
        super.onFirstViewAttach()
        viewState.setTitle(strings.getString(StringIds.smsCodeTitle))
        viewState.setSubtitle(
            strings.formatNamed(
                StringIds.smsCodeSubtitle,
                mapOf("phone" to (phoneFormatUtils.formatDigits(phone) ?: ""))
            )
        )
        viewState.setTargetCodeLength(appConfigProvider.clientLocal.smsCodeLength())
        // Resend stays locked for the first minute after the screen opens.
        startResendTimer()
    }

    fun requestCode() {
        // The phone is sent through formatNumber, or as an empty string when that returns null,
        // and the request is tagged as coming from password recovery.
        authProvider.requestSmsCode(
            phoneFormatUtils.formatNumber(phone) ?: "",
            AuthProviderContract.SmsRequestSource.RECOVER_PASSWORD
        )
            .observeOn(SchedulerProvider.mainThread())
            .doOnSubscribe { requestInFlight = true }
            .doFinally { requestInFlight = false }
            .compose(
                DelayedProgressCompletableTransformer(
                    showProgress = {
                        viewState.hideResendActive()
                        viewState.showLoading()
                    },
                    hideProgress = {
                        viewState.hideLoading()
                    }
                )
            )
            .subscribe(
                {
                    // A successful request restarts the countdown, which locks resend again.
                    startResendTimer()
                },
                { error ->
                    LogFacade.error(error) { "Failed to request code" }
                    // On failure the link becomes usable again at once; resendTimer is still null
                    // from the countdown that ended, so the next tap retries.
                    viewState.setResendText(strings.getString(StringIds.resendCode))
                    viewState.showResendActive()
                }
            )
            .addUntilDestroy()
    }

    fun resendCode() {
        // A null timer, or one already disposed, means the countdown is over.
        if (resendTimer == null || resendTimer?.isDisposed == true) {
            requestCode()
        }
    }

    private fun startResendTimer() {
        // interval first emits 0 after one second, then 1, 2 and so on, each a second apart.
        resendTimer = Observable.interval(1, TimeUnit.SECONDS)
            .observeOn(SchedulerProvider.mainThread())
            .subscribe {
                // For example, tick 0 shows 60, tick 59 shows 1 and tick 60 gives 0 and ends the
                // countdown, 61 seconds after the start.
                val remainingSeconds = 60 - it
                if (remainingSeconds <= 0) {
                    resendTimer?.dispose()
                    // Clearing the field is what lets resendCode pass its check.
                    resendTimer = null
                    viewState.showResendActive()
                    viewState.setResendText(strings.getString(StringIds.resendCode))
                } else {
                    viewState.hideResendActive()
                    viewState.setResendText(
                        strings.formatNamed(
                            StringIds.resendCodeCountdown,
                            mapOf("seconds" to remainingSeconds.toString())
                        )
                    )
                }
            }
        // Ties the countdown to the presenter's lifetime, so it stops when the presenter is
        // destroyed.
        resendTimer?.addUntilDestroy()
    }

    fun onCodeChanged(newCode: String) {
        // Any earlier invalid-code error is removed on each keystroke.
        viewState.clearInputError()
        code = newCode
        // With a configured length of 6, "12345" leaves submit inactive and "123456" submits at
        // once.
        codeComplete = code.length == appConfigProvider.clientLocal.smsCodeLength()
        // While a verification or resend is in flight, a complete code only keeps submit inactive,
        // and the user must tap Continue later.
        if (codeComplete && !requestInFlight) {
            viewState.activateSubmit()
            verifyCode(code)
        } else {
            viewState.deactivateSubmit()
        }
    }

    fun onContinueClicked() {
        // Taps during a request are dropped, not queued.
        if (requestInFlight) return
        if (codeComplete) {
            verifyCode(code)
        } else {
            viewState.deactivateSubmit()
        }
    }

    fun goBack() {
        // Both back routes end here; only the coordinator's state is reset.
        coordinator.resetState()
    }

    private fun verifyCode(code: String) {
        // Success and retry decisions both belong to the coordinator; this method only handles
        // progress and shows errors.
        coordinator.submitCode(code)
            .observeOn(SchedulerProvider.mainThread())
            .doOnSubscribe { requestInFlight = true }
            .compose(
                DelayedProgressCompletableTransformer(
                    showProgress = {
                        requestInFlight = true
                        viewState.showLoading()
                    },
                    hideProgress = {
                        requestInFlight = false
                        viewState.hideLoading()
                    }
                )
            )
            // Cleared once the result is delivered, so a tap while it waits is ignored too.
            .doFinally { requestInFlight = false }
            .subscribe(
                {
                    // Hands off to the coordinator; this presenter changes no view state after a
                    // successful check.
                    coordinator.onCodeVerified()
                },
                { error ->
                    if (!coordinator.shouldRetry(error)) {
                        // The screen stays unchanged for errors the coordinator will retry.
                        val apiError = error as? ApiException
                        // Only the first INVALID_SMS_CODE entry is used, even when the server
                        // returns several.
                        val inputError = apiError?.apiErrors?.firstOrNull {
                            it.type == ApiErrorType.INVALID_SMS_CODE
                        }
                        if (inputError != null) {
                            // A wrong code empties the field, shows the formatted error under it,
                            // triggers the activity's vibrate and greys out submit until a full
                            // code is typed again.
                            viewState.clearCode()
                            viewState.showInputError(
                                ApiErrorFormatter.format(inputError, strings)
                            )
                            viewState.deactivateSubmit()
                        } else {
                            // Other API errors are joined into one snackbar, an error that is no
                            // ApiException shows its own message; with an empty list nothing is
                            // shown and submit stays in its current state.
                            (apiError?.apiErrors?.map { ApiErrorFormatter.format(it, strings) } ?: listOfNotNull(error.message))
                                .takeIf { it.isNotEmpty() }
                                ?.joinToString(", ")
                                ?.let {
                                    viewState.showErrorMessage(it)
                                    // The entered code stays in place, so submit is made active
                                    // again for a retry.
                                    viewState.activateSubmit()
                                }
                        }
                    }
                }
            )
            .addUntilDestroy()
    }
}
