/*
 * Base presenter for one block of the order form. It turns the shared form's settings, current
 * state and latest calculation into a view model, and renders that model only when it differs from
 * the previous one. Updates come from three places: debounced state emissions, calculation
 * emissions, and a first pass at first attach. Each of them rebuilds the view model before calling
 * the subclass hooks onDataUpdated or onCalculationUpdated.
 */
package com.zenberel.delivery.client.ui.orders.compose.blocks

import java.util.concurrent.TimeUnit
import moxy.MvpView
import ru.mibetec.base.mvp.BaseMvpPresenter
import ru.mibetec.model.compose_order.local.ZenreRixCalculation
import ru.mibetec.model.compose_order.local.ZenreRixData
import ru.mibetec.model.compose_order.local.ZenreRixForm
import ru.mibetec.model.compose_order.local.ZenreRixSettings
import schedulers.SchedulerProvider

abstract class MvpZenreRixBlockPresenter<V : MvpView, VM : ZenreRixBlockMarker>(
        protected val form: ZenreRixForm
) : BaseMvpPresenter<V>() {

    /**
     * Throws a NullPointerException if read before updateViewModel has run at least once.
     */
    protected val viewModel: VM
        get() = viewModel_!!

    private var viewModel_: VM? = null

    protected open fun onDataUpdated(data: ZenreRixData) {
    }

    protected open fun onCalculationUpdated(calculation: ZenreRixCalculation) {
    }

    protected fun updateViewModel() {
        val newViewModel = createViewModel(form.settings, form.currentState, form.currentCalculation)
        // Uses equals, so a view model with value equality skips redundant renders. The first call
        // always renders because the stored value starts as null.
        if (newViewModel != viewModel_) {
            renderViewModel(newViewModel)
        }

        // Stored even when equal, so viewModel holds the most recently built instance.
        viewModel_ = newViewModel
    }

    override fun onFirstViewAttach() {
        super.onFirstViewAttach()

        // A zero-second debounce on the background scheduler; each
        // state emission rebuilds the view model before subclasses see the new data.
        form.state
                .debounce(0L, TimeUnit.SECONDS, SchedulerProvider.background())
                .observeOn(SchedulerProvider.mainThread())
                .subscribe {
                    updateViewModel()
                    onDataUpdated(it)
                }
                .let { addDisposable(it) }

        // Unlike state, calculation results are not debounced.
        form.calculationResults
                .observeOn(SchedulerProvider.mainThread())
                .subscribe {
                    updateViewModel()
                    onCalculationUpdated(it)
                }
                .let { addDisposable(it) }

        // Seeds the block from the form's current values so it shows without waiting for an
        // emission. The calculation hook is skipped while no calculation exists yet.
        updateViewModel()
        onDataUpdated(form.currentState)
        form.currentCalculation?.let { onCalculationUpdated(it) }
    }

    protected abstract fun createViewModel(
            settings: ZenreRixSettings,
            data: ZenreRixData,
            calculation: ZenreRixCalculation?
    ): VM

    protected abstract fun renderViewModel(viewModel: VM)
}
