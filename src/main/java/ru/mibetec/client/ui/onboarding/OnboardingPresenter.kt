package ru.mibetec.client.ui.onboarding

import android.os.Handler
import android.os.Looper
import com.zenberel.delivery.client.R
import java.util.Timer
import java.util.TimerTask

import localization.StringProvider

import ru.mibetec.base.model.country.CountryProvider2
import ru.mibetec.base.ui.base.BaseMoxyPresenter
import ru.mibetec.model.analytics.Analytics
import ru.mibetec.model.analytics.events.OnboardCreateOrderTapped
import ru.mibetec.model.analytics.events.OnboardNextTapped
import ru.mibetec.model.analytics.events.OnboardScreenDisplayed
import ru.mibetec.model.analytics.events.OnboardSkipButtonTapped
import ru.mibetec.model.analytics.events.OnboardingEvents
import ru.mibetec.model.analytics.events.OnboardingStartScreenShownEvent

import app.AppDependencies
import app.ApplicationRestarter
import cache.CacheManager

class OnboardingPresenter(
    private val strings: StringProvider,
    private val appBuildConfig: AppDependencies,
    private val countryProvider: CountryProvider2,
    private val applicationRestarter: ApplicationRestarter,
    private val cacheManager: CacheManager,
) : BaseMoxyPresenter<OnboardingView>() {

    private var pageTimer: Timer? = null

    private val mainHandler = Handler(Looper.getMainLooper())

    private var autoAdvanceTimer: Timer? = null

    /**
     * Current page to track navigation and display analytics
     */
    private var currentPage = 0

    /**
     * Total pages count
     */
    private var pageCount = 0

    private val autoAdvanceDelay = 8 * 1000L

    private val initialDelay = 2 * 1000L

    /**
     * Generate onboarding pages
     */
    private fun createPages(): List<OnboardingItem> {
        val items = mutableListOf<OnboardingItem>()
        items.add(
            OnboardingItem(
                strings.getString(R.string.firstPageTitle),
                strings.getString(R.string.firstPageDescription),
                R.drawable.firstPageImage
            )
        )
        items.add(
            OnboardingItem(
                strings.getString(R.string.secondPageTitle),
                strings.getString(R.string.secondPageDescription),
                R.drawable.secondPageImage
            )
        )
        items.add(
            OnboardingItem(
                strings.getString(R.string.thirdPageTitle),
                strings.getString(R.string.thirdPageDescription),
                R.drawable.thirdPageImage
            )
        )

        return items
    }

    private fun scheduleAutoAdvance() {

        // Replaces the reference without cancelling any earlier Timer, so only the latest one can
        // be cancelled later.
        pageTimer = Timer()

        // Fires on the timer's own thread and hands the work to the main thread, where
        // currentPage is read.
        pageTimer?.schedule(object : TimerTask() {
            override fun run() {
                mainHandler.post {
                    val page = currentPage

                    viewState.scrollToPage(page + 1)

                    // Recursion until we reach last page
                    if (page != (pageCount - 1)) {
                        scheduleAutoAdvance()
                    }
                }
            }
        }, autoAdvanceDelay)
    }

    /**
     * Stop auto-advance and pending page view tracking
     */
    private fun cancelTimers() {
        mainHandler.removeCallbacksAndMessages(null)
        pageTimer?.cancel()
        autoAdvanceTimer?.cancel()
    }


    /**
     * Create pages and pass them to the view for layout
     */
    fun loadPages() {
        // Create pages and display them
        val items = createPages()
        pageCount = items.size
        viewState.showItems(items)
    }

    /**
     * End onboarding and restart app
     */
    fun restartApp() {
        // Clears the chosen country and its confirmation before the cache is cleared and
        // the app restarts.
        countryProvider.selectedCountry = null
        countryProvider.isCountrySelectionConfirmed = false
        cacheManager.clear()

        applicationRestarter.restart()
    }

    /**
     * Send laid out pages to the pager and start timers
     */
    fun presentItems(items: List<OnboardingItem>) {
        // Show pages
        viewState.showPages(items)
        // Engage first timer for auto-advance
        scheduleAutoAdvance()
        // Track current page view
        schedulePageView()
    }

    /**
     * Go page forward
     */
    fun onNextClicked() {
        val page = currentPage
        trackNextClick(page)
        viewState.scrollToPage(page + 1)

        // Stop auto-advance and pending page view tracking
        pageTimer?.cancel()

        autoAdvanceTimer?.cancel()
    }

    /**
     * Action performed when user interacted with pages
     */
    fun onPageScrollStarted() {
        // Stop auto-advance and pending page view tracking
        cancelTimers()
    }

    /**
     * Action performed when user scroll ended to particular page
     */
    fun onPageScrollIdle() {
        // Track page view
        schedulePageView()
    }

    fun onSkipClicked() {
        trackSkipClick(currentPage)
    }

    fun onCreateOrderClicked() {
        trackCreateOrder()
    }

    fun setCurrentPage(page: Int) {
        currentPage = page
    }

    override fun onFirstViewAttach() {
        super.onFirstViewAttach()

        if (appBuildConfig.isStartScreenEnabled) {
            viewState.showStartButton()
        } else {
            viewState.hideStartButton()
        }

        viewState.setSkipText(strings.getString(R.string.skipButtonText))
        viewState.setTitle(strings.getString(R.string.nextButtonText))
        viewState.setActionText(strings.getString(R.string.createOrderButtonText))

        Analytics.track(OnboardingStartScreenShownEvent(OnboardingEvents.FlowType.REGULAR))
    }

    override fun detachView(view: OnboardingView) {
        super.detachView(view)
        // Timers run independently of the view, so they are cancelled when it detaches to stop
        // scrolls and tracking for a view that is gone.
        cancelTimers()
    }

    private fun schedulePageView() {
        val page = currentPage

        // The first page is counted at once; other pages only after initialDelay, so a page swiped
        // past within 2 s is reported as the page current when the timer fires.
        if (page == 0) {
            // Track first page immediately
            trackPageView(page)

        } else {
            // Delay page view tracking
            autoAdvanceTimer = Timer()

            autoAdvanceTimer?.schedule(object : TimerTask() {
                override fun run() {
                    val page = currentPage
                    trackPageView(page)
                }
            }, initialDelay)
        }
    }

    private fun trackPageView(position: Int) {
        // Analytics positions are 1-based; page 0 is reported as 1.
        Analytics.track(OnboardScreenDisplayed(position + 1))
    }

    private fun trackSkipClick(position: Int) {
        Analytics.track(OnboardSkipButtonTapped(position + 1))
    }

    private fun trackNextClick(position: Int) {
        Analytics.track(OnboardNextTapped(position + 1))
    }

    private fun trackCreateOrder() {
        Analytics.track(OnboardCreateOrderTapped.INSTANCE)
    }
}
