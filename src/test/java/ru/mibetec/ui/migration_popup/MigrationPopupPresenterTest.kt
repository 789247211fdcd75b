/*
 * Unit-tests MigrationPopupPresenter against a fake repository, string provider, view and router.
 * These log every call as a short label into calls and every saved phase into saved. Each test
 * attaches a presenter for one phase and then compares the logged labels in order, and the saved
 * phases, so both call order and exact texts are checked.
 */
package ru.mibetec.ui.migration_popup

import app.AppComponentHolder
import app.BaseComponent
import com.talledor.base.jsonstorage.MapStorage
import io.reactivex.Completable
import java.lang.reflect.Proxy
import localization.StringProvider
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import ru.mibetec.base.model.country.CountryProvider
import ru.mibetec.model.analytics.Analytics
import ru.mibetec.model.appconfig.client.local.MigrationPopupPhase
import ru.mibetec.model.migration_popup.MigrationPopupRepository
import ru.mibetec.model.migration_popup.local.MigrationPopup

/** The popup resolves its colours through AppComponentHolder, so the test application is one. */
class MigrationPopupTestApp : AppComponentHolder() {
    /**
     * Throws on any use, so a test that reached the base component would fail instead of running
     * with one.
     */
    override fun baseComponent(): BaseComponent = throw UnsupportedOperationException()
}

@RunWith(RobolectricTestRunner::class)
@Config(application = MigrationPopupTestApp::class)
class MigrationPopupPresenterTest {

    private val calls = mutableListOf<String>()
    private val saved = mutableListOf<MigrationPopupPhase>()

    @Before
    fun setUp() {
        // The instance is dropped at once; it is built only for what its constructor does.
        CountryProvider(MapStorage())
        // set(null, …) writes static fields, so each test starts Analytics with an empty systems
        // list and a fresh MapStorage.
        Analytics::class.java.getDeclaredField("systems").apply { isAccessible = true }.set(null, emptyList<Any>())
        Analytics::class.java.getDeclaredField("storage").apply { isAccessible = true }.set(null, MapStorage())
    }

    private val repository = object : MigrationPopupRepository {
        // Counts the saves of that phase: 0 before any save, 1 after one.
        override fun getPhaseCode(appPhase: MigrationPopupPhase) = saved.count { it == appPhase }
        override fun update(): Completable = Completable.complete()
        override fun getPopup(): MigrationPopup? = null
        override fun savePopup(popup: MigrationPopup) { saved += popup.phase }
        override fun deletePopup(): Completable = Completable.complete()
    }

    /**
     * Only stringRetry gives real text, a chat link in HTML; every other id comes back as
     * default:<id>, so the assertions can tell which resource the presenter asked for.
     */
    private val strings = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(StringProvider::class.java)) { _, _, args ->
        if (args[0] == MigrationPopupStrings.stringRetry) "Questions? <a href=\"/app-links/chat\">Write to us</a>"
        else "default:${args[0]}"
    } as StringProvider

    /**
     * Labels are the test's own, not the method names: setTitle logs secondary, setSubtitle
     * primary, showToast image and showDialog text.
     */
    private val view = object : MigrationPopupView {
        override fun setTitle(titleText: CharSequence) { calls += "secondary:$titleText" }
        override fun showToast(toastText: String?) { calls += "image:$toastText" }
        override fun setSubtitle(subtitleText: CharSequence) { calls += "primary:$subtitleText" }
        override fun showDialog(buttonText: String, cancelButtonText: String) { calls += "text:$buttonText/$cancelButtonText" }
        override fun exit() { calls += "exit" }
        override fun showKeyboard() { calls += "lock" }
        override fun hideKeyboard() { calls += "closeApp" }
        override fun showLoading() { calls += "noSecondary" }
    }

    /**
     * Likewise showProgress logs dismissed and showTitle logs inApp.
     */
    private val router = object : MigrationPopupRouter {
        override fun showProgress() { calls += "dismissed" }
        override fun showTitle(titleText: String) { calls += "inApp:$titleText" }
        override fun showMessage(messageText: String) { calls += "web:$messageText" }
        override fun hideProgress() { calls += "download" }
    }

    private fun attach(popup: MigrationPopup) = MigrationPopupPresenter(popup, repository, strings).also {
        it.setListener(router)
        it.attachView(view)
    }

    @Test
    fun availablePopupShowsTheServersTextsAndRemembersItsDismissal() {
        val presenter = attach(MigrationPopup(phase = MigrationPopupPhase.AVAILABLE, title = "Moving", logoUrl = "logo.png",
            downloadButtonTitle = "Get it"))
        // Attaching logs four calls: the logo through showToast, the title and default message
        // through showDialog, the button title through setSubtitle and the close string through
        // setTitle.
        assertEquals(listOf("image:logo.png", "text:Moving/default:${MigrationPopupStrings.stringMessage}",
            "primary:Get it", "secondary:default:${MigrationPopupStrings.stringClose}"), calls)
        calls.clear()
        presenter.onPrimaryAction()
        assertEquals(listOf("dismissed", "exit"), calls)
        assertEquals(listOf(MigrationPopupPhase.AVAILABLE), saved)
    }

    @Test
    fun announcedPopupBackLeavesWithoutSavingAndADragSaves() {
        val presenter = attach(MigrationPopup(phase = MigrationPopupPhase.ANNOUNCED))
        presenter.onBackPressed()
        presenter.onDismissed(dragged = true)
        // drop(4) skips the calls attach makes. Back gives only exit, while the drag gives
        // showProgress then exit, and only the drag saves the phase.
        assertEquals(listOf("exit", "dismissed", "exit"), calls.drop(4))
        assertEquals(listOf(MigrationPopupPhase.ANNOUNCED), saved)
    }

    @Test
    fun requiredPopupIsLockedClosesTheAppOnBackAndOpensSupportInApp() {
        val presenter = attach(MigrationPopup(phase = MigrationPopupPhase.REQUIRED))
        // After the first two attach calls come showKeyboard, the learn-more string, and the retry
        // string with its markup removed.
        assertEquals(listOf("lock", "primary:default:${MigrationPopupStrings.stringLearnMore}", "secondary:Questions? Write to us"),
            calls.drop(2))
        calls.clear()
        presenter.onBackPressed()
        presenter.onPrimaryAction()
        // Back logs hideKeyboard, and the primary action hands the link's href to the router's
        // showTitle; nothing is saved for this phase.
        assertEquals(listOf("closeApp", "inApp:/app-links/chat"), calls)
        assertEquals(emptyList<MigrationPopupPhase>(), saved)
    }
}
