/*
 * Drives the new-password screen for the given phone. It keeps the typed password, checks it
 * locally as the user types, and toggles whether it is shown. onSubmitClicked sends the password
 * through authProvider only when the last check passed. On success the session is reloaded and the
 * coordinator is told the step is complete; on failure one localized message is chosen for the
 * view. Subscriptions last until the presenter is destroyed, and Back hands control to the
 * coordinator.
 */
package com.zenberel.delivery.client.login_ui.restore.person.password

import io.reactivex.Completable
import io.reactivex.Single
import localization.StringProvider
import app.logging.LogFacade
import app.resources.StringResIds
import ru.mibetec.base.model.network.error.ApiErrorType
import ru.mibetec.base.model.network.error.ApiException
import ru.mibetec.base.model.network.error.ApiParameterErrorType
import ru.mibetec.base.ui.base.BaseMoxyPresenter
import ru.mibetec.base.utils.DelayedProgressCompletableTransformer
import ru.mibetec.client.model.auth.AuthProviderContract
import schedulers.SchedulerProvider

class NewPasswordPromptPresenter(private val authProvider: AuthProviderContract,
                                 private val phone: String,
                                 private val strings: StringProvider,
                                 private val coordinator: PasswordStep) : BaseMoxyPresenter<NewPasswordPromptView>() {

    companion object {
        const val MIN_PASSWORD_LENGTH = 8
    }

    private var passwordVisible = false
    private var passwordValid = false
    /**
     * Holds the trimmed text from the last change; passwordValid always describes this value.
     */
    private var password = ""

    fun getStrings() = strings

    /**
     * User clicked on the "Back" button.
     */
    fun onBackClicked() {
        coordinator.onSmsFlowComplete()
    }

    fun onPasswordTextChanged(text: String) {
        // Every keystroke clears any earlier server error, so it does not linger while the user
        // edits.
        viewState.clearError()
        password = text.trim()
        // A valid password needs at least 8 characters, at least one digit and at least one
        // letter. For example, "abcdefg1" passes, "abcdefgh" fails because it has no digit, and
        // "ab1" fails on length.
        passwordValid = password.length >= MIN_PASSWORD_LENGTH &&
                password.any { char -> char.isDigit() } &&
                password.any { char -> char.isLetter() }
        if (passwordValid) {
            viewState.showFieldValid()
        } else {
            viewState.showFieldInvalid()
        }
    }

    /**
     * Toggles password visibility.
     */
    fun togglePasswordVisibility() {
        passwordVisible = !passwordVisible
        viewState.setPasswordVisible(passwordVisible)
    }

    /**
     * Change password.
     */
    fun changePassword() {
        // Control flows in this order: change the password, switch to the main thread, show
        // progress, reload the user, and then complete the step. Only errors from changePassword
        // reach handleChangePasswordError, because reloadUser never fails.
        authProvider.changePassword(phone, password)
                .observeOn(SchedulerProvider.mainThread())
                .compose(DelayedProgressCompletableTransformer(
                        { viewState.showLoading() },
                        { viewState.hideLoading() }
                ))
                .andThen(reloadUser())
                .subscribe({
                    coordinator.completeWithPassword()
                }, this::handleChangePasswordError)
                .addUntilDestroy()
    }

    // Failures while reloading the user are logged and otherwise ignored.
    private fun reloadUser(): Completable {
        // The defer means observeSession is called only after the password change completes, not
        // when the chain is built.
        return Completable.defer {
            authProvider.observeSession()
                    .doOnError { t: Throwable ->
                        LogFacade.error(t) { "Failed to update user" }
                    }
                    .ignoreElement()
        }.onErrorComplete()
    }

    /**
     * Handles an error while changing the password.
     */
    private fun handleChangePasswordError(e: Throwable) {
        LogFacade.error(e) { "Failed to change password" }
        val e2 = e as? ApiException
        val parameterErrors = e2?.parameterErrors
        // If parameterErrors is a JSON object, each of its values is mapped with fromRaw. Any
        // other non-null JSON gives [UNKNOWN], and an absent or JSON-null value gives an empty
        // list. takeIf turns an empty result into null, so an empty object falls through to the
        // API-error branch.
        val types = when {
            parameterErrors != null && !parameterErrors.isJsonNull -> {
                when {
                    parameterErrors.isJsonObject -> {
                        when (val obj = parameterErrors.asJsonObject) {
                            null -> {
                                listOf(ApiParameterErrorType.UNKNOWN)
                            }
                            else -> {
                                // Each entry's value is read as a string, so values that are not
                                // primitives would throw inside this error handler.
                                obj.entrySet().map { ApiParameterErrorType.fromRaw(it.value.asString) }
                            }
                        }
                    }
                    else -> {
                        listOf(ApiParameterErrorType.UNKNOWN)
                    }
                }
            }
            else -> emptyList()
        }.takeIf { it.isNotEmpty() }
        when {
            // Show invalid parameters error.
            types != null -> {
                val message = when {
                    // The reused-password message wins over the too-easy message when both are
                    // present. Any other parameter error gets the generic text.
                    types.contains(ApiParameterErrorType.INVALID_PASSWORD_REUSED) ->
                        strings.getString(StringResIds.passwordReused)
                    types.contains(ApiParameterErrorType.INVALID_PASSWORD_EASY) ->
                        strings.getString(StringResIds.passwordTooEasy)
                    else ->
                        strings.getString(StringResIds.genericError)
                }
                viewState.showError(message)
            }
            // Identify API errors
            e2 != null -> {
                // A null apiErrors list gives the generic message. A NOT_REGISTERED entry anywhere
                // in the list gives the not-registered message.
                when (val errorTypes = e2.apiErrors?.map { it.type }) {
                    null -> {
                        strings.getString(StringResIds.genericError)
                    }
                    else -> {
                        when {
                            // User not registered
                            errorTypes.contains(ApiErrorType.NOT_REGISTERED) ->
                                strings.getString(StringResIds.notRegistered)
                            // Generic error
                            else ->
                                strings.getString(StringResIds.genericError)
                        }
                    }
                }.let { viewState.showError(it) }
            }
            // Unknown error
            else -> {
                viewState.showError(strings.getString(StringResIds.genericError))
            }
        }
    }

    /**
     * User clicked the "Submit" button.
     */
    fun onSubmitClicked() {
        // This relies on the validity from the last text change. An invalid password is not sent
        // and only marks the field again.
        if (passwordValid) {
            changePassword()
        } else {
            viewState.showFieldInvalid()
        }
    }

    override fun onFirstViewAttach() {
        super.onFirstViewAttach()
        // Title and hint are set once, on the first attach, not on every attach.
        viewState.setTitle(strings.getString(StringResIds.newPasswordTitle))
        viewState.setHelperText(strings.getString(StringResIds.newPasswordHint))
    }
}
