/*
 * Tests the tariff page and details presenters with a fixed three-tariff repository and view fakes
 * that append each call to calls as a string. setUp swaps the Rx io and main-thread schedulers for
 * trampoline, so attachView runs its whole request on the test thread. The recorded calls are
 * complete once it returns. Each test compares calls in order, so silent fake methods stay out of
 * the expected lists.
 */
package ru.mibetec.ui.tariff_details

import io.reactivex.Single
import io.reactivex.android.plugins.RxAndroidPlugins
import io.reactivex.plugins.RxJavaPlugins
import io.reactivex.schedulers.Schedulers
import java.lang.reflect.Proxy
import localization.StringProvider
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import ru.mibetec.base.model.order.OrderFormType
import ru.mibetec.model.tariff_details.SyveViaRepository
import ru.mibetec.model.tariff_details.local.SyveVia
import ru.mibetec.model.tariff_details.local.SyveViaEntry
import ru.mibetec.model.tariff_details.local.SyveViaHeader
import ru.mibetec.model.tariff_details.local.SyveViaIcon
import ru.mibetec.ui.tariff_details.details.SyveViaNavigator
import ru.mibetec.ui.tariff_details.details.SyveViaPresenter
import ru.mibetec.ui.tariff_details.details.SyveViaView
import ru.mibetec.ui.tariff_details.page.SyveViaPagePresenter
import ru.mibetec.ui.tariff_details.page.SyveViaPageView
import ul.SyveViaItemViewModel

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class TariffDetailsPresenterTest {

    /**
     * badgeIndicated true is what the page later reports as indicator:true.
     */
    private val icon = SyveViaIcon(SyveViaIcon.Type.CAR, badgeIndicated = true)

    /**
     * Titles follow the type label, so ASAP gives "Title asap". The single entry has no icons, so
     * items show as text/0, with its markup passed through as is.
     */
    private fun tariff(type: OrderFormType, badge: String?) = SyveVia(
        type, SyveViaHeader(icon, badge, null, "Title ${type.label}", "Sub", "100 ₹", null),
        listOf(SyveViaEntry(null, "<b>fast</b>")), SyveVia.Availability.SHOW
    )

    /**
     * Only ASAP carries a badge, which is why SAME_DAY leads to hideBadge. STANDARD is absent from
     * this list.
     */
    private val all = listOf(
        tariff(OrderFormType.ASAP, "Popular"),
        tariff(OrderFormType.HYPERLOCAL, null),
        tariff(OrderFormType.SAME_DAY, null)
    )

    private val repository = object : SyveViaRepository {
        // first throws NoSuchElementException for a type missing from all.
        override fun getDetailsForOrderForm(formType: OrderFormType) = Single.just(all.first { it.formType == formType })
        override fun getDetails() = Single.just(all)
        override fun update() = Single.just(all)
    }

    /**
     * JUnit builds a new instance per test, so calls starts empty in each.
     */
    private val calls = mutableListOf<String>()

    @Before
    fun setUp() {
        // RxJava plugins are global, so tearDown resets them, together with any error handler a
        // test sets, to keep later tests on the real schedulers.
        RxJavaPlugins.setIoSchedulerHandler { Schedulers.trampoline() }
        RxAndroidPlugins.setMainThreadSchedulerHandler { Schedulers.trampoline() }
    }

    @After
    fun tearDown() {
        RxJavaPlugins.reset()
        RxAndroidPlugins.reset()
    }

    /**
     * Setters for the subtitle and secondary values record nothing, so they are absent from every
     * expected list.
     */
    private val pageView = object : SyveViaPageView {
        override fun setTitle(text: String) { calls += "title:$text" }
        override fun setSubtitle(text: String) {}
        override fun setFormTypeIconVisible(visible: Boolean) { calls += "indicator:$visible" }
        override fun setIcon(iconName: SyveViaIcon.Type) { calls += "icon:$iconName" }
        override fun showBadgePrimary() { calls += "showBadge" }
        override fun setBadgePrimary(text: String) { calls += "badge:$text" }
        override fun hideBadgePrimary() { calls += "hideBadge" }
        override fun showBadgeSecondary() {}
        override fun setBadgeSecondary(text: String) {}
        override fun hideBadgeSecondary() { calls += "hideBadge2" }
        override fun showPrimaryAmount() {}
        override fun setPrimaryAmount(text: String) { calls += "amount:$text" }
        override fun hidePrimaryAmount() { calls += "hideAmount" }
        override fun showSecondaryAmount() {}
        override fun setSecondaryAmount(text: String) {}
        override fun hideSecondaryAmount() { calls += "hideAmount2" }
        override fun setItems(viewItems: List<SyveViaItemViewModel>) {
            calls += "items:" + viewItems.joinToString { "${it.text}/${it.icons.size}" }
        }
    }

    @Test
    fun pageShowsItsTariffAndHidesWhatTheServerLeftOut() {
        SyveViaPagePresenter(repository, OrderFormType.ASAP).attachView(pageView)
        assertEquals(
            listOf("title:Title asap", "icon:CAR", "indicator:true", "showBadge", "badge:Popular", "hideBadge2",
                "amount:100 ₹", "hideAmount2", "items:<b>fast</b>/0"),
            calls
        )
        // The SAME_DAY tariff has a null badge, so its page hides the primary badge instead of
        // setting it.
        calls.clear()
        SyveViaPagePresenter(repository, OrderFormType.SAME_DAY).attachView(pageView)
        assertEquals(true, "hideBadge" in calls)
    }

    @Test
    fun pageWhoseRequestFailsStaysEmptyAndHandsNoErrorOn() {
        val errors = mutableListOf<Throwable>()
        // Collects errors that reach RxJava's global handler, such as a failure with no error
        // consumer. The test expects none, so the presenter must consume the failure itself.
        RxJavaPlugins.setErrorHandler { errors += it }
        // Delegates to repository except for getDetailsForOrderForm, which fails with an
        // IOException.
        val offline = object : SyveViaRepository by repository {
            override fun getDetailsForOrderForm(formType: OrderFormType) = Single.error<SyveVia>(java.io.IOException("offline"))
        }
        SyveViaPagePresenter(offline, OrderFormType.ASAP).attachView(pageView)
        // No view call at all: the page is left blank on failure.
        assertEquals(emptyList<String>(), calls)
        assertEquals(emptyList<Throwable>(), errors)
    }

    private fun detailsPresenter(selected: OrderFormType, showButton: Boolean): SyveViaPresenter {
        // A dynamic proxy answers every StringProvider call with "Select", hence the button:Select
        // entry.
        val strings = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(StringProvider::class.java)) { _, _, _ ->
            "Select"
        } as StringProvider
        val view = object : SyveViaView {
            override fun showSelectionButton() { calls += "showButton" }
            override fun hideSelectionButton() { calls += "hideButton" }
            override fun exit() { calls += "exit" }
            override fun setButtonText(str: String) { calls += "button:$str" }
            override fun initPages() { calls += "pages" }
        }
        // The available types are ASAP and SAME_DAY. HYPERLOCAL from the repository is not listed,
        // and the test expects two pages.
        return SyveViaPresenter(
            repository, strings, selected, listOf(OrderFormType.ASAP, OrderFormType.SAME_DAY), showButton
        ).also { it.attachView(view) }
    }

    @Test
    fun detailsKeepOnlyAvailableTariffsAndConfirmTheShownPage() {
        val presenter = detailsPresenter(OrderFormType.SAME_DAY, showButton = true)
        // The listener is set after attachView, so the first three entries come from attaching,
        // and the selection check drops them.
        presenter.listener = SyveViaNavigator { calls += "selected:${it.label}" }
        assertEquals(listOf("pages", "button:Select", "showButton"), calls)
        assertEquals(2, presenter.getItemCount())
        // SAME_DAY is at index 1 of the available list.
        assertEquals(1, presenter.getSelectedIndex())
        // Moving to page 0 makes confirmSelection report ASAP, whose label is asap, and then exit.
        presenter.onPageSelected(0)
        presenter.confirmSelection()
        assertEquals(listOf("selected:asap", "exit"), calls.drop(3))
    }

    @Test
    fun detailsWithoutSelectionHideTheButtonAndMissNoTariff() {
        // STANDARD is not in the available list, giving index -1. With showButton false, no button
        // text is set.
        val presenter = detailsPresenter(OrderFormType.STANDARD, showButton = false)
        assertEquals(listOf("pages", "hideButton"), calls)
        assertEquals(-1, presenter.getSelectedIndex())
    }
}
