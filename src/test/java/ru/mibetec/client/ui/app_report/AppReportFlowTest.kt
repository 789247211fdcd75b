package ru.mibetec.client.ui.app_report

import app.logging.LogExporter
import com.github.terrakok.cicerone.Cicerone
import com.github.terrakok.cicerone.Command
import com.github.terrakok.cicerone.Forward
import com.github.terrakok.cicerone.Replace
import com.github.terrakok.cicerone.BackTo
import com.github.terrakok.cicerone.Back
import com.github.terrakok.cicerone.androidx.FragmentScreen
import com.talledor.base.jsonstorage.MapStorage
import io.reactivex.Single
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
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import ru.mibetec.base.model.country.CountryProvider
import ru.mibetec.client.model.app_report.AppReportContract
import ru.mibetec.client.model.app_report.ReportTopic
import ru.mibetec.client.ui.app_report.report.AppReportPresenter
import ru.mibetec.client.ui.app_report.report.AppReportView
import ru.mibetec.model.analytics.Analytics

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class AppReportFlowTest {

    private inline fun <reified T> stub(crossinline answer: (String, Array<Any?>?) -> Any?): T =
        Proxy.newProxyInstance(javaClass.classLoader, arrayOf(T::class.java)) { proxy, m, a ->
            when (m.name) {
                "hashCode" -> System.identityHashCode(proxy)
                "equals" -> proxy === a!![0]
                "toString" -> T::class.java.simpleName
                else -> answer(m.name, a)
            }
        } as T

    private fun screen(name: String) = FragmentScreen(name) { throw UnsupportedOperationException() }

    /** Screens named after the step they open; the submit screen carries the report it sends. */
    private val navigation = object : AppReportFlowNavigation {
        override fun reportRouter() = screen("report")
        override fun feedbackRouter() = screen("success")
        override fun photoRouter() = screen("fail")
        override fun routeToReport(orderId: Long, orderUrl: String, categoryTitle: String?, subcategoryTitle: String?) =
            screen("submit:$orderId:$orderUrl:$categoryTitle:$subcategoryTitle")
    }

    private val routeLog = mutableListOf<String>()

    /** Cicerone hands commands to the navigator on the main looper. */
    private val routes: MutableList<String>
        get() {
            shadowOf(Looper.getMainLooper()).idle()
            return routeLog
        }

    private fun flow(): AppReportFlowPresenter {
        val cicerone = Cicerone.create()
        cicerone.getNavigatorHolder().setNavigator(object : com.github.terrakok.cicerone.Navigator {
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
        return AppReportFlowPresenter(cicerone.router, navigation).also { it.attachView(object : MvpView {}) }
    }

    @Before
    fun setUp() {
        CountryProvider(MapStorage())
        Analytics::class.java.getDeclaredField("systems").apply { isAccessible = true }.set(null, emptyList<Any>())
        Analytics::class.java.getDeclaredField("storage").apply { isAccessible = true }.set(null, MapStorage())
        RxJavaPlugins.setIoSchedulerHandler { Schedulers.trampoline() }
        RxAndroidPlugins.setMainThreadSchedulerHandler { Schedulers.trampoline() }
    }

    @After
    fun tearDown() {
        RxJavaPlugins.reset()
        RxAndroidPlugins.reset()
    }

    @Test
    fun reportIsFilledSentAndEndsOnTheSuccessScreen() {
        val flow = flow()
        val errors = mutableListOf<String>()
        val view = stub<AppReportView> { name, args ->
            if (name == "showTopicError" || name == "showCommentError") errors += name
            if (name == "showTopics") errors += "topics:${args!![0]}"
            null
        }
        val report = AppReportPresenter(flow, stub<StringProvider> { _, _ -> "text" },
            stub<AppReportContract> { name, _ -> if (name == "getTopics") Single.just(listOf(ReportTopic(4, "Payment"))) else null },
            stub<LogExporter> { _, _ -> Single.just("LOG") })
        report.attachView(view)

        report.submitReport()
        assertEquals(listOf("showTopicError", "showCommentError"), errors)

        report.reloadTopics()
        report.selectTopic(0)
        report.setDescription("Card was charged twice")
        report.onImagePicked("IMG")
        report.submitReport()
        assertEquals("topics:[Payment]", errors.last())

        flow.onPhotoAdded()
        assertEquals(listOf("root", "replace report", "forward submit:4:Card was charged twice:IMG:LOG", "replace success"), routes)
    }

    @Test
    fun failedSubmitOffersRetryOfTheSameReportOrClose() {
        val flow = flow()
        flow.onReportSent(9, "Late courier", null, "LOG")
        flow.onPhotoRemoved()
        flow.onBack()
        flow.onCancel()
        assertEquals(listOf("root", "replace report", "forward submit:9:Late courier:null:LOG",
            "root", "replace fail", "root", "replace submit:9:Late courier:null:LOG", "back"), routes)
    }

    @Test
    fun backBeforeAnyReportReturnsToTheEmptyForm() {
        flow().onBack()
        assertEquals(listOf("root", "replace report", "replace report"), routes)
    }
}
