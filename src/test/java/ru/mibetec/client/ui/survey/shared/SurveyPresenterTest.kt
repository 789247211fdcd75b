/*
 * Checks how SurveyPresenter handles a two-question survey in which the volume question depends on
 * the for_what answer. presenter() wraps the survey in a coordinator that counts updateSurvey
 * calls, returns a user or no user from peekUser, and attaches a view that logs add, answer, show,
 * hide and scroll calls. The StringProvider throws on any use, so these paths must not format
 * strings. The questions' selectedAnswer is changed in place, so each test relies on the per-test
 * instance fields being fresh.
 */
package ru.mibetec.client.ui.survey.shared

import java.lang.reflect.Proxy
import localization.StringProvider
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import ru.mibetec.client.model.auth.AuthProviderContract
import ru.mibetec.client.model.auth.local.User
import ru.mibetec.model.survey.local.Survey
import ru.mibetec.model.survey.local.SurveyAnswer
import ru.mibetec.model.survey.local.SurveyQuestion

class SurveyPresenterTest {

    private val person = SurveyAnswer(1, "person", "Person", null, null)
    private val business = SurveyAnswer(2, "business", "Business", null, null)
    private val forWhat = SurveyQuestion(1, "for_what", "For what", listOf(person, business), null)
    private val volume = SurveyQuestion(2, "volume", "Volume", listOf(SurveyAnswer(3, "many", "Many", null, null)), null)
    private val survey = Survey(listOf(forWhat, volume))

    private val calls = mutableListOf<String>()
    private var updates = 0

    private val view = object : SurveyView {
        override fun setTitle(title: CharSequence) {}
        override fun setDescription(description: CharSequence) {}
        override fun addQuestion(question: SurveyQuestion) { calls += "add:${question.code}" }
        override fun setAnswer(question: SurveyQuestion, answer: SurveyAnswer?) { calls += "answer:${answer?.code}" }
        override fun showQuestion(question: SurveyQuestion) { calls += "show:${question.code}" }
        override fun hideQuestion(question: SurveyQuestion) { calls += "hide:${question.code}" }
        override fun scrollToQuestion(question: SurveyQuestion) { calls += "scroll:${question.code}" }
    }

    private fun presenter(isPerson: Boolean?): SurveyPresenter {
        // With isPerson null, peekUser returns null; otherwise it returns a User carrying that
        // flag.
        val user = isPerson?.let {
            User(1, isPerson = it, paymentMethods = emptyList(), unreadNotificationsCategoryIds = emptyList(),
                experiments = emptyList(), isCashVoucherIssueAllowed = false, defaultMotoboxFlagValue = null)
        }
        val auth = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(AuthProviderContract::class.java)) { _, m, _ ->
            if (m.name == "peekUser") user else throw UnsupportedOperationException(m.name)
        } as AuthProviderContract
        val strings = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(StringProvider::class.java)) { _, _, _ ->
            throw UnsupportedOperationException()
        } as StringProvider
        val coordinator = object : SurveyCoordinator {
            override val survey = this@SurveyPresenterTest.survey
            override fun updateSurvey(survey: Survey) { updates++ }
        }
        return SurveyPresenter("title", "description", coordinator, strings, auth).also { it.attachView(view) }
    }

    @Test
    fun businessUserSkipsTheUserTypeQuestionWhichIsAnsweredForThem() {
        // For a business user, for_what is answered with business and never added to the view;
        // only volume is added and shown.
        presenter(isPerson = false)
        assertEquals(listOf("add:volume", "show:volume"), calls)
        assertEquals(business, forWhat.selectedAnswer)
    }

    @Test
    fun conditionalQuestionsFollowTheUserTypeAnswer() {
        val presenter = presenter(isPerson = null)
        // With no user, both questions are added, for_what is shown, and volume stays hidden until
        // for_what is answered.
        assertEquals(listOf("add:for_what", "add:volume", "show:for_what", "hide:volume"), calls)

        calls.clear()
        presenter.onAnswerSelected(forWhat, business)
        // Choosing business shows volume and scrolls to it; the survey is not complete while
        // volume has no answer.
        assertEquals(listOf("answer:business", "show:for_what", "show:volume", "scroll:volume"), calls)
        assertFalse(survey.isCompleted)

        calls.clear()
        // Tapping the selected answer again clears it and hides the conditional question again.
        presenter.onAnswerSelected(forWhat, business)
        assertEquals(listOf("answer:null", "show:for_what", "hide:volume", "scroll:volume"), calls)

        // Choosing person completes the survey without volume, which keeps a null answer. The
        // three selections account for the three updateSurvey calls.
        presenter.onAnswerSelected(forWhat, person)
        assertTrue(survey.isCompleted)
        assertNull(volume.selectedAnswer)
        assertEquals(3, updates)
    }
}
