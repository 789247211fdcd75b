/*
 * Loads tariff details for one form type from SyveViaRepository once the first view attaches, then
 * pushes each header field and the entry list to SyveViaPageView. The fetch runs on the io
 * scheduler and the result is handled on the main thread, where the view state receives the setter
 * calls.
 */
package ru.mibetec.ui.tariff_details.page

import app.logging.LogFacade
import ru.mibetec.base.model.order.OrderFormType
import ru.mibetec.base.mvp.BaseMvpPresenter
import ru.mibetec.model.tariff_details.SyveViaRepository
import schedulers.SchedulerProvider
import ul.SyveViaItemViewModel

internal class SyveViaPagePresenter(
    private val syveViaProvider: SyveViaRepository,
    private var formType: OrderFormType
) : BaseMvpPresenter<SyveViaPageView>() {

    override fun onFirstViewAttach() {
        super.onFirstViewAttach()
        loadData()
    }

    fun loadData() {
        val disposable = syveViaProvider
            .getDetailsForOrderForm(formType)
            .subscribeOn(SchedulerProvider.io())
            .observeOn(SchedulerProvider.mainThread())
            .subscribe(
                { viewModel ->

                    viewModel.header?.title?.let { viewState.setTitle(it) }
                    viewModel.header?.subtitle?.let { viewState.setSubtitle(it) }

                    viewModel.header?.icon?.type?.let { viewState.setIcon(it) }
                    // The indicator is hidden when the header, its icon or badgeIndicated is null.
                    viewState.setFormTypeIconVisible(viewModel.header?.icon?.badgeIndicated ?: false)

                    // Each optional text follows one pattern: if present, show the view and then
                    // set its text; if null, hide the view. For example, primaryBadgeText "A" with
                    // a null secondaryBadgeText gives showBadgePrimary, setBadgePrimary("A") and
                    // hideBadgeSecondary. Title, subtitle and icon have no hide step, so they are
                    // never cleared when absent.
                    viewModel.header?.primaryBadgeText?.let {
                        viewState.showBadgePrimary()
                        viewState.setBadgePrimary(it)
                    } ?: viewState.hideBadgePrimary()

                    viewModel.header?.secondaryBadgeText?.let {
                        viewState.showBadgeSecondary()
                        viewState.setBadgeSecondary(it)
                    } ?: viewState.hideBadgeSecondary()

                    viewModel.header?.primaryAmountText?.let {
                        viewState.showPrimaryAmount()
                        viewState.setPrimaryAmount(it)
                    } ?: viewState.hidePrimaryAmount()

                    viewModel.header?.secondaryAmountText?.let {
                        viewState.showSecondaryAmount()
                        viewState.setSecondaryAmount(it)
                    } ?: viewState.hideSecondaryAmount()

                    // Null entry icons become an empty list, so every item gets a non-null list.
                    val items = viewModel.entries.map {
                        SyveViaItemViewModel(
                            icons = it.icons.orEmpty(),
                            text = it.title
                        )
                    }
                    viewState.setItems(items)
                },
                { error ->
                    LogFacade.error(error) {
                        "Failed to get tariff details"
                    }
                }
            )
        // Registered with the base presenter's disposables. A failure is only logged and leaves
        // the view unchanged.
        addDisposable(disposable)
    }
}
