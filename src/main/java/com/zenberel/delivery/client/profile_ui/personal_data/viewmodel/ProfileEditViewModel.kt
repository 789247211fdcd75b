/*
 * Runs the profile edit form. The constructor fills the editable strings and the first screen
 * state from the user held by the auth provider. Each change handler updates both its mirrored
 * string and the matching state field, and onSubmitClick checks those strings and sends them to
 * updateProfile inside a coroutine. While that update runs, a submitting flag blocks further edits
 * and resubmits. The password-recovery and account-deletion requests use the same loading and idle
 * helpers, and every outcome reaches the view as a ViewEffect event rather than as state.
 */
package com.zenberel.delivery.client.profile_ui.personal_data.viewmodel

import app.resources.StringResIds
import com.talledor.base.coroutines.toDeferredResult
import com.talledor.base.coroutines.withDelayedProgressAsync
import com.talledor.base.mvvm.ViewModel
import localization.StringProvider
import ru.mibetec.base.model.network.error.ApiErrorType
import ru.mibetec.base.model.network.error.ApiException
import ru.mibetec.base.utils.isValidEmail
import ru.mibetec.client.model.auth.AuthProviderContract
import ru.mibetec.client.model.auth.local.ProfileEditParams
import ru.mibetec.model.appconfig.AppConfigRepository

class ProfileEditViewModel(
    private val strings: StringProvider,
    private val authProvider: AuthProviderContract,
    private val appConfigProvider: AppConfigRepository
) : ViewModel<ProfileEditScreenState, ProfileEditViewModel.ViewEffect>() {
    // Save entered data
    var firstName: String
        /**
         * Only init and the change handlers assign these, and the update request is built from
         * them rather than from the screen state.
         */
        private set
    var lastName: String
        private set
    var password: String
        private set
    var phone: String
        private set
    var email: String
        private set

    // Form blocker
    private var submitting = false
    /**
     * This is public so the submit coroutine can reset the flag through it; while the flag is
     * true, every text handler and onSubmitClick return without doing anything.
     */
    fun setSubmitting(submitting: Boolean) {
        this.submitting = submitting
    }

    /**
     * This is built once in init and returned by createInitialState, and later changes go to the
     * base class's state instead.
     */
    private val viewState: ProfileEditScreenState

    /**
     * The delete-account section is visible only when the user is a person, and the phone field's
     * editability comes from the local client config rather than from the user.
     */
    init {

        // The !! throws when peekUser returns null, so construction fails unless a user is already
        // held.
        val initialUser = authProvider.peekUser()!!

        // A missing user value becomes an empty string, so the form and the checks in
        // onSubmitClick never see null.
        firstName = initialUser.name ?: ""
        phone = initialUser.middlename ?: ""
        lastName = initialUser.surname ?: ""
        email = initialUser.phone ?: ""
        password = initialUser.email ?: ""

        // Content starts idle: the save button is shown and no progress, as withPasswordIdle() leaves it.
        viewState = ProfileEditScreenState(
            ProfileEditScreenState.Content(
                title = strings.getString(StringResIds.profileEditContentTitle),
                isLoading = false,
                isEnabled = true,
                buttonText = strings.getString(StringResIds.profileEditContentButton)
            ),
            ProfileEditScreenState.FirstNameField(
                value = firstName,
                hint = strings.getString(StringResIds.profileEditFirstNameHint)
            ),
            ProfileEditScreenState.PhoneField(
                value = phone,
                isEditable = appConfigProvider.clientLocal.isPhoneEditable,
                hint = strings.getString(StringResIds.profileEditPhoneHint)
            ),
            ProfileEditScreenState.LastNameField(
                value = lastName,
                hint = strings.getString(StringResIds.profileEditLastNameHint)
            ),
            ProfileEditScreenState.EmailField(
                value = email,
                hint = strings.getString(StringResIds.profileEditEmailHint)
            ),
            ProfileEditScreenState.PasswordField(
                value = password,
                hint = strings.getString(StringResIds.profileEditPasswordHint)
            ),
            ProfileEditScreenState.DeleteAccountSection(
                initialUser.isPerson,
                strings.getString(StringResIds.profileEditDeleteAccount)
            ),
            strings.getString(StringResIds.profileEditTitle)
        )
    }

    /**
     * These are one-shot events for the view; CloseScreen and NavigateAccountDeleted carry no
     * data.
     */
    sealed interface ViewEffect {
        object CloseScreen : ViewEffect
        data class ShowSuccessMessage(val text: String) : ViewEffect
        data class ShowErrorMessage(val text: String) : ViewEffect
        data class NavigateRestorePassword(val phone: String) : ViewEffect
        object NavigateAccountDeleted : ViewEffect
    }

    override fun createInitialState(): ProfileEditScreenState = viewState

    // Both helpers copy the receiver but take the content from the current state
    fun ProfileEditScreenState.withPasswordLoading() =
        copy(content = state.content.copy(isLoading = true, isEnabled = false))

    fun ProfileEditScreenState.withPasswordIdle() =
        copy(content = state.content.copy(isLoading = false, isEnabled = true))

    /**
     * Clearing the error here removes the validation message as soon as the password is edited
     * again.
     */
    fun onPasswordChanged(text: String) {
        if (submitting) return
        this.password = text
        state = state.copy(password = state.password.copy(value = text, error = null))
    }

    fun onFirstNameChanged(text: String) {
        if (submitting) return
        this.firstName = text
        state = state.copy(firstName = state.firstName.copy(value = text))
    }

    fun onLastNameChanged(text: String) {
        if (submitting) return
        this.lastName = text
        state = state.copy(lastName = state.lastName.copy(value = text))
    }

    fun onPhoneChanged(text: String) {
        if (submitting) return
        this.phone = text
        state = state.copy(phone = state.phone.copy(value = text))
    }

    fun onEmailChanged(text: String) {
        if (submitting) return
        this.email = text
        state = state.copy(email = state.email.copy(value = text))
    }

    /**
     * The checks run synchronously on the mirrored strings; if either fails, only the password
     * field's error is set and no request starts.
     */
    fun onSubmitClick() {
        if (submitting) return
        val currentUser = authProvider.peekUser()!!

        // For example, a person with an empty password fails here, while a non-person with the
        // same empty value passes.
        val isPasswordInvalid = currentUser.isPerson && password.isEmpty()
        // A blank value passes; only non-blank text goes through isValidEmail.
        val isEmailInvalid = password.isNotBlank() && !password.isValidEmail()

        if (isPasswordInvalid || isEmailInvalid) {
            state = state.copy(
                password = state.password.copy(error = strings.getString(StringResIds.profileEditInvalidEmail))
            )
        } else {
            // This flag is set before the coroutine starts and cleared only once the update has
            // returned, so repeated taps start at most one update.
            submitting = true
            launchUntilDestroy {
                // showProgress switches the content to loading, and the inner block drops
                // updateProfile's value so that only the success or error of the deferred result
                // is checked below.
                val callResult = withDelayedProgressAsync(
                    showProgress = { state = state.withPasswordLoading() }
                ) {
                    authProvider.updateProfile(
                            ProfileEditParams(
                                firstName,
                                lastName,
                                phone,
                                email,
                                password,
                            )
                        ).ignoreElement().toDeferredResult(this).await()
                }.await()

                // Idle is restored and the flag cleared before the effect is chosen, so the form
                // is usable again whether the call succeeded or failed.
                state = state.withPasswordIdle()
                setSubmitting(false)

                val apiError = callResult.error
                // Only an ApiException yields a server-specific message; any other error gets the
                // common text, and a null error means success.
                if (apiError is ApiException) {
                    val firstError = apiError.apiErrors.first()

                    // For invalid parameters the message is looked up by the name of the first
                    // parameter code, and otherwise by the first error's raw code; if either
                    // lookup returns null, the common error text is used.
                    val message = if (firstError.type == ApiErrorType.INVALID_PARAMETERS) {
                        strings.getParameterErrorMessage(apiError.getFirstParameterCode()!!.name)
                            ?: strings.getString(StringResIds.commonError)
                    } else {
                        strings.getErrorMessage(firstError.rawCode)
                            ?: strings.getString(StringResIds.commonError)
                    }

                    publishEffect(ViewEffect.ShowErrorMessage(message))
                } else if (apiError != null) {
                    publishEffect(
                        ViewEffect.ShowErrorMessage(
                            strings.getString(StringResIds.commonError)
                        )
                    )
                } else {
                    publishEffect(
                        ViewEffect.ShowSuccessMessage(strings.getString(StringResIds.profileEditSaved))
                    )
                }
            }
        }
    }

    /**
     * This sends an SMS request for the value held in email with the recovery source and, on
     * success, passes that same value to the restore-password navigation.
     */
    fun onChangePasswordClick() {
        launchUntilDestroy {
            val result = withDelayedProgressAsync(
                showProgress = { state = state.withPasswordLoading() }
            ) {
                authProvider.requestSmsCode(
                        email,
                        AuthProviderContract.SmsRequestSource.RECOVER_PASSWORD
                    ).toDeferredResult(this).await()
            }.await()

            state = state.withPasswordIdle()

            // Any error, whether from the API or not, maps to the common message.
            if (result.error != null) {
                publishEffect(
                    ViewEffect.ShowErrorMessage(
                        strings.getString(StringResIds.commonError)
                    )
                )
            } else {
                publishEffect(ViewEffect.NavigateRestorePassword(email))
            }
        }
    }

    /**
     * This follows the same flow as onChangePasswordClick but uses the ACCOUNT_DELETE source, and
     * on success it navigates without passing any data.
     */
    fun onDeleteAccountClick() {
        launchUntilDestroy {
            val result = withDelayedProgressAsync(
                showProgress = { state = state.withPasswordLoading() }
            ) {
                authProvider.requestSmsCode(
                        email,
                        AuthProviderContract.SmsRequestSource.ACCOUNT_DELETE
                    ).toDeferredResult(this).await()
            }.await()

            state = state.withPasswordIdle()

            if (result.error != null) {
                publishEffect(
                    ViewEffect.ShowErrorMessage(
                        strings.getString(StringResIds.commonError)
                    )
                )
            } else {
                publishEffect(ViewEffect.NavigateAccountDeleted)
            }
        }
    }

    /**
     * The effect is published at once, with no change to state and no check for a pending call.
     */
    fun onCloseClick() {
        publishEffect(ViewEffect.CloseScreen)
    }
}
