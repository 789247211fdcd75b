/*
 * Builds the entries for the signed-out profile screen and turns taps into analytics events and
 * navigation calls on the attached view. attachView stores the view, clears touch blocking and
 * subscribes to region changes so the list is rebuilt on each emission. It then renders once
 * immediately. detachView drops the view and the subscription. The click handlers dereference view
 * with !!, so they may only run between attachView and detachView.
 */
package com.zenberel.delivery.client.ui.profile.unauthorized

import com.zenberel.delivery.client.ui.profile.shared.items.ProfileItemViewModel
import app.AppDependencies
import io.reactivex.disposables.CompositeDisposable
import localization.StringProvider
import app.resources.DrawableIds
import app.resources.ResourceIds
import app.resources.StringResIds
import ru.mibetec.base.model.country.Country
import ru.mibetec.model.analytics.Analytics
import ru.mibetec.model.analytics.events.ProfileAboutAppTapped
import ru.mibetec.model.analytics.events.ProfileCreateAccountTapped
import ru.mibetec.model.analytics.events.ProfileLoginTapped
import ru.mibetec.model.analytics.events.ProfileRegionTapped
import ru.mibetec.model.appconfig.AppConfigRepository
import ru.mibetec.model.region.RegionRepository
import schedulers.SchedulerProvider
import ui.CountryFlags

class UnauthorizedProfilePresenter(
    private val appConfigProvider: AppConfigRepository,
    private val regionsProvider: RegionRepository,
    private val country: Country,
    private val strings: StringProvider
) : UnauthorizedProfileMvpView {

    /**
     * Null while detached; refreshItems then returns without rendering.
     */
    private var view: UnauthorizedProfileView? = null

    private val disposables = CompositeDisposable()

    override fun attachView(view: UnauthorizedProfileView) {
        this.view = view
        view.unblockTouches()

        // Observe regions
        disposables.add(
            regionsProvider.regionSubject
                .observeOn(SchedulerProvider.mainThread())
                .subscribe { refreshItems() }
        )

        // Renders at once, whether or not regionSubject emits on subscription.
        refreshItems()
    }

    private fun refreshItems() {
        val view = this.view ?: return

        // The region entry shows the current region name and the country's flag. The list is made
        // mutable so the dev entry can be appended.
        val items = listOf(
            ProfileItemViewModel(
                id = ResourceIds.profileRegion,
                name = strings.getString(StringResIds.regionTitle),
                iconId = DrawableIds.icRegion,
                description = regionsProvider.currentRegion.regionName,
                flagIconId = CountryFlags.getFlagResId(country)
            ),
            ProfileItemViewModel(
                id = ResourceIds.profileAbout,
                name = strings.getString(StringResIds.aboutTitle),
                iconId = DrawableIds.icAbout
            )
        ).toMutableList()

        // With the dev menu enabled the list has three entries, otherwise two.
        if (AppDependencies.isDevMenuEnabled()) {
            items.add(
                ProfileItemViewModel(
                    id = ResourceIds.profileDevMenu,
                    name = "Dev menu",
                    iconId = DrawableIds.icDevMenu
                )
            )
        }

        view.showItems(items)
    }

    override fun onItemClicked(item: ProfileItemViewModel) {
        // Touches are blocked for every tap, but only the region branch unblocks them. After
        // About, Dev menu or an unknown id they stay blocked until the next attachView.
        view!!.blockTouches()
        when (item.id) {
            ResourceIds.profileRegion -> {
                Analytics.track(ProfileRegionTapped.INSTANCE)
                view!!.unblockTouches()
                view!!.openSelectRegion()
            }
            ResourceIds.profileAbout -> {
                Analytics.track(ProfileAboutAppTapped.INSTANCE)
                view!!.openAbout()
            }
            ResourceIds.profileDevMenu -> view!!.openTestUtils()
        }
    }

    override fun detachView() {
        view = null

        // clear, not dispose, leaves the container usable, so the next attachView can add a new
        // subscription.
        disposables.clear()
    }

    override fun onRegisterClick() {
        Analytics.track(ProfileCreateAccountTapped.instance)
        view!!.blockTouches()
        view!!.openRegistration()
    }

    override fun onLoginClick() {
        Analytics.track(ProfileLoginTapped.instance)
        view!!.blockTouches()
        view!!.openLogin()
    }
}
