/*
 * Drives the login tabs. On first attach it sets the title and tab labels and shows the person
 * page. After that it keeps tab styling and pager position in step with clicks and page changes.
 */
package com.zenberel.delivery.client.login_ui

import app.resources.StringResIds
import com.github.terrakok.cicerone.Router
import ru.mibetec.base.ui.base.BaseMoxyPresenter
import localization.StringProvider

class LoginPresenter(
    private val router: Router,
    private val strings: StringProvider
) : BaseMoxyPresenter<LoginTabsView>() {
    override fun onFirstViewAttach() {
        super.onFirstViewAttach()
        viewState.setTitle(strings.getString(StringResIds.loginTitle))
        viewState.setPersonTabText(strings.getString(StringResIds.personTabTitle))
        viewState.setStoreTabText(strings.getString(StringResIds.storeTabTitle))
        viewState.selectPersonTab()
        viewState.selectPage()
    }

    fun onBackClicked() {
        router.exit()
    }

    /**
     * A store click styles the tabs and moves to page 1. The resulting page change then calls
     * onStorePageSelected, which repeats the same two styling calls, so the second pass changes
     * nothing.
     */
    fun onStoreTabClicked() {
        viewState.reselectPersonTab()
        viewState.reselectStoreTab()
        viewState.reselectPage()
    }

    /**
     * Page callbacks only restyle the tabs; they leave the pager where the user already put it.
     */
    fun onPersonPageSelected() {
        viewState.selectStoreTab()
        viewState.selectPersonTab()
    }

    fun onStorePageSelected() {
        viewState.reselectPersonTab()
        viewState.reselectStoreTab()
    }

    fun onPersonTabClicked() {
        viewState.selectStoreTab()
        viewState.selectPersonTab()
        viewState.selectPage()
    }
}
