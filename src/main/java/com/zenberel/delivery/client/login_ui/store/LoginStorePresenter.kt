/*
 * Holds the store login form state and decides what the view shows. Each email or password edit
 * updates the stored text and a validity flag. After each edit, submit is enabled only when the
 * email passes isValidEmail and the password is not blank. Login and password recovery call
 * AuthProviderContract on the background scheduler and drive the view's loading indicator through
 * delayed-progress transformers. Outcomes are mapped to snackbar messages; on a successful login
 * the presenter records an analytics event and leaves the screen through the router.
 */
package com.zenberel.delivery.client.login_ui.store

import localization.StringProvider
import app.logging.LogFacade
import com.github.terrakok.cicerone.Router
import app.resources.StringResIds
import ru.mibetec.base.ui.base.BaseMoxyPresenter
import ru.mibetec.base.utils.DelayedProgressCompletableTransformer
import ru.mibetec.base.utils.DelayedProgressSingleTransformer
import ru.mibetec.base.utils.isValidEmail
import ru.mibetec.client.model.auth.AuthException
import ru.mibetec.client.model.auth.AuthProviderContract
import ru.mibetec.model.analytics.Analytics
import ru.mibetec.model.analytics.events.Login
import schedulers.SchedulerProvider

class LoginStorePresenter(
    val router: Router,
    private val screenFactoryContract: LoginStore,
    val strings: StringProvider,
    private val authProvider: AuthProviderContract,
) : BaseMoxyPresenter<LoginStoreView>() {
    /**
     * Mirrors the view's text fields. The flags are cached so that each change handler can check
     * both fields without re-validating the other one.
     */
    private var email = ""
    private var password = ""
    private var hasPassword = false
    private var isEmailValid = false
    private var isPasswordVisible = false

    override fun onFirstViewAttach() {
        super.onFirstViewAttach()
        viewState.setEmailHint(strings.getString(StringResIds.emailHint))
        viewState.setPasswordHint(strings.getString(StringResIds.passwordHint))
        viewState.setForgotPasswordText(strings.getString(StringResIds.forgotPassword))
    }

    fun onTogglePasswordClick() {
        isPasswordVisible = isPasswordVisible.not()
        viewState.setPasswordVisible(isPasswordVisible)
    }

    fun onEmailChanged(text: String) {
        email = text
        isEmailValid = text.isValidEmail()
        if (isEmailValid and hasPassword) {
            viewState.enableSubmitButton()
        } else {
            viewState.disableSubmitButton()
        }
    }

    fun onPasswordChanged(text: String) {
        password = text
        // Example: with a valid email and a password of only spaces, isNotBlank yields false, so
        // the submit button is disabled.
        hasPassword = text.isNotBlank()
        if (isEmailValid and hasPassword) {
            viewState.enableSubmitButton()
        } else {
            viewState.disableSubmitButton()
        }
    }

    fun forgotPasswordClick() {
        // A valid typed email is used directly. Otherwise the restore screen opens, and its
        // callback stores the chosen address, sets isEmailValid without calling isValidEmail,
        // shows it in the field and then requests the email.
        if (isEmailValid) {
            requestRestorationEmail()
        } else {
            val emailInputFragment = screenFactoryContract.emailRestoreScreen(
                onEmailSelected = {
                    email = it
                    isEmailValid = true
                    viewState.setEmail(it)
                    requestRestorationEmail()
                }
            )

            router.navigateTo(emailInputFragment)
        }
    }

    fun requestRestorationEmail() {
        authProvider.recoverPassword(email)
            .subscribeOn(SchedulerProvider.background())
            .compose(
                DelayedProgressCompletableTransformer(
                    showProgress = { viewState.showLoading() },
                    hideProgress = { viewState.hideLoading() },
                )
            )
            .subscribe(
                {
                    viewState.showSuccessMessage(strings.getString(StringResIds.restorationEmailSent))
                },
                {
                    viewState.showErrorMessage(strings.getString(StringResIds.restorationEmailFailed))
                    // Failure shows a generic snackbar and logs a fixed debug message that does
                    // not include the email.
                    LogFacade.debug { "Failed to request store password recovery" }
                }
            )
            .addUntilDestroy()
    }

    fun submitClick() {
        // These guards repeat the button rule because the submit frame still receives clicks while
        // it looks disabled.
        if (isEmailValid.not()) return
        if (hasPassword.not()) return

        // Failure can arrive as a UserErrorResult or as an error signal. An AuthException maps to
        // wrong credentials in both cases. Another cause shows the unknown-error message only on
        // the result path. Both paths disable submit and hide loading.
        authProvider.verifySmsCode(email, password)
            .subscribeOn(SchedulerProvider.background())
            .compose(
                DelayedProgressSingleTransformer(
                    showProgress = { viewState.showLoading() },
                    hideProgress = { viewState.hideLoading() },
                )
            )
            .subscribe(
                { result ->
                    if (result is AuthProviderContract.UserResult.UserErrorResult) {
                        if (result.throwable is AuthException) {
                            viewState.showErrorMessage(strings.getString(StringResIds.wrongCredentials))
                        } else {
                            viewState.showErrorMessage(strings.getString(StringResIds.unknownError))
                        }

                        viewState.disableSubmitButton()
                        viewState.hideLoading()
                    } else if (result is AuthProviderContract.UserResult.UserSuccessResult) {
                        // The login event is tracked before router.exit closes this screen.
                        Analytics.track(Login.INSTANCE)
                        router.exit()
                    }
                },
                {
                    if (it is AuthException) {
                        viewState.showErrorMessage(strings.getString(StringResIds.wrongCredentials))
                    }

                    viewState.disableSubmitButton()
                    viewState.hideLoading()
                }
            )
            .addUntilDestroy()
    }
}
