/*
 * Exercises the onboarding flow presenter together with the question presenter, using a real
 * Cicerone router whose navigator logs each command as a short string. flow() builds the flow
 * presenter over the fixed two-question survey, or over null, and questions() binds a question
 * presenter to that flow with a view that logs question, answer and detail calls. submitted
 * collects every survey passed to submitSurvey. setUp replaces static analytics state through
 * reflection and makes the Rx schedulers synchronous, so all work runs inline before the
 * assertions.
 */
package ru.mibetec.client.ui.onboarding_survey

import base64.Base64Decoder
import com.github.terrakok.cicerone.Back
import com.github.terrakok.cicerone.BackTo
import com.github.terrakok.cicerone.Cicerone
import com.github.terrakok.cicerone.Command
import com.github.terrakok.cicerone.Forward
import com.github.terrakok.cicerone.Navigator
import com.github.terrakok.cicerone.Replace
import com.github.terrakok.cicerone.androidx.FragmentScreen
import com.talledor.base.jsonstorage.MapStorage
import io.reactivex.Completable
import io.reactivex.android.plugins.RxAndroidPlugins
import io.reactivex.plugins.RxJavaPlugins
import io.reactivex.schedulers.Schedulers
import android.os.Looper
import java.lang.reflect.Proxy
import org.robolectric.Shadows.shadowOf
import localization.StringProvider
import moxy.MvpView
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import ru.mibetec.base.model.country.CountryProvider
import ru.mibetec.base.utils.SpannableFormatter2
import ru.mibetec.client.model.auth.AuthProviderContract
import ru.mibetec.client.ui.onboarding_survey.flow.OnboardingSurveyFlowPresenter
import ru.mibetec.client.ui.onboarding_survey.flow.ScreenFactory
import ru.mibetec.client.ui.onboarding_survey.survey.OnboardingSurveyPresenter
import ru.mibetec.client.ui.onboarding_survey.survey.OnboardingSurveyView
import ru.mibetec.model.analytics.Analytics
import ru.mibetec.model.survey.SurveyRepository
import ru.mibetec.model.survey.local.Survey
import ru.mibetec.model.survey.local.SurveyAnswer
import ru.mibetec.model.survey.local.SurveyQuestion

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class OnboardingSurveyTest {

    private val person = SurveyAnswer(1, "person", "For myself", null, null)
    private val business = SurveyAnswer(2, "business", "For my business", null, null)
    private val many = SurveyAnswer(3, "many", "Many", "<b>Daily</b>", null)
    private val forWhat = SurveyQuestion(1, "for_what", "Who do you send for?", listOf(person, business), null)
    /**
     * The title holds the {for_what} placeholder; the first test expects it to be filled with the
     * title of the answer chosen for the question with that code.
     */
    private val volume = SurveyQuestion(2, "volume", "How often for {for_what}?", listOf(many), null)
    private val survey = Survey(listOf(forWhat, volume))

    private val routeLog = mutableListOf<String>()

    /** Cicerone hands commands to the navigator on the main looper. */
    private val routes: MutableList<String>
        get() {
            // Reading routes first drains every pending main-looper task, so all commands issued
            // so far have been logged. Calling clear() on the returned list also empties routeLog.
            shadowOf(Looper.getMainLooper()).idle()
            return routeLog
        }
    private val submitted = mutableListOf<Survey>()

    /**
     * Builds an interface proxy that answers hashCode, equals and toString itself, so it can be
     * hashed, compared and printed without reaching answer. Every other call goes to answer with
     * the method name and its arguments.
     */
    private inline fun <reified T> stub(crossinline answer: (String, Array<Any?>?) -> Any?): T =
        Proxy.newProxyInstance(javaClass.classLoader, arrayOf(T::class.java)) { proxy, m, a ->
            when (m.name) {
                "hashCode" -> System.identityHashCode(proxy)
                "equals" -> proxy === a!![0]
                "toString" -> T::class.java.simpleName
                else -> answer(m.name, a)
            }
        } as T

    /**
     * A screen only carries its key; creating its fragment throws, and the logging navigator only
     * reads screenKey.
     */
    private fun screen(name: String) = FragmentScreen(name) { throw UnsupportedOperationException() }

    private fun flow(survey: Survey?): OnboardingSurveyFlowPresenter {
        val cicerone = Cicerone.create()
        // Each command becomes one string: Forward and Replace carry the screen key, BackTo is
        // logged as "root" whatever its target, and Back as "back".
        cicerone.getNavigatorHolder().setNavigator(object : Navigator {
            override fun applyCommands(commands: Array<out Command>) {
                commands.forEach {
                    routeLog += when (it) {
                        is Forward -> "forward ${it.screen.screenKey}"
                        is Replace -> "replace ${it.screen.screenKey}"
                        is BackTo -> "root"
                        is Back -> "back"
                        else -> it.toString()
                    }
                }
            }
        })
        val screens = object : ScreenFactory {
            override fun initialScreen() = screen("intro")
            override fun firstScreen() = screen("questions")
            override fun secondScreen() = screen("outro")
        }
        // Only getSurvey is answered, with the survey passed to flow(); passing null exercises the
        // missing-survey path.
        val repository = stub<SurveyRepository> { name, args ->
            when (name) {
                "getSurvey" -> survey
                else -> throw UnsupportedOperationException(name)
            }
        }
        // The first test expects attaching to log "root" then "replace intro", and proceed() to
        // add "forward questions".
        return OnboardingSurveyFlowPresenter(cicerone.router, screens, repository, stub<StringProvider> { _, _ -> "text" })
            .also { it.attachView(object : MvpView {}) }
    }

    private fun questions(flow: OnboardingSurveyFlowPresenter, calls: MutableList<String>): OnboardingSurveyPresenter {
        // showQuestionMode is logged with the question code and its second argument. Unlisted view
        // methods log nothing, and every call returns null.
        val view = stub<OnboardingSurveyView> { name, args ->
            when (name) {
                "showQuestionMode" -> calls += "question:${(args!![0] as SurveyQuestion).code}:${args[1]}"
                "showAnswers" -> calls += "answers:${(args!![0] as SurveyQuestion).code}"
                "showDescriptionHtml" -> calls += "details:${args!![0]}"
            }
            null
        }
        // The auth and Base64Decoder stubs throw on any call, so the tested paths must not touch
        // them. submitSurvey returns a Completable that adds the survey to submitted only when it
        // is subscribed.
        return OnboardingSurveyPresenter(flow, stub<StringProvider> { _, _ -> "text" }, stub<AuthProviderContract> { n, _ -> throw UnsupportedOperationException(n) },
            stub<SurveyRepository> { n, a -> if (n == "submitSurvey") Completable.fromAction { submitted += a!![0] as Survey } else throw UnsupportedOperationException(n) },
            stub<Base64Decoder> { n, _ -> throw UnsupportedOperationException(n) },
            SpannableFormatter2(), 0).also { it.attachView(view) }
    }

    @Before
    fun setUp() {
        // The provider is built and then discarded, so only its construction matters here.
        CountryProvider(MapStorage())
        // The Analytics static fields systems and storage are set through reflection to an empty
        // list and a fresh MapStorage, so tracking from the presenters reaches no system.
        Analytics::class.java.getDeclaredField("systems").apply { isAccessible = true }.set(null, emptyList<Any>())
        Analytics::class.java.getDeclaredField("storage").apply { isAccessible = true }.set(null, MapStorage())
        // Both the io and the main-thread schedulers run inline, so the Completable from
        // submitSurvey finishes inside onNextClicked.
        RxJavaPlugins.setIoSchedulerHandler { Schedulers.trampoline() }
        RxAndroidPlugins.setMainThreadSchedulerHandler { Schedulers.trampoline() }
    }

    @After
    fun tearDown() {
        RxJavaPlugins.reset()
        RxAndroidPlugins.reset()
    }

    @Test
    fun businessUserAnswersBothQuestionsAndTheSurveyIsSubmitted() {
        val flow = flow(survey)
        flow.proceed()
        val calls = mutableListOf<String>()
        val questions = questions(flow, calls)

        // Choosing business and pressing next shows the volume question, with "{for_what}"
        // replaced by "For my business".
        questions.onAnswerSelected(forWhat, business)
        questions.onNextClicked()
        // The placeholder of the second question takes the first answer's title.
        assertEquals("question:volume:How often for For my business?", calls.last())

        questions.onAnswerSelected(volume, many)
        // Choosing an answer that has a description refreshes the answers and then shows that
        // description's HTML.
        assertEquals(listOf("answers:volume", "details:<b>Daily</b>"), calls.takeLast(2))
        questions.onNextClicked()

        // The second next submits the same survey object, and the full route log ends with the
        // forward to outro.
        assertEquals(listOf(survey), submitted)
        assertEquals(listOf("root", "replace intro", "forward questions", "forward outro"), routes)
    }

    @Test
    fun privatePersonIsDoneAfterTheFirstQuestion() {
        val flow = flow(survey)
        val questions = questions(flow, mutableListOf())
        // Choosing person ends the survey after one question: it is submitted once, volume keeps
        // no answer, and the flow forwards to outro.
        questions.onAnswerSelected(forWhat, person)
        questions.onNextClicked()
        assertEquals(1, submitted.size)
        assertNull(volume.selectedAnswer)
        assertEquals("forward outro", routes.last())
    }

    @Test
    fun backFromTheFirstQuestionLeavesAndAMissingSurveyClosesTheFlow() {
        // handleBack on the first question sends a plain "back".
        questions(flow(survey), mutableListOf()).handleBack()
        assertEquals("back", routes.last())

        // Clearing the list returned by routes empties routeLog, so the next assertion sees only
        // the commands of the second flow.
        routes.clear()
        // With no survey, attaching the flow issues only "back", with no "root" or "replace intro"
        // before it.
        flow(null)
        assertEquals(listOf("back"), routes)
    }
}
