/*
 * Drives the name step of registration. On submit it validates the name on the server, registers
 * the user with the phone and both name parts held by the coordinator, then submits the survey and
 * reports the outcome to the view. The coordinator is shared state: submitName stores the typed
 * text that observeSubmit later emits, and observeValidation supplies the phone. validationFailed
 * and validationAttempts persist across submits. An input error shown after a ValidationException
 * is cleared on the next non-empty edit, and the attempt count goes into the success analytics
 * event. The FAB moves between LOADING, ACTIVE and INACTIVE as the flow progresses.
 */
package com.zenberel.delivery.client.ui.registration.presentation.registration_step.name

import app.phone.BasePhoneMask
import app.resources.StringResIds
import com.zenberel.delivery.client.ui.registration.presentation.registration_step.FabButtonState
import io.reactivex.Single
import io.reactivex.rxkotlin.zipWith
import localization.StringProvider
import ru.mibetec.base.model.network.error.ApiErrorType
import ru.mibetec.base.model.network.error.ApiException
import ru.mibetec.base.ui.base.BaseMoxyPresenter
import ru.mibetec.client.model.auth.AuthProviderContract
import ru.mibetec.client.model.auth.AuthProviderContract.SignInResult
import ru.mibetec.client.model.auth.ValidationException
import ru.mibetec.client.model.shared.survey.UserType
import ru.mibetec.model.analytics.Analytics
import ru.mibetec.model.analytics.events.LoginSilent
import ru.mibetec.model.analytics.events.Registration2
import ru.mibetec.model.analytics.events.RegistrationNameSuccess
import ru.mibetec.model.appconfig.AppConfigRepository
import ru.mibetec.model.survey.SurveyRepository
import schedulers.SchedulerProvider
import apierror.ApiErrorFormatter

class NamePresenter(
    private val strings: StringProvider,
    private val coordinator: NameStepContract,
    private val authProvider: AuthProviderContract,
    private val phoneFormatUtils: BasePhoneMask,
    private val appConfigProvider: AppConfigRepository,
    private val surveyProvider: SurveyRepository
) : BaseMoxyPresenter<NameView>() {

    /**
     * Set by a ValidationException result. While it is true, later errors are shown as an input
     * error, and the next non-empty edit clears it.
     */
    private var validationFailed: Boolean = false
    /**
     * Counts ValidationException results for this presenter's lifetime and is reported by
     * RegistrationNameSuccess; for example, it is 2 after two rejected names.
     */
    private var validationAttempts: Int = 0

    /**
     * Returns true only when the error is an ApiException carrying a PHONE_IS_NOT_VERIFIED entry.
     * Before returning true it disables the FAB, shows the message and resets coordinator input,
     * and callers stop handling the error.
     */
    private fun handlePhoneNotVerified(error: Throwable): Boolean {
        if (error is ApiException && error.apiErrors.any { it.type == ApiErrorType.PHONE_IS_NOT_VERIFIED }) {
            viewState.setFabButtonState(FabButtonState.INACTIVE)
            viewState.showErrorMessage(strings.getString(StringResIds.registration_phone_not_verified))

            coordinator.resetInput()
            return true
        }

        return false
    }

    /**
     * Each click takes the name the coordinator currently holds and runs validation and
     * registration with it.
     */
    fun onFabClicked() {
        coordinator.observeSubmit()
            .subscribe { name -> validateNameAndRegisterUser(name) }
            .addUntilDestroy()
    }

    fun onNameTextChanged(text: String) {
        // Clears the input error only once the user types something non-empty, so an emptied field
        // keeps the error visible.
        if (validationFailed && !text.isEmpty()) {
            viewState.clearInputError()
            validationFailed = false
        }
        coordinator.submitName(text)
            .subscribeOn(SchedulerProvider.io())
            .observeOn(SchedulerProvider.mainThread())
            .subscribe {
                // Enabled only for non-empty text: "" gives INACTIVE and "A" gives ACTIVE. This
                // runs after the coordinator has stored the text.
                viewState.setFabButtonState(if (text.isEmpty()) FabButtonState.INACTIVE else FabButtonState.ACTIVE)
            }
            .addUntilDestroy()
    }

    override fun onFirstViewAttach() {
        super.onFirstViewAttach()

        // Any user type other than BUSINESS, including a missing survey, gets the person wording.
        if (coordinator.survey?.userType === UserType.BUSINESS) {
            viewState.showTitle(strings.getString(StringResIds.registration_name_title_business))
            viewState.showDescription(strings.getString(StringResIds.registration_name_description_business))
        } else {
            viewState.showTitle(strings.getString(StringResIds.registration_name_title_person))
            viewState.showDescription(strings.getString(StringResIds.registration_name_description_person))
        }

        viewState.preloadSuccessfulRegistrationImage(appConfigProvider.getClientLocal().getRegistrationImageUrl())

        // Puts the coordinator's stored name back into the input, so a recreated view shows what
        // was typed before.
        coordinator.observeSubmit()
            .subscribeOn(SchedulerProvider.io())
            .observeOn(SchedulerProvider.mainThread())
            .subscribe { viewState.setUserInput(it) }
            .addUntilDestroy()
    }

    /**
     * The chain runs in order: server-side name check, then registration with the phone from
     * observeValidation, then survey submission on success. Any error emitted along the chain
     * reaches the generic error consumer below, not the SignInErrorResult branch.
     */
    private fun validateNameAndRegisterUser(name: String) {
        authProvider
            .resetPassword(null, null, name) // validate the name
            .doOnSubscribe { viewState.setFabButtonState(FabButtonState.LOADING) }
            .andThen(coordinator.observeSubmit().zipWith(coordinator.observeValidation()))
            .flatMap { (enteredName, phone) ->
                Analytics.track(RegistrationNameSuccess(validationAttempts))
                // A null formatted phone becomes an empty string. lastName and firstName must
                // already be set on the coordinator, or the !! throws and the generic error
                // consumer runs.
                authProvider.registerUser(
                    phoneFormatUtils.formatNumber(phone).orEmpty(),
                    coordinator.lastName!!,
                    coordinator.firstName!!,
                    enteredName
                )
            }
            .flatMap { signInResult ->
                if (signInResult is SignInResult.SignInSuccessResult) {
                    // The survey submit is tried up to four times in all (one try plus three
                    // retries). A final failure is swallowed, so the sign-in result still flows on
                    // unchanged.
                    coordinator.survey?.let { survey ->
                        surveyProvider
                            .submitSurvey(survey)
                            .retry(3L)
                            .onErrorComplete()
                            .andThen(Single.just(signInResult))
                    } ?: Single.just(signInResult)
                } else {
                    Single.just(signInResult)
                }
            }
            .observeOn(SchedulerProvider.mainThread())
            .subscribe(
                { signInResult: SignInResult ->
                    when (signInResult) {
                        is SignInResult.SignInSuccessResult -> {
                            // Tracks Registration2 when the account was newly created and
                            // LoginSilent when an existing one signed in.
                            Analytics.track(if (signInResult.isUserCreated) Registration2.instance else LoginSilent.INSTANCE)
                            viewState.setFabButtonState(FabButtonState.INACTIVE)
                            viewState.hideKeyboard()

                            // Passes the name this method received, not the one re-read from
                            // observeSubmit.
                            coordinator.showName(name)
                        }
                        is SignInResult.SignInErrorResult -> {
                            // A phone-not-verified error is fully handled by
                            // handlePhoneNotVerified, so no second message is shown.
                            if (signInResult.throwable?.let(::handlePhoneNotVerified) == true) return@subscribe

                            val errors = when (val exception = signInResult.throwable) {
                                is ApiException -> {
                                    exception.apiErrors.map { apiError -> ApiErrorFormatter.format(apiError, strings) }
                                }
                                is ValidationException -> {
                                    // Marks the field as invalid so the errors below render as an
                                    // input error until the user edits the text.
                                    validationFailed = true
                                    validationAttempts++

                                    exception.errorTypes.map { it.message }
                                }
                                else -> {
                                    // A null throwable or any other type shows the generic message.
                                    listOf(strings.getString(StringResIds.error_generic))
                                }
                            }

                            // The branch follows the flag, not this exception's type. An
                            // ApiException after an uncleared validation failure is therefore also
                            // shown as an input error with the FAB disabled.
                            if (validationFailed) {
                                viewState.showInputError(errors.joinToString(", "))
                                viewState.setFabButtonState(FabButtonState.INACTIVE)
                            } else {
                                viewState.showErrorMessage(errors.joinToString(", "))
                                viewState.setFabButtonState(FabButtonState.ACTIVE)
                            }
                        }
                    }
                },
                {
                    // Stream errors land here and leave the FAB clickable for another attempt.
                    viewState.showErrorMessage(strings.getString(StringResIds.error_generic))
                    viewState.setFabButtonState(FabButtonState.ACTIVE)
                }
            )
            .addUntilDestroy()
    }
}
