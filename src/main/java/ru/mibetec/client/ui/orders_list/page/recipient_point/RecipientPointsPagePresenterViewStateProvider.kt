/*
 * Supplies a new RecipientPointsPageViewState each time a view state is requested.
 */
package ru.mibetec.client.ui.orders_list.page.recipient_point

import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

open class `RecipientPointsPagePresenter$$ViewStateProvider` : ViewStateProvider() {
    override fun getViewState(): MvpViewState<out MvpView> =
        RecipientPointsPageViewState()
}
