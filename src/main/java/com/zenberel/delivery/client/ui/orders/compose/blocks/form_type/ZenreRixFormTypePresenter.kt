/*
 * Runs the form-type block of the order composer: it switches the order's form type, opens tariff
 * details for a type and scrolls the list to the chosen row. Tariff details come from
 * syveViaProvider after the first view attaches. Each emission sets tariffsAvailable and requests
 * updateViewModel. createViewModel builds the row list from settings and also records the
 * hyperlocal availability that showHyperlocalInfo reads later. The shared form owns the current
 * state, and every selection is reported through form.analytics.
 */
package com.zenberel.delivery.client.ui.orders.compose.blocks.form_type

import currency.CurrencyFormatProvider
import app.logging.LogFacade
import schedulers.SchedulerProvider.mainThread
import com.zenberel.delivery.client.ui.orders.compose.blocks.MvpZenreRixBlockPresenter
import io.reactivex.Single
import java.util.concurrent.TimeUnit
import ru.mibetec.base.model.order.OrderFormType
import ru.mibetec.model.appconfig.AppConfigRepository
import ru.mibetec.model.compose_order.local.ZenreRixCalculation
import ru.mibetec.model.compose_order.local.ZenreRixData
import ru.mibetec.model.compose_order.local.ZenreRixForm
import ru.mibetec.model.compose_order.local.ZenreRixOrigin
import ru.mibetec.model.compose_order.local.ZenreRixSettings
import ru.mibetec.model.tariff_details.SyveViaRepository
import ru.mibetec.model.tariff_details.local.SyveVia.Availability
import localization.StringProvider

class ZenreRixFormTypePresenter(
    form: ZenreRixForm,
    private val strings: StringProvider,
    private val syveViaProvider: SyveViaRepository,
    private val appConfigProvider: AppConfigRepository,
    private val currencyFormatProvider: CurrencyFormatProvider
) : MvpZenreRixBlockPresenter<ZenreRixFormTypeView, ZenreRixFormTypeViewModel>(form) {

    /**
     * Stays false until tariff details arrive non-empty with the standard form enabled. While it
     * is false, enable and disable do nothing, and tapping the current type re-applies it instead
     * of opening details.
     */
    private var tariffsAvailable = false
    /**
     * Refreshed on every createViewModel; null when settings hold no HYPERLOCAL tariff, which
     * keeps the hyperlocal message hidden.
     */
    private var hyperlocalAvailability: Availability? = null

    /**
     * Lets renderViewModel schedule the delayed scroll to the selected row only once for this
     * presenter.
     */
    private var firstRefresh = true

    private fun showHyperlocalInfo() {
        // Example: three addresses with HYPERLOCAL marked SHOW show the message; two addresses, or
        // any other availability, show nothing.
        if (form.currentState.addresses.size > 2 && hyperlocalAvailability == Availability.SHOW) {
            viewState.showOneDeliveryAddressMessage()
        }
    }

    override fun createViewModel(
        settings: ZenreRixSettings,
        data: ZenreRixData,
        calculation: ZenreRixCalculation?
    ): ZenreRixFormTypeViewModel {
        // Side effect kept here so that showHyperlocalInfo sees the availability from the latest
        // settings.
        hyperlocalAvailability = settings.syveVia.find { it.formType == OrderFormType.HYPERLOCAL }?.availability
        return ZenreRixFormTypeViewModel(
            strings,
            settings,
            currencyFormatProvider,
            data,
            tariffsAvailable,
            isEdit = form.origin == ZenreRixOrigin.EDIT,
            money = calculation?.order?.payment
        )
    }

    fun enableFormType(formType: OrderFormType) {
        // Without tariffs there are no details to show, so analytics is left untouched too.
        if (!tariffsAvailable) return
        form.analytics.setFormType(true, formType)
        val types = viewModel.items.map { it.formType }
        // The last argument is false only when the form was opened for editing.
        viewState.showSyveVia(formType, types, form.origin != ZenreRixOrigin.EDIT)
    }

    fun selectFormType(formType: OrderFormType) {
        val currentFormType = form.currentState.formType
        // Tapping the already selected row opens its tariff details instead of selecting it again.
        // Without tariffs it falls through and re-applies the same type.
        if (formType == currentFormType && tariffsAvailable) {
            val types = viewModel.items.map { it.formType }
            viewState.showSyveVia(formType, types, form.origin != ZenreRixOrigin.EDIT)
            form.analytics.setFormType(true, formType)
            return
        }
        // The hyperlocal message is considered only on a switch to HYPERLOCAL from another type,
        // not on re-selecting it.
        if (form.currentState.formType != formType && formType == OrderFormType.HYPERLOCAL) {
            showHyperlocalInfo()
        }
        form.changeOrderFormType(formType)
        // Gives -1 when no row has this type, for example in edit mode where the list is filtered,
        // and that value is passed to scrollToPosition unchanged.
        val index = viewModel.items.indexOfFirst { it.formType == formType }
        viewState.scrollToPosition(index)
        form.analytics.setOrderType(formType)
    }

    /**
     * Same switch as selectFormType but without the open-details branch, and it logs setFormMode
     * instead of setOrderType.
     */
    fun selectFormTypeSilently(formType: OrderFormType) {
        if (form.currentState.formType != formType && formType == OrderFormType.HYPERLOCAL) {
            showHyperlocalInfo()
        }
        form.changeOrderFormType(formType)
        val index = viewModel.items.indexOfFirst { it.formType == formType }
        viewState.scrollToPosition(index)
        form.analytics.setFormMode(formType)
    }

    fun disableFormType(formType: OrderFormType) {
        if (!tariffsAvailable) return
        form.analytics.setFormType(false, formType)
        val types = viewModel.items.map { it.formType }
        viewState.showSyveVia(formType, types, form.origin != ZenreRixOrigin.EDIT)
    }

    override fun renderViewModel(viewModel: ZenreRixFormTypeViewModel) {
        viewState.render(viewModel)
        if (firstRefresh) {
            firstRefresh = false
            // Waits 500 ms after the first render, then scrolls on the main thread using the
            // viewModel captured from that first render.
            Single.timer(500, TimeUnit.MILLISECONDS)
                .observeOn(mainThread())
                .subscribe({
                    val index = viewModel.items.indexOfFirst { it.isSelected }
                    viewState.scrollToPosition(index)
                }, { LogFacade.error(it, message = { "Something went wrong" }) })
        }
    }

    override fun onFirstViewAttach() {
        super.onFirstViewAttach()

        addDisposable(
            syveViaProvider.details
                .observeOn(mainThread())
                .subscribe({
                    // Example: three tariffs with the standard form disabled in the client config
                    // still give false.
                    tariffsAvailable = it.isNotEmpty() && appConfigProvider.clientLocal.isStandardFormEnabled()
                    updateViewModel()
                }, {
                    // On error the flag keeps its previous value and no rebuild is requested.
                    LogFacade.error(it, message = { "Failed to get tariff details" })
                })
        )
    }
}
