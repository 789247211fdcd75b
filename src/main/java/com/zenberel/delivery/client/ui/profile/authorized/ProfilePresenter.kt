/*
 * Drives the authorized profile screen. It fills a view with the user's name and contact line, a
 * balance block and a menu list built from app config, region, auth and white-label state. It also
 * turns menu taps into analytics events plus screen openings. attachView must come first: it
 * stores the view and renders from cached data. It then subscribes to region changes and a user
 * fetch, and both re-render on the main thread. All subscriptions share one CompositeDisposable
 * that detachView clears. The click handlers use view!! and so require an attached view.
 */
package com.zenberel.delivery.client.ui.profile.authorized

import android.webkit.URLUtil
import currency.CurrencyFormatProvider
import app.AppDependencies
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.addTo
import localization.StringProvider
import app.logging.logError
import com.zenberel.delivery.client.ui.profile.shared.items.ProfileItemViewModel
import app.phone.BasePhoneMask
import app.resources.DrawableIds
import app.resources.ResourceIds
import app.resources.StringResIds
import ru.mibetec.base.model.country.Country
import ru.mibetec.base.model.money.Money
import ru.mibetec.client.model.auth.AuthProviderContract
import ru.mibetec.client.model.auth.local.LocalUser
import ru.mibetec.client.model.shared.PaymentMethod
import ru.mibetec.client.model.white_label.WhiteLabelInteractor
import ru.mibetec.model.analytics.Analytics
import ru.mibetec.model.analytics.events.Logout
import ru.mibetec.model.analytics.events.ProfileAboutAppTapped
import ru.mibetec.model.analytics.events.ProfileLogoutTapped
import ru.mibetec.model.analytics.events.ProfileNotificationCenterTapped
import ru.mibetec.model.analytics.events.ProfileNotificationsTapped
import ru.mibetec.model.analytics.events.ProfilePaymentMethodsTapped
import ru.mibetec.model.analytics.events.ProfilePersonalDataTapped
import ru.mibetec.model.analytics.events.ProfileReferralProgramTapped
import ru.mibetec.model.analytics.events.ProfileRegionTapped
import ru.mibetec.model.analytics.events.ProfileStatisticsTapped
import ru.mibetec.model.analytics.events.ProfileSubscriptionPlanTapped
import ru.mibetec.model.appconfig.AppConfigRepository
import ru.mibetec.model.paymentmethod.PaymentMethodProvider
import ru.mibetec.model.region.RegionRepository
import schedulers.SchedulerProvider
import ui.CountryFlags

/**
 * The country passed in here stays fixed for the presenter's life and supplies the flag shown on
 * the region item, independent of later region changes.
 */
internal class ProfilePresenter(
    private val appConfigProvider: AppConfigRepository,
    private val regionsProvider: RegionRepository,
    private val phoneFormatUtils: BasePhoneMask,
    private val authProvider: AuthProviderContract,
    private val country: Country,
    private val strings: StringProvider,
    private val unreadBadgeDecorator: TextTransformer,
    private val currencyFormatProvider: CurrencyFormatProvider,
    private val whitelabelProvider: WhiteLabelInteractor,
    private val paymentMethodProvider: PaymentMethodProvider,
) : AuthorizedProfileMvpView {

    /**
     * Set in attachView and reset to null in detachView, so view?. calls made while detached do
     * nothing.
     */
    private var view: AuthorizedProfileView? = null
    /**
     * detachView uses clear rather than dispose, so the same container still accepts subscriptions
     * after a later attachView.
     */
    private val disposables = CompositeDisposable()

    /**
     * Each read asks authProvider afresh, so it reflects the latest cached user. The !! means
     * there must be a cached user whenever the presenter renders or handles clicks.
     */
    private val profile: LocalUser
        get() = authProvider.peekUser()!!

    /**
     * The balance block appears only when payment methods include LEGAL_ENTITY. For example, a
     * null balance shows as "--", and a null balanceAvailable passes null as the available text.
     * balanceAvailable is wrapped in Money before formatting, while balance is formatted as is.
     */
    private fun updateBalance() {
        if (paymentMethodProvider.getPaymentMethods().contains(PaymentMethod.LEGAL_ENTITY)) {
            val balance = profile.balance?.let { currencyFormatProvider.currencyFormatUtils.formatMoney(it) } ?: "--"
            val available = profile.balanceAvailable?.let { currencyFormatProvider.currencyFormatUtils.formatMoney(Money(it)) }
            view?.setBalanceTitle(strings.getString(StringResIds.BALANCE_TITLE))
            view?.setBalanceLabel(strings.getString(StringResIds.BALANCE_SUBTITLE))
            view?.setSubtitle(strings.getString(StringResIds.BALANCE_ACTION))
            view?.showBalance(balance, available)

            // The action subtitle set above stays only when the client flag is on and a top-up
            // provider is configured; in any other case it is hidden.
            if (appConfigProvider.clientLocal.isBalanceActionEnabled() && appConfigProvider.serverLocal.topUpBalanceProvider != null) {
                view?.hideProgress()
            } else {
                view?.hideSubtitle()
            }
        } else {
            view?.showEmptyState()
            view?.hideBalance()
        }
    }

    /**
     * Rebuilds the whole list on every call and replaces the shown items. This runs on attach, on
     * each region emission and after a successful user fetch. Personal data, region, statistics,
     * about and their order are fixed; the other entries depend on current state.
     */
    private fun buildMenuItems() {
        val items = ArrayList<ProfileItemViewModel>()
        items.add(ProfileItemViewModel(ResourceIds.PROFILE_WIDGET_USER_INFO, strings.getString(StringResIds.PROFILE_PERSONAL_DATA), DrawableIds.ICON_PROFILE))
        // Carries the current region name, so the region subscription in attachView keeps this
        // text up to date.
        items.add(ProfileItemViewModel(ResourceIds.PROFILE_WIDGET_REGION, strings.getString(StringResIds.PROFILE_REGION), DrawableIds.ICON_LOCATION, regionsProvider.currentRegion.regionName, CountryFlags.getFlagResId(country)))
        items.add(ProfileItemViewModel(ResourceIds.PROFILE_WIDGET_STATISTICS, strings.getString(StringResIds.PROFILE_STATISTICS), DrawableIds.ICON_STATS))

        if (authProvider.isAuthorized()) {
            items.add(ProfileItemViewModel(ResourceIds.PROFILE_WIDGET_PAYMENT_METHODS, strings.getString(StringResIds.PROFILE_PAYMENT_METHODS), DrawableIds.ICON_PROFILE_CARD))
        }

        // All three must hold: settings enabled in config, named SMS not disabled for the user and
        // no active white label.
        if (appConfigProvider.clientLocal.isNotificationsSettingsEnabled() && !profile.areNamedSmsDisabled && !whitelabelProvider.isActive) {
            items.add(ProfileItemViewModel(ResourceIds.PROFILE_WIDGET_NOTIFICATIONS, strings.getString(StringResIds.PROFILE_NOTIFICATIONS), DrawableIds.ICON_NOTIFICATIONS))
        }

        val planUrl = appConfigProvider.clientLocal.subscriptionPlanUrl()
        val referralUrl = appConfigProvider.clientLocal.referralProgramUrl()

        // Computed before the referral item because that item's divider depends on it. If both
        // URLs are valid, the referral item has no divider and the plan item below it has one. If
        // only the referral URL is valid, the referral item gets the divider.
        val hasPlan = planUrl != null && URLUtil.isValidUrl(planUrl)

        if (referralUrl != null && URLUtil.isValidUrl(referralUrl)) {
            items.add(
                ProfileItemViewModel(
                    ResourceIds.PROFILE_REFERRAL_PROGRAM,
                    strings.getString(StringResIds.PROFILE_REFERRAL_PROGRAM),
                    DrawableIds.ICON_SHARE,
                    isDividerVisible = !hasPlan,
                ),
            )
        }

        if (hasPlan) {
            items.add(
                ProfileItemViewModel(
                    ResourceIds.PROFILE_WIDGET_PLAN,
                    strings.getString(StringResIds.PROFILE_SUBSCRIPTION_PLAN),
                    DrawableIds.ICON_SUBSCRIPTION,
                    isDividerVisible = true,
                ),
            )
        }

        // When the user has any unread notification category ids, the title text itself is passed
        // through the decorator instead of using the badge field, which is set to null.
        if (appConfigProvider.clientLocal.isNotificationCenterEnabled()) {
            var notificationTitle: CharSequence = strings.getString(StringResIds.PROFILE_NOTIFICATION_CENTER)
            val hasActiveUnreadNotifications = profile.unreadNotificationsCategoryIds.isNotEmpty()
            if (hasActiveUnreadNotifications) {
                notificationTitle = unreadBadgeDecorator.filter(notificationTitle)
            }
            items.add(
                ProfileItemViewModel(
                    ResourceIds.QUICK_ACTION_NOTIFICATION_CENTER,
                    notificationTitle,
                    DrawableIds.ICON_BELL_FILLED,
                    badge = null,
                ),
            )
        }

        items.add(ProfileItemViewModel(ResourceIds.PROFILE_WIDGET_INFO, strings.getString(StringResIds.PROFILE_ABOUT_APP), DrawableIds.ICON_INFORMATION))

        // Its label is a literal string rather than a localized resource.
        if (AppDependencies.isDevMenuEnabled()) {
            items.add(ProfileItemViewModel(ResourceIds.PROFILE_DEFAULT_DEV_MENU, "Dev menu", DrawableIds.DEFAULT_DEV_MENU_CARD))
        }

        view?.showItems(items)
    }

    /**
     * A null or blank name such as "  " falls back to the placeholder. Persons get their formatted
     * phone and others get their email, and a missing value becomes an empty string.
     */
    private fun updateUserInfo() {
        val title = profile
            .name
            ?.takeIf { it.isNotBlank() }
            ?: strings.getString(StringResIds.PROFILE_NAME_PLACEHOLDER)

        val subtitle =
            when {
                profile.isPerson -> profile.phone?.let { phoneFormatUtils.formatDigits(it) }
                else -> profile.email
            } ?: ""

        view?.setUserInfo(title, subtitle)
    }

    /**
     * Touches are re-enabled here, since item clicks disable them and most branches do not turn
     * them back on.
     */
    override fun attachView(view: AuthorizedProfileView) {
        this.view = view

        view.enableTouches()

        disposables.add(
            regionsProvider.regionSubject
                .observeOn(SchedulerProvider.mainThread())
                .subscribe {
                    // Each region emission rebuilds the menu, so the region item shows the new
                    // name.
                    buildMenuItems()
                },
        )

        // Renders from cached state right away, before the fetch below completes.
        buildMenuItems()

        // Starts from the empty state; updateBalance then either replaces it with the balance or
        // keeps it.
        view.showEmptyState()
        updateUserInfo()
        updateBalance()

        // On success, everything is re-rendered from the refreshed profile and the pull-to-refresh
        // indicator stops. Errors are only logged. The subscription is cleared in detachView,
        // which cancels it.
        authProvider.fetchUser()
            .observeOn(SchedulerProvider.mainThread())
            .subscribe({
                updateUserInfo()
                updateBalance()
                buildMenuItems()
                view.stopRefreshing()
            }, { error ->
                logError(error) { "Failed to update user" }
            })
            .addTo(disposables)

        view.setTitle(strings.getString(StringResIds.PROFILE_TITLE))
    }

    /**
     * Touches are disabled before anything else so repeated taps cannot open screens twice; only
     * the region branch re-enables them here.
     */
    override fun onItemClicked(item: ProfileItemViewModel) {
        view!!.disableTouches()
        val menuId = item.id
        if (menuId == ResourceIds.PROFILE_WIDGET_USER_INFO) {
            Analytics.track(ProfilePersonalDataTapped.instance)
            view!!.openPersonalData()
        } else if (menuId == ResourceIds.PROFILE_WIDGET_REGION) {
            Analytics.track(ProfileRegionTapped.INSTANCE)
            view!!.enableTouches()
            view!!.openRegionSelection()
        } else if (menuId == ResourceIds.PROFILE_WIDGET_NOTIFICATIONS) {
            Analytics.track(ProfileNotificationsTapped.instance)
            // ProfileFragment's showProgress opens the notification settings screen.
            view!!.showProgress()
        } else if (menuId == ResourceIds.PROFILE_WIDGET_STATISTICS) {
            Analytics.track(ProfileStatisticsTapped.INSTANCE)
            view!!.openStatistics()
        } else if (menuId == ResourceIds.PROFILE_WIDGET_PAYMENT_METHODS) {
            Analytics.track(ProfilePaymentMethodsTapped.instance)
            view!!.openPaymentMethods()
        } else if (menuId == ResourceIds.PROFILE_REFERRAL_PROGRAM) {
            Analytics.track(ProfileReferralProgramTapped.INSTANCE)
            // The item exists only when this URL was non-null and valid at build time, and the
            // config is read again at tap time.
            view!!.openFirstWebPage(appConfigProvider.clientLocal.referralProgramUrl()!!)
        } else if (menuId == ResourceIds.PROFILE_WIDGET_PLAN) {
            Analytics.track(ProfileSubscriptionPlanTapped.INSTANCE)
            view!!.openSecondWebPage(appConfigProvider.clientLocal.subscriptionPlanUrl()!!)
        } else if (menuId == ResourceIds.PROFILE_WIDGET_INFO) {
            Analytics.track(ProfileAboutAppTapped.INSTANCE)
            view!!.openAbout()
        } else if (menuId == ResourceIds.QUICK_ACTION_NOTIFICATION_CENTER) {
            Analytics.track(ProfileNotificationCenterTapped.instance)
            view!!.openNotificationCenter()
        } else if (menuId == ResourceIds.PROFILE_DEFAULT_DEV_MENU) {
            // This is the only branch that tracks no analytics event.
            view!!.openTestUtils()
        }
    }

    /**
     * Both subscriptions ignore their success values and only log failures. They are added to
     * disposables, so detachView cancels them.
     */
    override fun onManualRefreshTriggered() {
        regionsProvider.observeCurrentRegion()
            .subscribe({ }, { error ->
                logError(error as? Throwable) { "Failed to update regions" }
            })
            .addTo(disposables)

        authProvider.observeSession()
            .subscribe({ }, { error ->
                logError(error) { "Failed to update profile" }
            })
            .addTo(disposables)
    }

    /**
     * Clearing disposables stops region, fetch, refresh and logout subscriptions alike.
     */
    override fun detachView() {
        view = null
        disposables.clear()
    }

    /**
     * Opens the same screen as the personal-data item, but without analytics and without disabling
     * touches.
     */
    override fun onEditClick() {
        view!!.openPersonalData()
    }

    /**
     * The Logout event is tracked only after logout completes successfully; a failure is only
     * logged.
     */
    override fun onLogoutConfirmed() {
        authProvider.logout()
            .subscribe({
                Analytics.track(Logout.INSTANCE)
            }, { error ->
                logError(error) { "Failed to logout" }
            })
            .addTo(disposables)
    }

    /**
     * Tracks the logout tap and opens the logout confirmation dialog.
     */
    override fun onLogoutClick() {
        Analytics.track(ProfileLogoutTapped.instance)
        view!!.showLogoutConfirmation(
            strings.getString(StringResIds.LOGOUT_DIALOG_TITLE),
            strings.getString(StringResIds.LOGOUT_DIALOG_MESSAGE),
            strings.getString(StringResIds.LOGOUT_DIALOG_CONFIRM),
            strings.getString(StringResIds.LOGOUT_DIALOG_CANCEL),
        )
    }
}
