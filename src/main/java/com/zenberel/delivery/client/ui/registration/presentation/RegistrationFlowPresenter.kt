/*
 * Drives a registration wizard with these steps: phone, phone confirmation, password, an optional
 * survey and name. It moves between screens with a Cicerone router and also serves as the
 * presenter behind each step's contract, so step screens read and write shared flow data here. On
 * first attach it decides whether a survey is included, builds the ordered step list and opens the
 * phone step as the root screen. Moving forward pushes the current step onto a back stack; moving
 * back pops to a given or last step and trims that stack by enum ordinal. Entered values live in
 * memory, and most are cleared when the flow closes.
 */
package com.zenberel.delivery.client.ui.registration.presentation

import com.zenberel.delivery.client.ui.registration.presentation.registration_step.RegistrationStep
import com.zenberel.delivery.client.ui.registration.presentation.registration_step.name.NameStepContract
import com.zenberel.delivery.client.ui.registration.presentation.registration_step.password.PasswordStepPresenterContract
import com.zenberel.delivery.client.ui.registration.presentation.registration_step.phone.PhoneStepPresenterContract
import com.zenberel.delivery.client.ui.registration.presentation.registration_step.phone_confirmation.PhoneConfirmationStepPresenterContract
import com.zenberel.delivery.client.ui.registration.presentation.registration_step.survey.SurveyStepPresenterContract
import app.resources.StringResIds
import app.logging.LogFacade
import io.reactivex.Completable
import io.reactivex.Single
import com.github.terrakok.cicerone.Router
import ru.mibetec.base.ui.base.BaseMoxyFlowPresenter
import ru.mibetec.base.utils.DelayedProgressSingleTransformer
import ru.mibetec.base.utils.ValueBox
import ru.mibetec.client.model.auth.AuthProviderContract
import ru.mibetec.client.model.auth.AuthSession
import ru.mibetec.client.model.auth.local.LocalAuthStore
import ru.mibetec.model.appconfig.AppConfigRepository
import ru.mibetec.model.remoteconfig.FirebaseConfigProviderContract
import ru.mibetec.model.survey.local.Survey
import ru.mibetec.model.survey.SurveyRepository
import localization.StringProvider

class RegistrationFlowPresenter(
    innerRouter: Router,
    private val otpRetriever: AuthSession,
    private val screenFactoryContract: RegistrationFlowStreams,
    private val authProvider: AuthProviderContract,
    private val firebaseConfigProvider: FirebaseConfigProviderContract,
    private val appConfigProvider: AppConfigRepository,
    private val surveyProvider: SurveyRepository,
    private val credentialsStorage: LocalAuthStore,
    private val strings: StringProvider,
    private val initialPhone: String?,
    private val customTitle: String?,
    private val customSubtitle: String?
) : BaseMoxyFlowPresenter<RegistrationFlowView>(innerRouter),
    PhoneStepPresenterContract,
    PhoneConfirmationStepPresenterContract,
    PasswordStepPresenterContract,
    SurveyStepPresenterContract,
    NameStepContract {

    // region Registration flow data
    private var currentStep: RegistrationStep? = null
    /**
     * Steps this run will show, in flow order, built once in onFirstViewAttach. The counter reads
     * it: without a survey it holds 4 steps, so PASSWORD shows as 3 of 4.
     */
    private val visitedSteps = mutableListOf<RegistrationStep>()
    /**
     * Back stack of steps left while moving forward. The last entry is the default target for back
     * navigation.
     */
    private val previousSteps = mutableListOf<RegistrationStep>()

    private var phone: String? = null
    private var password: String? = null
    private var userName: String? = null
    /**
     * Stored by saveCodeRequestTime and returned unchanged through codeRequestTime.
     */
    private var resendTime = 0L
    private var survey: Survey? = null
    // endregion

    // region Navigation
    private fun goToStep(step: RegistrationStep) {
        val screen = getScreenForStep(step)
        // On the first call currentStep is null, so the screen replaces the root instead of being
        // pushed, and nothing is left behind the phone step.
        if (currentStep != null) {
            previousSteps.add(currentStep!!)
            router.navigateTo(screen)
        } else {
            router.newRootScreen(screen)
        }
        // This is set only after navigation, so the counter below counts the step just opened.
        currentStep = step

        // The counter text appears only when the client's local config enables it.
        if (appConfigProvider.getClientLocal().isRegistrationStepsCounterEnabled) {
            viewState.setStepsText(
                strings.formatNamed(
                    StringResIds.registration_step_counter,
                    mapOf(
                        "current_step" to getCurrentStepNumber().toString(),
                        "total_step_count" to getTotalStepCount().toString()
                    )
                )
            )
        }
    }

    /**
     * Only the PHONE screen receives the initial phone and the custom title and subtitle. The when
     * is used as a value, so every RegistrationStep needs a branch here.
     */
    private fun getScreenForStep(step: RegistrationStep) = when (step) {
        RegistrationStep.PHONE -> {
            screenFactoryContract.observeRegistration(initialPhone, customTitle, customSubtitle)
        }
        RegistrationStep.PHONE_CONFIRMATION -> {
            screenFactoryContract.observeBack()
        }
        RegistrationStep.PASSWORD -> {
            screenFactoryContract.observeError()
        }
        RegistrationStep.SURVEY -> {
            screenFactoryContract.observeSteps()
        }
        RegistrationStep.NAME -> {
            screenFactoryContract.observeFinish()
        }
    }

    /**
     * This is the 1-based position in visitedSteps. For SURVEY in a list that includes it, the
     * index is 3, so it shows as "4". A step missing from the list would give 0.
     */
    private fun getCurrentStepNumber() = visitedSteps.indexOf(currentStep) + 1

    private fun getTotalStepCount() = visitedSteps.size

    /**
     * An explicit stepToReturnTo overrides the back stack. Null means return to the most recent
     * previous step.
     */
    private fun openPreviousStep(stepToReturnTo: RegistrationStep?) {
        val previousStep = stepToReturnTo ?: previousSteps.lastOrNull()

        // With nothing behind the current step, the user has backed out of the first step. The
        // flow data is dropped and the view closes with false and no name.
        if (previousStep == null) {
            setPhone(null)
            savePassword(null)
            setUserName(null)
            setSurvey(null)
            viewState.closeView(false, null)
            return
        }
        val screen = getScreenForStep(previousStep)

        router.backTo(screen)
        // Remove all screens from previousSteps that go after previousStep, including previousStep itself
        previousSteps.removeAll { it.ordinal >= previousStep.ordinal }
        // The trimming relies on enum ordinal order matching flow order. With previousSteps
        // [PHONE, PHONE_CONFIRMATION] and a return to PHONE, both entries are removed, so the next
        // goToStep pushes PHONE again.
        currentStep = previousStep

        // This uses the same counter format as goToStep, now for the step returned to.
        if (appConfigProvider.getClientLocal().isRegistrationStepsCounterEnabled) {
            viewState.setStepsText(
                strings.formatNamed(
                    StringResIds.registration_step_counter,
                    mapOf(
                        "current_step" to getCurrentStepNumber().toString(),
                        "total_step_count" to getTotalStepCount().toString()
                    )
                )
            )
        }
    }

    fun onBackPressed() {
        // Custom conditions for going back
        if (currentStep == RegistrationStep.PASSWORD) {
            // On the password step, back discards the password and returns straight to PHONE,
            // skipping the confirmation step.
            savePassword(null)
            openPreviousStep(RegistrationStep.PHONE)
            return
        }

        openPreviousStep(null)
    }

    /**
     * Suppresses the warnings for the casts of surveyProvider results below.
     */
    @Suppress("UNCHECKED_CAST")
    private fun prepareSurvey(): Single<ValueBox<Survey?>> {
        // Emits a ValueBox that holds the survey, or null when there is none. A survey already
        // held is reused without loading again.
        return when {
            survey != null -> Single.just(ValueBox(survey))
            // Loading happens only when both the remote flag and the client's local flag are
            // enabled; otherwise there is no survey.
            firebaseConfigProvider.isSurveyEnabled && appConfigProvider.getClientLocal().isSurveyAvailable ->
                (surveyProvider.observeSurvey() as Single<Boolean>)
                    .flatMap { shouldSkipAlert ->
                        if (shouldSkipAlert) {
                            // A true result from observeSurvey means no survey. Otherwise the
                            // survey is loaded, a load error becomes an empty box, and the result
                            // is stored through setSurvey.
                            Single.just(ValueBox(null))
                        } else {
                            (surveyProvider.observeSurveyUpdates() as Single<ValueBox<Survey?>>)
                                // Continue without a survey if it could not be loaded
                                .onErrorReturnItem(ValueBox(null))
                                .doOnSuccess { surveyAnswer -> setSurvey(surveyAnswer.value) }
                        }
                    }
            else ->
                Single.just(ValueBox(null))
        }
    }

    override fun onFirstViewAttach() {
        super.onFirstViewAttach()

        // Any error becomes an empty box, so the step list is always built. Progress is shown
        // through the delayed transformer while loading, and the subscription is disposed with the
        // presenter.
        prepareSurvey()
            .onErrorReturnItem(ValueBox(null))
            .compose(DelayedProgressSingleTransformer({ viewState.showProgress() }, { viewState.hideProgress() }))
            .subscribe({ surveyOptional ->
                visitedSteps.add(RegistrationStep.PHONE)
                // If prepareSurvey fails, the flow continues without a survey, so the step list is
                // still built and the first step is opened.
                visitedSteps.add(RegistrationStep.PHONE_CONFIRMATION)
                visitedSteps.add(RegistrationStep.PASSWORD)
                // SURVEY is counted only when a survey was obtained. onPasswordStepCompleted
                // applies the same test, so the counter matches the screens actually shown.
                if (surveyOptional.value != null) {
                    visitedSteps.add(RegistrationStep.SURVEY)
                }
                visitedSteps.add(RegistrationStep.NAME)
                // currentStep is still null here, so PHONE becomes the root screen.
                goToStep(RegistrationStep.PHONE)
            }).addUntilDestroy()
    }

    // endregion

    // region Intents
    fun setPhone(phone: String?) {
        this.phone = phone
    }

    override fun savePassword(password: String?) {
        this.password = password
    }

    override val codeRequestTime: Long
        get() = resendTime

    override fun saveCodeRequestTime(resendTime: Long) {
        this.resendTime = resendTime
    }

    override fun getSurvey() = survey

    fun setSurvey(survey: Survey?) {
        this.survey = survey
    }

    /**
     * Returns the storage Completable to the caller instead of subscribing to it here.
     */
    override fun savePhone(phone: String?): Completable {
        return credentialsStorage.savePhone(phone)
    }

    override fun getFirstName(): String? {
        return password
    }

    fun setUserName(userName: String?) {
        this.userName = userName
    }

    fun getUserName(): String? {
        return userName
    }

    override fun getLastName(): String? {
        return code
    }

    override fun observeValidation(): Single<String> = credentialsStorage.getPhone()

    override fun observeSubmit(): Single<String> {
        return credentialsStorage.getName()
    }

    /**
     * Completes the flow. It starts observeSession and only logs an error, clears the persisted
     * phone and name and the in-memory data, then closes with true and the given name.
     */
    override fun showName(name: String) {
        authProvider.observeSession()
            .subscribe(
                {},
                {
                    LogFacade.error { "Failed to update user" }
                }
            )
        credentialsStorage.savePhone(null).subscribe()
        credentialsStorage.saveName(null).subscribe()

        setPhone(null)
        savePassword(null)
        setUserName(null)
        setSurvey(null)

        // Closing with true and the name separates completion from backing out, which closes with
        // false and null.
        viewState.closeView(true, name)
    }

    // endregion

    override fun proceed() {
        goToStep(RegistrationStep.PHONE_CONFIRMATION)
    }

    /**
     * Clears phone, password and user name but keeps the survey. It then goes back to
     * PHONE_CONFIRMATION, removing that step and every later one from the back stack.
     */
    override fun resetInput() {
        setPhone(null)
        savePassword(null)
        setUserName(null)
        openPreviousStep(RegistrationStep.PHONE_CONFIRMATION)
    }

    override fun finishRegistrationStep() {
        goToStep(RegistrationStep.PASSWORD)
    }

    override fun submitName(userName: String?) = credentialsStorage.saveName(userName)

    /**
     * Goes to the survey only if one was loaded; otherwise it skips straight to NAME.
     */
    override fun onPasswordStepCompleted() {
        if (getSurvey() != null) {
            goToStep(RegistrationStep.SURVEY)
        } else {
            finishSurvey()
        }
    }

    override fun finishSurvey() {
        goToStep(RegistrationStep.NAME)
    }

    override val currentPhone: String?
        get() = phone

    /**
     * Written only through updateCode.
     */
    override var code: String? = null
        private set

    override fun updateCode(code: String) {
        this.code = code
    }

    override fun observePhone(): Single<String> = credentialsStorage.getPhone()

    override fun observePhoneNumber(): Single<String> = credentialsStorage.getPhone()

    override fun finishStep() {
        // The verified phone is the one typed (and saved) on the phone step.
        credentialsStorage.getPhone()
            .subscribe { verifiedPhone ->
                setPhone(verifiedPhone)
                // Navigation waits for the stored phone to load, so currentPhone is set before the
                // confirmation step opens.
                proceed()
            }.addUntilDestroy()
    }

    override fun getSavedPassword(): String? = password

    override fun getSavedSurvey(): Survey? = survey

    /**
     * Accepts null, which clears the survey. updateSurvey below takes only a non-null survey.
     */
    override fun onSurveyReady(survey: Survey?) {
        setSurvey(survey)
    }

    override fun updateSurvey(survey: Survey) {
        setSurvey(survey)
    }
}
