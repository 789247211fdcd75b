/*
 * Drives a SurveyFragment from the survey held by a SurveyCoordinator: on first attach it sends
 * the title, description and questions, and after every answer it recomputes which questions are
 * visible and hands the survey back through coordinator.updateSurvey. Answers are written straight
 * into the shared SurveyQuestion objects. For a logged-in user who is not a person, the "for_what"
 * question is never added and is preset to the business answer, and each method repeats the same
 * filter so that the view's rows and the presenter's list match.
 */
package ru.mibetec.client.ui.survey.shared

import localization.StringProvider
import ru.mibetec.base.ui.base.BaseMoxyPresenter
import ru.mibetec.client.model.auth.AuthProviderContract
import ru.mibetec.client.model.shared.survey.UserType
import ru.mibetec.model.survey.local.SurveyAnswer
import ru.mibetec.model.survey.local.SurveyQuestion

class SurveyPresenter(
    private val title: String,
    private val description: String,
    private val coordinator: SurveyCoordinator,
    private val strings: StringProvider,
    private val authProvider: AuthProviderContract
) :
    BaseMoxyPresenter<SurveyView>() {

    private val survey = coordinator.survey

    override fun onFirstViewAttach() {
        super.onFirstViewAttach()

        viewState.setTitle(title)
        viewState.setDescription(description)

        // A null user from peekUser counts as not business, so a user with no login gets every
        // question.
        val isBiz = authProvider.peekUser().let { it != null && !it.isPerson }

        survey.questions.filter {
            !(isBiz && it.code == "for_what")
        }.forEach { q ->
            viewState.addQuestion(q)
        }

        // This runs after the questions are added, so no setAnswer reaches the view for the hidden
        // question; the answer is null when no possible answer has the business code.
        if (isBiz) {
            survey.questions
                .firstOrNull { it.code == "for_what" }
                ?.let { question ->
                    question.selectedAnswer =
                        question.possibleAnswers.firstOrNull { it.code == UserType.BUSINESS.surveyCode }
                }
        }

        updateQuestions()
    }

    private fun updateQuestions() {
        val isBiz = authProvider.peekUser().let { it != null && !it.isPerson }

        survey.questions.filter { !(isBiz && it.code == "for_what") }.forEach {
            // Example: in a conditional survey whose userType is PERSON or null, only
            // forWhatQuestion stays visible and every other question is hidden.
            when {
                // survey is not conditional
                survey.forWhatQuestion == null -> viewState.showQuestion(it)
                // user type is not person so conditional questions should be shown
                (survey.userType != null && survey.userType != UserType.PERSON) -> viewState.showQuestion(it)
                // it's the question for user type
                (it == survey.forWhatQuestion) -> viewState.showQuestion(it)

                else -> viewState.hideQuestion(it)
            }
        }
    }

    fun onAnswerSelected(question: SurveyQuestion, answer: SurveyAnswer) {
        // Choosing the answer that is already selected clears it, so a second tap on it removes
        // the selection.
        val isSameAnswer = question.selectedAnswer == answer
        if (isSameAnswer) {
            question.selectedAnswer = null
        } else {
            question.selectedAnswer = answer
        }

        viewState.setAnswer(question, question.selectedAnswer)

        updateQuestions()

        // The next question is taken from the questions that have views and may be hidden. indexOf
        // returns -1 when the question is not found, which makes the first question the scroll
        // target.
        val isBiz = authProvider.peekUser().let { it != null && !it.isPerson }
        val questions = survey.questions.filter { !(isBiz && it.code == "for_what") }
        val ix = questions.indexOf(question)
        // Answering the last question scrolls nowhere: with three questions, answering index 2
        // gives 3, which equals size.
        val nextQuestion = if (ix + 1 != questions.size) questions[ix + 1] else null
        nextQuestion?.let { viewState.scrollToQuestion(it) }

        coordinator.updateSurvey(survey)
    }
}
