/*
 * Drives the notification center screen from the NotificationCenter model. On first attach it sets
 * the title, opens details when an id was passed, and loads categories on the background
 * scheduler. Progress, tabs, pages and selection are posted to the view on the main thread, after
 * which the loaded categories are marked read. The view then reports the selected page and which
 * pages show their empty message, and the presenter combines the two into the app bar state.
 */
package ru.mibetec.client.ui.notification_center

import app.logging.LogFacade
import io.reactivex.Single
import localization.StringProvider
import ru.mibetec.base.mvp.BaseMvpPresenter
import ru.mibetec.client.model.notification_center.NotificationCenter
import ru.mibetec.client.model.notification_center.local.NotificationCategory
import schedulers.SchedulerProvider

/**
 * Loads the notification categories and sets up one page for each. Opened for a notification
 * (from a push), it shows that notification's details at once and selects its category. While the
 * shown page has no messages, the app bar stays expanded and cannot be dragged.
 */
class NotificationCenterPresenter(
    private val notificationCenter: NotificationCenter,
    private val strings: StringProvider,
    private val notificationId: Long?,
    private val categoryId: String?,
) : BaseMvpPresenter<NotificationCenterView>() {

    /**
     * Stays empty until loading succeeds; until then getCategory and getCategoryTitle throw for
     * any position, and getCategoryCount returns 0.
     */
    private var categories: List<NotificationCategory> = emptyList()
    /**
     * Pages currently showing their empty message, keyed by category; because this is a set,
     * repeated reports for one page add it only once.
     */
    private val emptyCategories = mutableSetOf<NotificationCategory>()
    /**
     * Starts at 0, the first page, until the view reports a selection through selectCategory.
     */
    private var selectedPosition = 0

    override fun onFirstViewAttach() {
        viewState.setTitle(strings.getString(NotificationStringIds.title))
        // Details open before loading starts, so they do not wait for the categories request.
        notificationId?.let { viewState.openDetails(it) }
        loadCategories()
    }

    private fun loadCategories() {
        val categoriesSource: Single<List<NotificationCategory>> =
            notificationCenter.getNotificationCategories(false)
        categoriesSource
            .subscribeOn(SchedulerProvider.background())
            .observeOn(SchedulerProvider.mainThread())
            .doOnSubscribe {
                viewState.hideNoInternet()
                viewState.showProgress()
            }
            .doFinally { viewState.hideProgress() }
            .subscribe({ loaded ->
                categories = loaded
                // A single category, or none, needs no tab strip.
                if (loaded.size > 1) viewState.showTabs() else viewState.hideTabs()
                // Opened from a push, the notification was not read yet.
                viewState.setupPages(notificationId != null)
                // indexOfFirst gives -1 when categoryId is null or matches no key, and then no
                // page is selected explicitly.
                val requested = loaded.indexOfFirst { it.key == categoryId }
                if (requested >= 0) {
                    viewState.selectPage(requested)
                }
                // Runs only after a successful load; a failure to mark is only logged and never
                // reaches the view.
                markAsRead(loaded)
            }, { error ->
                LogFacade.error(error) { "Failed to load notification categories" }
                viewState.showNoInternet()
            })
            .addDisposable()
    }

    private fun markAsRead(categories: List<NotificationCategory>) {
        notificationCenter.markAsRead(categories)
            .subscribeOn(SchedulerProvider.background())
            .subscribe({}, { LogFacade.error(it) { "Failed to mark notifications as read" } })
            .addDisposable()
    }

    fun getCategoryCount(): Int = categories.size

    fun getCategory(position: Int): NotificationCategory = categories[position]

    /** The category's translated name ("notification_category_<key>"), else its key. */
    fun getCategoryTitle(position: Int): String {
        val key = categories[position].key
        // A blank translation also falls back to the key: for key "promo" with an empty
        // translation, the title is "promo".
        return strings.findTranslation("notification_category_$key")?.takeIf { it.isNotBlank() } ?: key
    }

    /**
     * The position is stored before updateAppBar, which reads it to decide whether to lock.
     */
    fun selectCategory(position: Int) {
        selectedPosition = position
        viewState.highlightTab(position)
        updateAppBar()
    }

    fun onPageDisplayedEmptyMessage(category: NotificationCategory) {
        emptyCategories.add(category)
        updateAppBar()
    }

    fun onPageHiddenEmptyMessage(category: NotificationCategory) {
        emptyCategories.remove(category)
        updateAppBar()
    }

    fun onBackClicked() {
        viewState.navigateBack()
    }

    private fun updateAppBar() {
        // Before the categories load, or for an out-of-range position, there is nothing to lock,
        // so the app bar is left as it is.
        val selected = categories.getOrNull(selectedPosition) ?: return
        if (selected in emptyCategories) viewState.lockAppBar() else viewState.unlockAppBar()
    }
}
