/*
 * Keeps the login form state, decides when submit is allowed, runs the phone-and-password login
 * and drives the forgot-password flow. The fragment feeds input through onPhoneChanged and
 * onPasswordChanged, which update the flags read by both the submit styling and onSubmitClick.
 * Network calls run on the io scheduler with a delayed progress indicator, and successful paths
 * leave the screen through router.exit. The restore-password screen reports back through a
 * callback that can replace the stored phone.
 */
package com.zenberel.delivery.client.login_ui.person

import app.logging.LogFacade
import com.github.terrakok.cicerone.Router
import app.phone.BasePhoneMask
import app.resources.StringResIds
import schedulers.SchedulerProvider
import io.reactivex.Completable
import java.util.concurrent.TimeUnit
import localization.StringProvider
import ru.mibetec.base.ui.base.BaseMoxyPresenter
import ru.mibetec.base.utils.DelayedProgressCompletableTransformer
import ru.mibetec.base.utils.DelayedProgressSingleTransformer
import ru.mibetec.client.model.auth.AuthException
import ru.mibetec.client.model.auth.AuthProviderContract
import ru.mibetec.model.analytics.Analytics
import ru.mibetec.model.analytics.events.Login

class LoginPersonPresenter(
    private val router: Router,
    private val screenFactoryContract: ScreenFactoryContract,
    private val strings: StringProvider,
    private val authProvider: AuthProviderContract,
    private val phoneFormatUtils: BasePhoneMask
) : BaseMoxyPresenter<LoginPersonView>() {
    private var passwordVisible = false
    private var passwordNotEmpty = false
    /**
     * Mirrors the formatter's completeness flag, or is set to true when the restore-password
     * screen returns a phone.
     */
    private var phoneEntered = false
    private var password = ""
    private var phone = ""

    override fun onFirstViewAttach() {
        super.onFirstViewAttach()

        viewState.setPhoneHint(strings.getString(StringResIds.loginPhoneHint))
        viewState.setPasswordHint(strings.getString(StringResIds.loginPasswordHint))
        viewState.setForgotPasswordText(strings.getString(StringResIds.loginForgotPassword))
    }

    fun onPasswordChanged(text: String) {
        password = text
        // isNotBlank makes a password of only spaces count as empty, so a complete phone plus "
        // " still disables submit.
        passwordNotEmpty = text.isNotBlank()
        if (phoneEntered && passwordNotEmpty) {
            viewState.enableSubmit()
        } else {
            viewState.disableSubmit()
        }
    }

    fun togglePasswordVisibility() {
        passwordVisible = !passwordVisible
        viewState.setPasswordVisible(passwordVisible)
    }

    fun onPhoneChanged(text: String, isComplete: Boolean) {
        phone = text
        phoneEntered = isComplete
        if (phoneEntered && passwordNotEmpty) {
            viewState.enableSubmit()
        } else {
            viewState.disableSubmit()
        }
    }

    fun onSubmitClick() {
        // Repeats the enable condition, because the submit control stays clickable while it is
        // styled as disabled.
        if (!phoneEntered || !passwordNotEmpty) {
            return
        }
        // Sends the stored normalized phone and the password to loginWithEmail. A
        // UserSuccessResult records the Login analytics event and exits. Any other result, or an
        // AuthException failure, shows the login error. Other failures show no message, but every
        // failure path disables the submit styling and hides loading.
        authProvider.loginWithEmail(phone, password)
                .subscribeOn(SchedulerProvider.io())
                .compose(DelayedProgressSingleTransformer(viewState::showLoading, viewState::hideLoading))
                .subscribe({ result ->
                    if (result is AuthProviderContract.UserResult.UserSuccessResult) {
                        Analytics.track(Login.INSTANCE)

                        router.exit()
                    } else {
                        viewState.showError(strings.getString(StringResIds.loginError))
                        viewState.disableSubmit()
                        viewState.hideLoading()
                    }
                }, { error ->
                    if (error is AuthException) {
                        viewState.showError(strings.getString(StringResIds.loginError))
                    }
                    viewState.disableSubmit()
                    viewState.hideLoading()
                }).addUntilDestroy()
    }

    fun onForgotPasswordClick() {
        // A phone is passed on only when it is complete; a partial number goes straight to the
        // restore screen with null and no SMS request.
        val phoneNumber = if (phoneEntered) phone else null

        if (phoneNumber != null) {
            // The SMS request uses the formatter's version of the number, or an empty string if
            // formatting yields null. Navigation after success still gets the normalized phone. On
            // failure the error is logged and shown, and no navigation happens.
            val formatted = phoneFormatUtils.formatNumber(phoneNumber).orEmpty()
            authProvider
                    .requestSmsCode(formatted, AuthProviderContract.SmsRequestSource.RECOVER_PASSWORD)
                    .subscribeOn(SchedulerProvider.io())
                    .compose(DelayedProgressCompletableTransformer(viewState::showLoading, viewState::hideLoading))
                    .subscribe({
                        navigateRestorePassword(phoneNumber)
                    }, { error ->
                        LogFacade.error(error) { "Failed to request code" }
                        viewState.showError(strings.getString(StringResIds.smsCodeRequestError))
                    }).addUntilDestroy()
        } else {
            navigateRestorePassword(null)
        }
    }

    private fun navigateRestorePassword(phone: String?) {
        // Cancelled leaves the form as it is, PhoneUpdated only replaces the phone, and
        // PhoneConfirmed also shows the success message and closes the login screen.
        router.navigateTo(
            screenFactoryContract.createRestorePasswordScreen(phone) { restorePasswordResult ->
                when (restorePasswordResult) {
                    is ScreenFactoryContract.RestorePasswordResult.Cancelled -> {
                    }
                    is ScreenFactoryContract.RestorePasswordResult.PhoneUpdated -> {
                        setPhone(restorePasswordResult.phone)
                    }
                    is ScreenFactoryContract.RestorePasswordResult.PhoneConfirmed -> {
                        setPhone(restorePasswordResult.phone)
                        showMessageAndGoBack()
                    }
                }
            }
        )
    }

    private fun showMessageAndGoBack() {
        viewState.showSuccess(strings.getString(StringResIds.passwordRestoreSuccess))
        // The router exits two seconds after the success snackbar is requested.
        Completable.timer(2, TimeUnit.SECONDS)
                .subscribeOn(SchedulerProvider.io())
                .subscribe {
                    router.exit()
                }.addUntilDestroy()
    }

    private fun setPhone(newPhone: String) {
        // Marks the phone as complete without re-evaluating the submit styling, so the control's
        // look changes only on the next input event.
        phone = newPhone
        phoneEntered = true
        viewState.setPhone(newPhone)
    }
}
