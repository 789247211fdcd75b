/*
 * Steps the user through the survey one question at a time: questionIndex points at the current
 * question, and editing tells the plain question display apart from the answer-details display.
 * The survey is taken from the coordinator once, when the presenter is built. Answers are written
 * straight into its questions, and the coordinator is given the survey after each changed answer.
 * Next, Previous, back and answer selection switch between showCurrentQuestion and enterEditMode,
 * which both read the current index, so the index is moved before either is called. Submission
 * goes to the repository on the io scheduler, and on success the coordinator is told the survey
 * was submitted.
 */
package ru.mibetec.client.ui.onboarding_survey.survey

import localization.StringProvider
import ru.mibetec.base.model.network.error.ApiException
import ru.mibetec.base.ui.base.BaseMoxyPresenter
import ru.mibetec.base.utils.ColoredStringReplacer
import ru.mibetec.client.model.auth.AuthProviderContract
import ru.mibetec.client.model.shared.survey.UserType
import ru.mibetec.model.analytics.Analytics
import ru.mibetec.model.analytics.events.OnboardingQuestionAnswered
import ru.mibetec.model.analytics.events.OnboardingQuestionShown
import ru.mibetec.model.analytics.events.OnboardingSurveySubmitted
import ru.mibetec.model.survey.SurveyRepository
import ru.mibetec.model.survey.local.Survey
import ru.mibetec.model.survey.local.SurveyAnswer
import ru.mibetec.model.survey.local.SurveyQuestion
import base64.Base64Decoder
import com.zenberel.delivery.client.R
import schedulers.SchedulerProvider
import apierror.ApiErrorFormatter

class OnboardingSurveyPresenter(
    private val coordinator: OnboardingSurveyCoordinator,
    val strings: StringProvider,
    private val authProvider: AuthProviderContract,
    private val surveyProvider: SurveyRepository,
    private val base64Decoder: Base64Decoder,
    private val coloredStringReplacer: ColoredStringReplacer,
    private val titleSubstitutionColor: Int
) : BaseMoxyPresenter<OnboardingSurveyView>() {
    /**
     * Read once at construction, and every method changes this same object's questions, so answers
     * stay in place when the user moves back and forth.
     */
    private val survey: Survey = coordinator.provideSurvey()
    /**
     * Index into survey.questions; showCurrentQuestion treats a value equal to the list size as
     * having no question.
     */
    private var questionIndex = 0

    // True while the current question is shown with its answer list and answer details
    private var editing = false

    // Replaces a "{code}" placeholder with the title of the answer chosen for the question with that code
    private fun formatQuestionText(text: String): CharSequence {
        // The group is non-greedy and find takes the first match, so only the first placeholder is
        // handled: for "Why {goal}? {x}" the group is "goal".
        val match = "\\{(.*?)\\}".toRegex().find(text)

        // With no placeholder, the text is returned unchanged.
        val replaceSourceText = match?.groupValues?.get(1) ?: return text
        // If no question has that code, or it has no selected answer yet, the raw text is returned
        // with its braces still in place.
        val substitution = replaceSourceText
            .let {
                survey.questions.find { question -> question.code == it }?.selectedAnswer?.title
            } ?: return text

        // The placeholder code, the chosen answer's title and the color go to formatPlaceholders
        // as one triple.
        return coloredStringReplacer.formatPlaceholders(
            text,
            listOf(Triple(replaceSourceText, substitution, titleSubstitutionColor))
        )
    }

    override fun onFirstViewAttach() {
        super.onFirstViewAttach()
        viewState.setNextButtonText(strings.getString(R.string.onboarding_survey_next_button))
        // On first attach questionIndex is 0, so the first question is shown.
        showCurrentQuestion()
    }

    fun onNextClicked() {
        val question = survey.questions[questionIndex]
        // Tracked before any branching, so the answer event is sent even when this click submits;
        // with no selection, the answer code and title are null.
        Analytics.track(
            OnboardingQuestionAnswered(
                question.code,
                question.selectedAnswer?.code,
                question.selectedAnswer?.title
            )
        )
        // A completed survey, or one whose user type is PERSON, is sent right away instead of
        // moving to the next question.
        if (survey.isCompleted || survey.userType == UserType.PERSON) {
            submitSurvey()
        } else {
            // In edit mode Next always advances. In plain mode, an answer with a non-blank
            // description is first opened in edit mode, so such a question takes two Next clicks.
            if (editing) {
                questionIndex++
                showCurrentQuestion()
            } else {
                // A question with code for_what never enters edit mode from Next.
                val openEditOnNext = question.code != "for_what"
                val answerText = question.selectedAnswer?.descriptionHtml
                if (!answerText.isNullOrBlank() && openEditOnNext) {
                    enterEditMode()
                } else {
                    questionIndex++
                    showCurrentQuestion()
                }
            }
        }
    }

    fun submitSurvey() {
        surveyProvider.submitSurvey(survey)
            .subscribeOn(SchedulerProvider.io())
            .observeOn(SchedulerProvider.mainThread())
            .doOnSubscribe { subscription ->
                viewState.blockTouches()
                viewState.hideNextButton()
                viewState.showActionProgress()
            }
            .doFinally {
                viewState.unblockTouches()
                viewState.hideActionProgress()
                viewState.showNextButton()
            }
            .subscribe(
                {
                    // userType may be null, in which case the event carries a null value.
                    Analytics.track(
                        OnboardingSurveySubmitted(
                            userType = survey.userType?.analyticsValue
                        )
                    )
                    coordinator.onSurveySubmitted()
                },
                { error ->
                    val apiErrors = (error as? ApiException)?.apiErrors
                    val errorMsg = apiErrors?.map { ApiErrorFormatter.format(it, strings) }
                        ?.joinToString(", ")
                        ?: error.localizedMessage.orEmpty()
                    viewState.showError(errorMsg)
                    viewState.hideActionProgress()
                    viewState.showNextButton()
                }
            )
            .addUntilDestroy()
    }

    fun onPreviousClicked() {
        // From edit mode, Previous goes back to the plain display of the same question without
        // changing the index.
        if (editing) {
            showCurrentQuestion()
        } else {
            // Otherwise it steps back one question and reopens that question in edit mode when its
            // chosen answer has a description; unlike Next, the for_what code is not checked here.
            questionIndex--
            val question = survey.questions[questionIndex]
            val answerText = question.selectedAnswer?.descriptionHtml
            if (!answerText.isNullOrBlank()) {
                enterEditMode()
            } else {
                showCurrentQuestion()
            }
        }
    }

    fun onAnswerSelected(question: SurveyQuestion, answer: SurveyAnswer) {
        // Next is enabled on any selection, before the edit and plain branches split.
        viewState.enableNextButton()
        if (editing) {
            // Picking the already selected answer in edit mode returns early, so the coordinator
            // is not notified.
            if (question.selectedAnswer == answer) {
                return
            }
            question.selectedAnswer = answer
            viewState.selectAnswer(question, answer)
            viewState.showSubtitle(answer.title)
            viewState.showDescriptionHtml(answer.descriptionHtml.orEmpty())
            answer.imageBase64?.let { svgEncoded ->
                viewState.showIllustration(String(base64Decoder.decode(svgEncoded)))
            }
            // Redraws the answer list and details from the updated selection.
            enterEditMode()
        } else {
            question.selectedAnswer = answer
            viewState.showSelectedAnswer(question, question.selectedAnswer)
            answer.imageBase64?.let { svgEncoded ->
                viewState.showIllustration(String(base64Decoder.decode(svgEncoded)))
            }
            // Except for for_what, a selection in plain mode switches straight into edit mode.
            if (question.code != "for_what") {
                enterEditMode()
            }
        }
        // The coordinator receives the whole survey after each changed answer.
        coordinator.onSurveyUpdated(survey)
    }

    fun enterEditMode() {
        editing = true
        val question = survey.questions[questionIndex]
        viewState.enableNextButton()
        viewState.showPreviousButton()
        viewState.showNextButton()
        // With nothing selected, the first possible answer is passed to showAnswers, so
        // possibleAnswers must not be empty in that case.
        val selected = question.selectedAnswer ?: question.possibleAnswers[0]
        viewState.showAnswers(question, selected)
        // Every caller in this class reaches this point only once the question has a selected
        // answer, which the non-null assertion requires.
        viewState.selectAnswer(question, question.selectedAnswer!!)
        viewState.showSubtitle(question.selectedAnswer?.title.orEmpty())
        viewState.showDescriptionHtml(question.selectedAnswer?.descriptionHtml.orEmpty())
    }

    fun showCurrentQuestion() {
        // Edit mode is left first, so the next Next click takes the plain-mode path.
        editing = false
        // An index equal to the list size gives no question; then only the Previous button state
        // and the hiding of the title, description and Next button apply.
        val question = if (questionIndex == survey.questions.size) {
            null
        } else {
            survey.questions[questionIndex]
        }

        if (questionIndex > 0) {
            viewState.showPreviousButton()
        } else {
            viewState.hidePreviousButton()
        }

        question?.let {
            // Next starts enabled when the question already has an answer, for example after
            // coming back with Previous.
            if (it.selectedAnswer != null) {
                viewState.enableNextButton()
            } else {
                viewState.disableNextButton()
            }
        }
        val formattedText = question?.title?.let { formatQuestionText(it) }
        var isLastQuestion = false
        // The for_what question gets fixed title and description strings and a visible Next
        // button; all other questions, and the no-question case, hide them.
        if (question != null && question.code == "for_what") {
            viewState.showTitle(strings.getString(R.string.onboarding_survey_for_what_title))
            viewState.showDescription(strings.getString(R.string.onboarding_survey_for_what_description))
            viewState.showNextButton()
            isLastQuestion = true
        }

        if (!isLastQuestion) {
            viewState.hideTitle()
            viewState.hideDescription()
            viewState.hideNextButton()
        }

        question?.let {
            // The title is shown with its placeholder filled; a question without a title passes
            // null.
            viewState.showQuestionMode(it, formattedText)
            question.imageBase64?.let { svgEncoded ->
                viewState.showIllustration(String(base64Decoder.decode(svgEncoded)))
            }
            // A shown event is tracked each time a question is displayed, including returns
            // through Previous.
            Analytics.track(OnboardingQuestionShown(it.code))
        }
    }

    fun handleBack() {
        // Back at the first question leaves through the coordinator; anywhere else it acts like
        // Previous, and from edit mode that means leaving edit mode first.
        if (questionIndex == 0) {
            coordinator.onBack()
        } else {
            onPreviousClicked()
        }
    }
}
