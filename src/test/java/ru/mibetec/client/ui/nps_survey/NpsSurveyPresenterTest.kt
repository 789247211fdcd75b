/*
 * Checks NpsSurveyPresenter against hand-built doubles: api records every submitted request,
 * config counts observeConfig calls, strings builds the previous-score caption, and view logs each
 * other call by name and first argument. Each test gets a presenter for order 42 from presenter(),
 * which attaches the view at once. It then drives score selection and confirm, close or collapse,
 * and compares the logs. The io scheduler is replaced by trampoline, so every request has finished
 * before the assertions read sent.
 */
package ru.mibetec.client.ui.nps_survey

import io.reactivex.Single
import io.reactivex.plugins.RxJavaPlugins
import io.reactivex.schedulers.Schedulers
import java.lang.reflect.Proxy
import localization.StringProvider
import nps.NpsSurveyApi
import nps.NpsSurveyProvider
import nps.NpsSurveyResultRequest
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import ru.mibetec.base.model.network.ApiResponse
import ru.mibetec.model.appconfig.AppConfigRepository

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class NpsSurveyPresenterTest {

    private val sent = mutableListOf<NpsSurveyResultRequest>()
    private val calls = mutableListOf<String>()
    private var configReloads = 0

    private val api = object : NpsSurveyApi {
        override fun submitNpsSurveyResult(request: NpsSurveyResultRequest): Single<ApiResponse> {
            sent += request
            return Single.just(ApiResponse())
        }
    }

    /**
     * Only observeConfig is answered, and each answer adds one to configReloads; any other method
     * throws with its name, so an unexpected call fails the test.
     */
    private val config = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(AppConfigRepository::class.java)) { _, m, _ ->
        if (m.name == "observeConfig") { configReloads++; Single.just(Any()) } else throw UnsupportedOperationException(m.name)
    } as AppConfigRepository

    /**
     * formatNamed returns "previous " plus the "score" entry of the map passed as its second
     * argument, so a previous score of 7 gives "previous 7". Every other string call returns "s".
     */
    private val strings = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(StringProvider::class.java)) { _, m, a ->
        if (m.name == "formatNamed") "previous " + (a[1] as Map<*, *>)["score"] else "s"
    } as StringProvider

    /**
     * hashCode and equals answer by identity, so the proxy behaves as a single distinct object
     * when stored or compared. Every other call is logged and returns null; selectScore(9) is
     * logged as "selectScore:9", and a call with no arguments is logged by its bare name.
     */
    private val view = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(NpsSurveyView::class.java)) { p, m, a ->
        when (m.name) {
            "hashCode" -> System.identityHashCode(p)
            "equals" -> p === a!![0]
            else -> { calls += m.name + (a?.firstOrNull()?.let { ":$it" } ?: ""); null }
        }
    } as NpsSurveyView

    /**
     * Trampoline runs io work on the calling thread, so submissions complete inside selectScore
     * and confirmClick.
     */
    @Before
    fun setUp() = RxJavaPlugins.setIoSchedulerHandler { Schedulers.trampoline() }

    /**
     * Removes the scheduler handler so it does not carry over into other tests.
     */
    @After
    fun tearDown() = RxJavaPlugins.reset()

    private fun presenter(previousScore: Int?) =
        NpsSurveyPresenter(config, NpsSurveyProvider(api), strings, 42L, previousScore).also { it.attachView(view) }

    @Test
    fun confirmSendsScoreAndCommentForOrder() {
        val presenter = presenter(previousScore = 7)
        presenter.selectScore(9)
        presenter.confirmClick("fast")

        // Exactly one request is expected, holding order 42, the selected score and the comment;
        // the filter keeps only the caption, selection and close calls, in their order.
        assertEquals(listOf(NpsSurveyResultRequest(42L, 9, "fast")), sent)
        assertEquals(1, configReloads)
        assertEquals(listOf("setPreviousScoreCaption:previous 7", "selectScore:9", "closeSheet"),
            calls.filter { it.startsWith("setPrevious") || it.startsWith("select") || it.startsWith("close") })
    }

    @Test
    fun closingOrCollapsingDeclinesWithoutOrder() {
        val presenter = presenter(previousScore = null)
        presenter.selectScore(3)
        presenter.closeClick()
        presenter.onViewCollapsed()

        // closeClick and onViewCollapsed each send a request whose three values are all null, even
        // though a score was selected first. With no previous score, the caption is hidden rather
        // than set.
        assertEquals(listOf(NpsSurveyResultRequest(null, null, null), NpsSurveyResultRequest(null, null, null)), sent)
        assertEquals(true, "hidePreviousScoreCaption" in calls)
    }
}
