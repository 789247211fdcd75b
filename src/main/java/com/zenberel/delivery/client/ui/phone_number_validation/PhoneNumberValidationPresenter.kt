/*
 * Drives a screen where the user enters the SMS code sent to phoneNumber. On attach it restores
 * the screen state and fills in the code from the auth session if one is available. It verifies
 * the code once it reaches the configured length and, when addCardRequired is set, continues into
 * a card binding flow before reporting success. Input arrives through showPhoneNumber,
 * showLoading, onBackPressed and setPresenter, and results go out through the nullable view, so
 * view calls made while detached do nothing. detachView clears subscriptions and the timer but
 * keeps currentCode, attemptCount and hasError for the next attachView.
 */
package com.zenberel.delivery.client.ui.phone_number_validation

import android.os.CountDownTimer

import app.phone.BasePhoneMask
import app.resources.StringIds
import app.resources.StringResIds
import app.logging.LogFacade
import localization.StringProvider

import com.zenberel.delivery.client.api.LegacyApiException
import com.zenberel.delivery.client.model.phone_number_validation.PhoneNumberValidationService
import com.zenberel.delivery.client.ui.registration.presentation.registration_step.FabButtonState

import io.reactivex.Completable
import io.reactivex.CompletableEmitter
import io.reactivex.disposables.CompositeDisposable

import java.util.concurrent.TimeUnit

import org.joda.time.DateTime
import org.joda.time.Duration

import ru.mibetec.base.model.network.error.ApiErrorInfo
import ru.mibetec.base.model.network.error.ApiErrorType
import ru.mibetec.base.model.network.error.ApiException
import ru.mibetec.base.utils.DelayedProgressCompletableTransformer
import ru.mibetec.client.model.auth.AuthProviderContract
import ru.mibetec.client.model.auth.AuthSession
import ru.mibetec.client.ui.bank_card_binding.BankCardBindingAction
import ru.mibetec.model.analytics.Analytics
import ru.mibetec.model.analytics.events.LoginSilent
import ru.mibetec.model.analytics.events.OrderFormPhoneVerificationSuccess
import ru.mibetec.model.analytics.events.RegistrationPhoneVerificationSuccess
import ru.mibetec.model.analytics.events.RegistrationSilent
import ru.mibetec.model.appconfig.AppConfigRepository
import ru.mibetec.model.bank_card.BankCardRepository

import apierror.ApiErrorFormatter

import schedulers.SchedulerProvider

/**
 * phoneNumber and addCardRequired are fixed for the presenter's lifetime; phoneNumber is sent
 * through phoneFormatter.formatNumber, falling back to an empty string when that returns null.
 */
class PhoneNumberValidationPresenter constructor(
    private val strings: StringProvider,
    private val phoneFormatter: BasePhoneMask,
    private val appConfigProvider: AppConfigRepository,
    private val bankCardProvider: BankCardRepository,
    private val phoneNumberValidationRepository: PhoneNumberValidationService,
    private val smsCodeSource: AuthSession,
    private val phoneNumber: String,
    private val addCardRequired: Boolean,
    private val authProvider: AuthProviderContract
) : PhoneNumberValidationMvpView {

    /**
     * Null between detachView and attachView; every use goes through ?. so results that arrive
     * while detached are dropped.
     */
    private var view: PhoneNumberValidationView? = null
    /**
     * Assigned only when a countdown actually starts, which is why detachView checks isInitialized
     * before cancelling.
     */
    private lateinit var resendTimer: CountDownTimer
    /**
     * While true, onBackPressed will not request a new code.
     */
    private var isResendTimerRunning = false
    /**
     * True after a response carrying INVALID_SMS_CODE; showPhoneNumber clears it and hides the
     * code error on the next non-empty input.
     */
    private var hasError = false
    /**
     * Counts rejected codes and is passed to the verification success analytics events.
     */
    private var attemptCount: Int = 0
    /**
     * Set by requestCardBinding and consumed exactly once by setPresenter, which then nulls it.
     */
    private var cardBindingEmitter: CompletableEmitter? = null
    private var disposables = CompositeDisposable()
    /**
     * Ensures the FAB is forced to INACTIVE only on the first attach, so a reattach keeps whatever
     * state it had.
     */
    private var isFirstAttach = true
    /**
     * Survives detachView so attachView can put the typed code back.
     */
    private var currentCode = ""

    /**
     * Marker error that lets the addCard error handler tell a card binding result apart from
     * network errors.
     */
    class CardBindingError : RuntimeException()

    companion object {
        // Time after sending a code before another one may be requested, in milliseconds
        private const val RESEND_COUNTDOWN = 60000L
    }

    /**
     * Runs after a successful code check: phone check and analytics, wait for a session, open card
     * binding, then reload cards.
     */
    private fun addCard() {
        val step1 = phoneNumberValidationRepository
            .checkPhoneNumber(phoneFormatter.formatNumber(phoneNumber) ?: "")
            .flatMapCompletable {
                if (it.isNewUser) Analytics.track(RegistrationSilent.instance)
                else Analytics.track(LoginSilent.INSTANCE)

                if (it.isNewUser) Analytics.track(RegistrationPhoneVerificationSuccess(attemptCount))
                // Completes on the first session emission, dropping its value; the chain cannot
                // move on until a session appears.
                authProvider.observeSession().ignoreElement()
            }
            .observeOn(SchedulerProvider.mainThread())
        // defer keeps requestCardBinding from opening the binding screen until step1 has
        // completed.
        val step2 = step1.andThen(Completable.defer { requestCardBinding() })
            .subscribeOn(SchedulerProvider.io())
        // Deferred as well, so cards are loaded only after setPresenter completes the binding
        // emitter.
        val step3 = step2.andThen(Completable.defer { bankCardProvider.loadCards().ignoreElement() })
            .observeOn(SchedulerProvider.mainThread())

        step3.subscribe(
            {
                view?.showMessage(strings.getString(StringResIds.card_added))
                view?.setFabButtonState(FabButtonState.INACTIVE)
                view?.onPhoneNumberValidated(phoneNumber, true)
            },
            { error ->
                val errorMessage: String? = when (error) {
                    is CardBindingError -> {
                        // A card binding failure shows its own error and produces no text message.
                        view?.showCardBindingError(true)
                        null
                    }
                    is LegacyApiException -> {
                        // Each legacy error name is lowercased into an ApiErrorInfo and formatted;
                        // this branch leaves hasError at its previous value.
                        error.errors.map { ApiErrorInfo(it.name.lowercase()) }
                            .joinToString(", ") { ApiErrorFormatter.format(it, strings) }
                    }
                    is ApiException -> {
                        // A wrong SMS code takes priority: only its message is shown, otherwise
                        // all API errors are joined with ", ".
                        var invalidCode: ApiErrorInfo? = error.apiErrors.find { it.type == ApiErrorType.INVALID_SMS_CODE }
                        hasError = invalidCode != null
                        if (invalidCode != null) {
                            ApiErrorFormatter.format(invalidCode, strings)
                        } else {
                            error.apiErrors.joinToString(", ") {
                                ApiErrorFormatter.format(
                                    it, strings
                                )
                            }
                        }
                    }
                    else -> {
                        // Any other error type shows its own message and re-enables the button.
                        hasError = false
                        error.message
                    }
                }

                // Null or empty messages, such as the CardBindingError case, show nothing.
                errorMessage?.takeIf(String::isNotEmpty)?.let {
                    view?.showError(it)
                }

                // Stops here so neither the attempt counter nor the FAB changes after a card
                // binding failure.
                if (error is CardBindingError) {
                    return@subscribe
                }

                // A wrong code clears the input for another try; any other failure leaves the code
                // and lets the user resubmit.
                if (hasError) {
                    attemptCount += 1
                    view?.setCode("")
                } else {
                    view?.setFabButtonState(FabButtonState.ACTIVE)
                }
            }
        )
    }

    /**
     * Inserts the digits-formatted number into the localized subtitle template via String.format.
     */
    private fun buildSubtitle(): String {
        val formattedPhoneNumber = phoneFormatter.formatDigits(phoneNumber)
        return String.format(strings.getString(StringResIds.phone_validation_subtitle), formattedPhoneNumber)
    }

    private fun getCodeLength(): Int {
        return appConfigProvider.clientLocal.smsCodeLength()
    }

    /**
     * Uses the code already held by the session if there is one; otherwise it fills in each code
     * the stream emits. The subscription is cleared on detach and renewed on attach.
     */
    private fun observeOtpSms() {
        val currentValue = smsCodeSource.otpCode
        if (currentValue != null) {
            view?.setCode(currentValue)
        } else {
            disposables.add(
                smsCodeSource.codeStream
                    .subscribe { view?.setCode(it) }
            )
        }
    }

    // Completes or fails once the card binding screen reports its result
    private fun requestCardBinding(): Completable {
        // The binding screen is opened only when this Completable is subscribed, and it stays
        // pending until setPresenter resolves the stored emitter.
        LogFacade.debug { "Requesting card binding" }
        return Completable.create(
            { emitter ->
                cardBindingEmitter = emitter
                view?.openCardBinding()
            }
        )
    }

    /**
     * On success it restarts the resend countdown from the newly recorded send time; on failure it
     * shows formatted API errors or the raw message.
     */
    private fun sendVerificationCode() {
        disposables.add(
            phoneNumberValidationRepository.requestCode(phoneFormatter.formatNumber(phoneNumber) ?: "", AuthProviderContract.SmsRequestSource.CREATE_ORDER)
                .observeOn(SchedulerProvider.mainThread())
                .subscribe(
                    { startResendCountdown() },
                    {
                        view?.showError(
                            (it as? ApiException)?.apiErrors
                                ?.map { e -> ApiErrorFormatter.format(e, strings) }
                                ?.joinToString(", ") ?: it.message.orEmpty()
                        )
                    }
                )
        )
    }

    private fun startResendCountdown() {
        // Remaining wait is the countdown minus the time elapsed since the last send; with no
        // recorded send time it is 0, which enables resend immediately.
        val resendTime = phoneNumberValidationRepository.getCodeSentTime()?.run {
            RESEND_COUNTDOWN - (DateTime.now().millis - this.millis)
        } ?: 0L
        // Example: a code sent 15,400 ms ago gives 44,600 ms remaining, which truncates to 44
        // seconds, so the timer runs for 44,000 ms.
        var seconds: Int = (resendTime / 1000).toInt()
        if (resendTime > 0) {
            isResendTimerRunning = true
            val timerCanceled = TimeUnit.SECONDS.toMillis(seconds.toLong())

            resendTimer = object : CountDownTimer(timerCanceled, 1000) {
                override fun onFinish() {
                    view?.setResendCodeText(strings.getString(StringResIds.resend_code), StringIds.resend_enabled)
                    isResendTimerRunning = false
                }

                // Shows the current seconds value and then decrements it, so the label counts 44,
                // 43 and so on, independent of millisUntilFinished.
                override fun onTick(millisUntilFinished: Long) {
                    val text = String.format(
                        strings.getString(StringResIds.resend_code_countdown),
                        seconds--
                    )

                    view?.setResendCodeText(text, StringIds.resend_disabled)
                }
            }.start()
        } else {
            view?.setResendCodeText(strings.getString(StringResIds.resend_code), StringIds.resend_enabled)
            isResendTimerRunning = false
        }
    }

    /**
     * Sends currentCode for verification; the transformer's callbacks switch the FAB to LOADING
     * and back to ACTIVE around the request.
     */
    private fun validateVerificationCode() {
        disposables.add(
            phoneNumberValidationRepository.verifyCode(phoneFormatter.formatNumber(phoneNumber) ?: "", currentCode)
                .compose(DelayedProgressCompletableTransformer({ view?.setFabButtonState(FabButtonState.LOADING) }, { view?.setFabButtonState(FabButtonState.ACTIVE) }, Duration(0L)))
                .observeOn(SchedulerProvider.mainThread())
                .subscribe(
                    {
                        // With a card required, success is reported only by addCard after binding
                        // finishes; otherwise the screen is told right away that no card was
                        // added.
                        if (addCardRequired) {
                            addCard()
                        } else {
                            Analytics.track(OrderFormPhoneVerificationSuccess(attemptCount))
                            view?.setFabButtonState(FabButtonState.INACTIVE)
                            view?.onPhoneNumberValidated(phoneNumber, false)
                        }
                    },
                    { error ->
                        val errorInfo = (error as? ApiException)?.apiErrors?.find { it.type == ApiErrorType.INVALID_SMS_CODE }
                        // Only an INVALID_SMS_CODE error counts as a wrong attempt and clears the
                        // code; any other error keeps the code and re-enables the FAB.
                        hasError = errorInfo != null
                        if (hasError) {
                            attemptCount += 1
                            view?.showCodeError(ApiErrorFormatter.format(errorInfo!!, strings))
                            view?.setCode("")
                        } else {
                            view?.showError(
                                (error as? ApiException)?.apiErrors
                                    ?.map { ApiErrorFormatter.format(it, strings) }
                                    ?.joinToString(", ") ?: error.message.orEmpty()
                            )
                            view?.setFabButtonState(FabButtonState.ACTIVE)
                        }
                    }
                )
        )
    }

    /**
     * Manual submit path that verifies whatever currentCode holds.
     */
    override fun showLoading() {
        validateVerificationCode()
    }

    /**
     * Back completes the pending binding, so the chain goes on to load cards. Close and Confirm
     * fail it with CardBindingError. A missing or disposed emitter makes the call a no-op.
     */
    override fun setPresenter(result: BankCardBindingAction) {
        if (result == BankCardBindingAction.CloseAction) {
            cardBindingEmitter?.takeUnless { it.isDisposed }?.apply {
                onError(CardBindingError())
                cardBindingEmitter = null
            }
        } else if (result == BankCardBindingAction.BackAction) {
            cardBindingEmitter?.takeUnless { it.isDisposed }?.apply {
                onComplete()
                cardBindingEmitter = null
            }
        } else if (result == BankCardBindingAction.ConfirmAction) {
            cardBindingEmitter?.takeUnless { it.isDisposed }?.apply {
                onError(CardBindingError())
                cardBindingEmitter = null
            }
        }
    }

    /**
     * Clearing disposables cancels the OTP subscription and any pending code request or
     * verification; the addCard chain is not held in disposables.
     */
    override fun detachView() {
        view = null
        disposables.clear()
        if (::resendTimer.isInitialized) resendTimer.cancel()
        isResendTimerRunning = false
    }

    override fun attachView(view: PhoneNumberValidationView) {
        this.view = view
        if (isFirstAttach) {
            isFirstAttach = false
            view.setFabButtonState(FabButtonState.INACTIVE)
        }

        view.setSubtitle(buildSubtitle())
        view.setCodeLength(getCodeLength())
        view.setCode(currentCode)
        // Restarted on every attach, since detachView cancelled the previous timer and
        // subscription.
        startResendCountdown()
        observeOtpSms()
    }

    /**
     * Requests a new code only once the resend countdown has finished.
     */
    override fun onBackPressed() {
        if (isResendTimerRunning) return
        sendVerificationCode()
    }

    override fun showPhoneNumber(code: String) {
        // Typing after a wrong code hides the error; clearing the field through setCode("") does
        // not, because the code is empty.
        if (hasError && code.isNotEmpty()) {
            view?.hideCodeError()
            hasError = false
        }
        currentCode = code

        // Example: with a configured length of 4, "123" sets the FAB to INACTIVE and "1234"
        // triggers verification and hides the keyboard.
        if (code.length == getCodeLength()) {
            validateVerificationCode()
            view?.hideKeyboard()
        } else {
            view?.setFabButtonState(FabButtonState.INACTIVE)
        }
    }
}
