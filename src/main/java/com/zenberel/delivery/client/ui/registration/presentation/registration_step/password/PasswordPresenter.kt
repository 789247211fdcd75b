/*
 * Runs the logic of the registration password step. It saves each edit through the coordinator and
 * enables the submit button once the password reaches the configured minimum length. On submit it
 * sends the password through authProvider and then picks a survey. The coordinator, found by
 * PasswordPresenterFactory, stores the password and the survey and is told when the step
 * completes. Results and failures reach the view on the main thread as button states, field errors
 * or snackbar messages, while hasError and validationErrorCount carry state from failed submits to
 * later edits.
 */
package com.zenberel.delivery.client.ui.registration.presentation.registration_step.password

import com.zenberel.delivery.client.ui.registration.presentation.registration_step.FabButtonState
import io.reactivex.Single
import localization.StringProvider
import ru.mibetec.base.model.network.error.ApiException
import ru.mibetec.base.ui.base.BaseMoxyPresenter
import ru.mibetec.base.utils.ValueBox
import ru.mibetec.client.model.auth.AuthProviderContract
import ru.mibetec.client.model.auth.ValidationException
import ru.mibetec.model.analytics.Analytics
import ru.mibetec.model.analytics.events.RegistrationPasswordSuccess
import ru.mibetec.model.appconfig.AppConfigRepository
import ru.mibetec.model.remoteconfig.FirebaseConfigProviderContract
import ru.mibetec.model.survey.SurveyRepository
import ru.mibetec.model.survey.local.Survey
import schedulers.SchedulerProvider
import apierror.ApiErrorFormatter

class PasswordPresenter(
    private val strings: StringProvider,
    private val coordinator: PasswordStepPresenterContract,
    private val authProvider: AuthProviderContract,
    private val appConfigProvider: AppConfigRepository,
    private val firebaseConfigProvider: FirebaseConfigProviderContract,
    private val surveyProvider: SurveyRepository
) : BaseMoxyPresenter<PasswordStepView>() {

    /**
     * Starts false to match the masked inputType the fragment sets. Each toggle flips it and
     * pushes the new value to the view.
     */
    private var passwordVisible = false
    /**
     * Counts ValidationException failures over this presenter's life and is sent with the success
     * analytics event; for example, two rejected attempts followed by a success track 2.
     */
    private var validationErrorCount = 0
    /**
     * True while a validation error is shown under the field; the next non-empty edit clears it.
     */
    private var hasError: Boolean = false

    @Suppress("UNCHECKED_CAST")
    private fun prepareSurvey(): Single<ValueBox<Survey?>> {
        // Cases are checked in order. A survey the coordinator already saved wins. Otherwise a
        // survey is loaded only if both the remote flag and the local client config allow it.
        // Otherwise an empty ValueBox means no survey.
        return when {
            coordinator.getSavedSurvey() != null -> {
                Single.just(ValueBox(coordinator.getSavedSurvey()))
            }
            firebaseConfigProvider.isSurveyEnabled && appConfigProvider.getClientLocal().isRegistrationSurveyEnabled -> {
                (surveyProvider.observeSurvey() as Single<Boolean>)
                    .flatMap { isMandatory ->
                        if (isMandatory) {
                            // A true result yields an empty box, so no survey is handed on.
                            Single.just(ValueBox<Survey?>())
                        } else {
                            surveyProvider.observeSurveyUpdates() as Single<ValueBox<Survey?>>
                        }
                    }
            }
            else -> {
                Single.just(ValueBox())
            }
        }
    }

    fun submitPassword() {
        // Read from the coordinator, where onPasswordChanged stores each edit. The submit button
        // becomes ACTIVE only after such an edit or after a failed submit.
        val savedPassword = coordinator.getSavedPassword()!!
        authProvider.resetPassword(
            null,
            savedPassword,
            null
        )
            .andThen(prepareSurvey())
            .observeOn(SchedulerProvider.mainThread())
            .doOnSubscribe {
                // LOADING is shown as soon as the request starts, which also makes the fragment
                // ignore further taps.
                viewState.setFabButtonState(FabButtonState.LOADING)
            }
            .subscribe(
                {
                    // The button returns to INACTIVE. The survey, which may be null, goes to the
                    // coordinator before the step is reported complete, and then the event is
                    // tracked.
                    viewState.setFabButtonState(FabButtonState.INACTIVE)
                    coordinator.onSurveyReady(it.value)
                    coordinator.onPasswordStepCompleted()

                    Analytics.track(RegistrationPasswordSuccess(validationErrorCount))
                },
                {
                    // Each error type yields a list of messages joined with commas; for example,
                    // two API errors formatted as A and B give the single string "A, B".
                    val errorMessage = when (it) {
                        is ApiException -> {
                            it.apiErrors.map { apiErrorInfo ->
                                ApiErrorFormatter.format(apiErrorInfo, strings)
                            }
                        }
                        is ValidationException -> {
                            // Marks the failure as a field error, which onPasswordChanged clears
                            // once the user types again.
                            hasError = true
                            validationErrorCount++

                            it.errorTypes.map { errorType ->
                                errorType.message
                            }
                        }
                        else -> throw RuntimeException("Unexpected type of exception in ${this.javaClass.simpleName}")
                    }.joinToString(", ")

                    // When hasError is set, the message stays on the field and the button stays
                    // INACTIVE until a new edit re-enables it. Other failures show a snackbar and
                    // leave the button ACTIVE for a retry.
                    if (hasError) {
                        viewState.showFieldError(errorMessage)
                        viewState.setFabButtonState(FabButtonState.INACTIVE)
                    } else {
                        viewState.showError(errorMessage)
                        viewState.setFabButtonState(FabButtonState.ACTIVE)
                    }
                }
            )
            .addUntilDestroy()
    }

    override fun onFirstViewAttach() {
        super.onFirstViewAttach()
        // Restores a password the coordinator already holds, for example when the user returns to
        // this step, or leaves the field empty if there is none.
        viewState.setPasswordText(
            coordinator.getSavedPassword() ?: ""
        )
    }

    fun togglePasswordVisibility() {
        passwordVisible = !passwordVisible
        viewState.setPasswordVisible(passwordVisible)
    }

    fun onPasswordChanged(password: String) {
        // An empty text keeps the error shown; only a non-empty edit clears it.
        if (hasError && password.isNotEmpty()) {
            viewState.clearFieldError()
            hasError = false
        }

        // Saved on every edit, including empty text, so submitPassword reads the latest value.
        coordinator.savePassword(password)

        // For example, with minPasswordLength 6, "abcde" gives INACTIVE and "abcdef" gives ACTIVE.
        val isPasswordLongEnough = password.length >= appConfigProvider.getClientLocal().minPasswordLength

        viewState.setFabButtonState(
            if (isPasswordLongEnough) FabButtonState.ACTIVE else FabButtonState.INACTIVE
        )
    }
}
