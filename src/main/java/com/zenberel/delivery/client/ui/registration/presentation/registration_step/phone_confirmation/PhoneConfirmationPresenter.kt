/*
 * Runs the SMS-code confirmation step of registration. On first attach it shows the code length
 * and a description with the formatted phone, and it restores or receives the code. It submits the
 * code when the code reaches the configured length or when the FAB is pressed. The coordinator
 * holds the code, the phone number and the last request time, so the 60-second resend countdown is
 * always worked out from that stored time. A rejected code and other failures are handled
 * differently.
 */
package com.zenberel.delivery.client.ui.registration.presentation.registration_step.phone_confirmation

import android.os.CountDownTimer
import app.phone.BasePhoneMask
import app.resources.StringResIds
import com.zenberel.delivery.client.R
import com.zenberel.delivery.client.ui.registration.presentation.registration_step.FabButtonState
import io.reactivex.Single
import localization.StringProvider
import moxy.InjectViewState
import org.joda.time.DateTime
import org.joda.time.Duration
import ru.mibetec.base.model.network.error.ApiErrorType
import ru.mibetec.base.model.network.error.ApiException
import ru.mibetec.base.ui.base.BaseMoxyPresenter
import ru.mibetec.base.utils.DelayedProgressCompletableTransformer
import ru.mibetec.client.model.auth.AuthProviderContract
import ru.mibetec.client.model.auth.AuthSession
import ru.mibetec.model.analytics.Analytics
import ru.mibetec.model.analytics.events.RegistrationPhoneVerificationSuccess
import ru.mibetec.model.appconfig.AppConfigRepository
import schedulers.SchedulerProvider
import apierror.ApiErrorFormatter
import java.util.concurrent.TimeUnit

@InjectViewState
class PhoneConfirmationPresenter(
    private val strings: StringProvider,
    private val coordinator: PhoneConfirmationStepPresenterContract,
    private val authProvider: AuthProviderContract,
    private val otpRetriever: AuthSession,
    private val phoneFormatUtils: BasePhoneMask,
    private val appConfigProvider: AppConfigRepository
) : BaseMoxyPresenter<PhoneConfirmationView>() {

    /**
     * Kept so onDestroy can cancel it, which stops later ticks from reaching the view.
     */
    private var resendTimer: CountDownTimer? = null
    /**
     * While true, onSendAgainClicked ignores taps.
     */
    private var isResendCountdownActive = false
    /**
     * True only after a failure carrying INVALID_SMS_CODE; onTextEntered uses it to clear the code
     * error once.
     */
    private var hasError = false
    /**
     * Counts invalid-code rejections; it is sent with the success analytics event.
     */
    private var failedAttempts = 0

    private var awaitingInitialCode = true

    override fun onFirstViewAttach() {
        super.onFirstViewAttach()
        viewState.setFabButtonState(FabButtonState.INACTIVE)
        viewState.setCodeLength(getCodeLength())

        // Restores a code the coordinator already holds, or starts empty.
        viewState.setCode(coordinator.code ?: "")

        // The phone lookup and formatting run on the io scheduler; the text is delivered on the
        // main thread.
        getConfirmationText().observeOn(SchedulerProvider.mainThread()).subscribe { viewState.setDescription(it) }
        startResendCountdown()
        observeOtpSms()
    }

    private fun getConfirmationText(): Single<String> =
        coordinator.observePhoneNumber().subscribeOn(SchedulerProvider.io()).map {
            val formattedPhone = phoneFormatUtils.formatDigits(it).orEmpty()
            String.format(strings.getString(StringResIds.phoneConfirmationText), formattedPhone)
        }

    private fun getCodeLength(): Int =
        appConfigProvider.getClientLocal().codeLength

    private fun observeOtpSms() {
        // An OTP that has already been received is used directly; the SMS stream is subscribed
        // only when there is none.
        otpRetriever.otpCode?.let { viewState.setCode(it) } ?: run {
            otpRetriever
                .codeStream
                .subscribe { sms ->
                    viewState.setCode(sms)
                }
                .addUntilDestroy()
        }
    }

    private fun sendVerificationCode(phone: String) {
        // The request time is saved at subscription, before the response arrives, so the countdown
        // counts from the moment of the request.
        authProvider
            .requestSmsCode(phoneFormatUtils.formatNumber(phone).orEmpty(), AuthProviderContract.SmsRequestSource.SIGNUP)
            .doOnSubscribe { coordinator.saveCodeRequestTime(DateTime.now().millis) }
            .subscribeOn(SchedulerProvider.io())
            .observeOn(SchedulerProvider.mainThread())
            .subscribe(
                {
                    // Uses the time just saved, so about 60 seconds remain.
                    startResendCountdown()
                },
                {
                    // A failure other than an ApiException shows its own message.
                    val exception = it as? ApiException
                    viewState.showError(exception?.apiErrors?.map { e -> ApiErrorFormatter.format(e, strings) }?.joinToString(", ") ?: it.message.orEmpty())
                }
            )
            .addUntilDestroy()
    }

    // A new code may be requested 60 seconds after the last request
    private fun startResendCountdown() {
        // Example: a request 15000 ms ago gives diff 45000. A request more than 60 s ago gives
        // diff at or below 0, and the button is enabled at once.
        val diff = 60000L - (DateTime.now().millis - coordinator.codeRequestTime)
        // Integer division truncates, so 45500 ms becomes 45 seconds.
        var countdown = (diff / 1000).toInt()

        if (diff > 0) {
            isResendCountdownActive = true
            resendTimer = object : CountDownTimer(TimeUnit.SECONDS.toMillis(countdown.toLong()), 1000) {
                override fun onTick(millisUntilFinished: Long) {
                    // The displayed value comes from the decremented counter, not from
                    // millisUntilFinished; the first tick shows 45, then 44.
                    val text = String.format(strings.getString(StringResIds.resendCodeCountdown), countdown--)
                    viewState.setResendButton(text, R.color.disabledText)
                }

                override fun onFinish() {
                    viewState.setResendButton(strings.getString(StringResIds.resendCode), R.color.clickableText)
                    isResendCountdownActive = false
                }
            }.apply { start() }
        } else {
            viewState.setResendButton(strings.getString(StringResIds.resendCode), R.color.clickableText)
            isResendCountdownActive = false
        }
    }

    private fun validateVerificationCode(code: String, phone: String) {
        authProvider
            .registerWithPhone(phoneFormatUtils.formatNumber(phone).orEmpty(), code)
            .subscribeOn(SchedulerProvider.io())
            .compose(
                DelayedProgressCompletableTransformer(
                    { viewState.setFabButtonState(FabButtonState.LOADING) },
                    { viewState.setFabButtonState(FabButtonState.ACTIVE) },
                    Duration(0)
                )
            )
            .subscribe(
                {
                    // On success the FAB goes inactive, the coordinator advances the flow, and
                    // then the attempt count is tracked.
                    viewState.setFabButtonState(FabButtonState.INACTIVE)
                    coordinator.finishRegistrationStep()
                    Analytics.track(RegistrationPhoneVerificationSuccess(failedAttempts))
                },
                {
                    val exception = it as? ApiException
                    val invalidSmsError = exception?.apiErrors?.find { error -> error.type == ApiErrorType.INVALID_SMS_CODE }
                    // Any other failure, including a non-ApiException, resets hasError to false
                    // and goes to the generic branch.
                    hasError = invalidSmsError != null

                    if (hasError) {
                        failedAttempts++
                        viewState.showCodeError(ApiErrorFormatter.format(invalidSmsError!!, strings))
                        // Empties the shown code so the user types a new one.
                        viewState.setCode("")
                    } else {
                        viewState.showError(exception?.apiErrors?.map { e -> ApiErrorFormatter.format(e, strings) }?.joinToString(", ") ?: it.message.orEmpty())
                        // Re-enables the FAB so the same code can be submitted again.
                        viewState.setFabButtonState(FabButtonState.ACTIVE)
                    }
                }
            )
            .addUntilDestroy()
    }

    fun onFabClicked() {
        coordinator.observePhoneNumber().subscribe {
            // Requires coordinator.code to be non-null; the !! throws otherwise.
            validateVerificationCode(coordinator.code!!, it)
        }.addUntilDestroy()
    }

    fun onSendAgainClicked() {
        if (!isResendCountdownActive)
            coordinator.observePhoneNumber().subscribe {
                sendVerificationCode(it)
            }.addUntilDestroy()
    }

    fun onTextEntered(text: String) {
        // Clears the error on the first non-empty input after a rejected code; an empty text keeps
        // it shown.
        if (hasError && text.isNotEmpty()) {
            viewState.clearCodeError()
            hasError = false
        }

        coordinator.updateCode(text)

        // Auto-submits when the length matches the config exactly. With a length of 4, the fourth
        // digit triggers validation, and any other length disables the FAB.
        if (coordinator.code!!.length == getCodeLength()) {
            coordinator.observePhoneNumber().subscribe {
                validateVerificationCode(coordinator.code!!, it)
            }.addUntilDestroy()
        } else {
            viewState.setFabButtonState(FabButtonState.INACTIVE)
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Stops the countdown so its callbacks do not run after destruction.
        resendTimer?.cancel()
    }

    companion object
}
