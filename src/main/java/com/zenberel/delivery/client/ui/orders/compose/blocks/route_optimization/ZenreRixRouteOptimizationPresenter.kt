/*
 * Drives the route-optimization block while an order is being composed. It renders a view model
 * built from the form's current data. On onContinue it either resets the address order, marks the
 * addresses verified, or starts an optimization request. The request calls form.optimizeRoute,
 * shows a progress dialog through the view state, keeps the dialog up for at least
 * minDisplayDuration, and maps the resulting screen event to a dialog state. The single
 * routeOptimizationJob field lets a new request, onRetry or retryLoad dispose of the request in
 * flight.
 */
package com.zenberel.delivery.client.ui.orders.compose.blocks.route_optimization

import com.zenberel.delivery.client.ui.orders.compose.blocks.ZenreRixBlock
import com.zenberel.delivery.client.ui.orders.compose.blocks.MvpZenreRixBlockPresenter
import io.reactivex.Single
import io.reactivex.disposables.Disposable
import java.util.concurrent.TimeUnit
import localization.StringProvider
import org.joda.time.DateTime
import org.joda.time.Duration
import ru.mibetec.model.compose_order.local.ZenreRixCalculation
import ru.mibetec.model.compose_order.local.ZenreRixData
import ru.mibetec.model.compose_order.local.ZenreRixForm
import ru.mibetec.model.compose_order.local.ZenreRixSettings
import schedulers.SchedulerProvider

/**
 * Создание заказа. Блок: Оптимизация маршрута.
 */
class ZenreRixRouteOptimizationPresenter(form: ZenreRixForm,
                                             private val block: ZenreRixBlock.RouteOptimization,
                                             private val strings: StringProvider) :
    MvpZenreRixBlockPresenter<RouteOptimizationView, ZenreRixRouteOptimizationViewModel>(form) {

    // Задача оптимизации маршрута
    private var routeOptimizationJob: Disposable? = null

    // Минимальное время показа экрана оптимизации
    private var minDisplayDuration = Duration.millis(2700L)

    /**
     * The start time is taken when the method is called, so the minimum display time is measured
     * from the moment the dialog is requested.
     */
    private fun loadRouteOptimization() {
        // Отменить предыдущую задачу
        routeOptimizationJob?.dispose()

        val progressStartTime = DateTime.now()

        // Subscription travels upstream through the subscribeOn calls, so the doOnSubscribe dialog
        // calls run on the main thread and optimizeRoute subscribes on io. observeOn then delivers
        // the result back to the main thread.
        val d = form
                .optimizeRoute()
                .subscribeOn(SchedulerProvider.io())
                .doOnSubscribe {
                    viewState.showProgressDialog()
                    viewState.showProgress(OptimizeRouteProgressDialogFragment.State.Loading)
                }
                .subscribeOn(SchedulerProvider.mainThread())
                .flatMap {
                    val progressEndTime = DateTime.now()
                    val progressDuration = Duration(progressStartTime, progressEndTime)
                    // Запрос оптимизации шёл меньше времени, чем минимальное отображение,
                    if (progressDuration.isShorterThan(minDisplayDuration)) {
                        // Ждём разницу до минимума
                        val progressRemaining = minDisplayDuration - progressDuration
                        // For example, if the request took 1000 ms, this waits the remaining 1700
                        // ms of the 2700 ms minimum before passing the event on.
                        Single.timer(progressRemaining.millis, TimeUnit.MILLISECONDS).map { _ ->
                            it
                        }
                    } else {
                        // Иначе продолжаем
                        Single.just(it)
                    }
                }
                .subscribeOn(SchedulerProvider.io())
                .observeOn(SchedulerProvider.mainThread())
                .subscribe({ event ->
                    when (event) {
                        is ZenreRixForm.ScreenEvent.Saved -> {
                            // Each of the three screen events is mapped to a dialog state. Only
                            // Saved carries a price into the dialog.
                            viewState.showProgress(OptimizeRouteProgressDialogFragment.State.Saved(event.price))
                        }
                        ZenreRixForm.ScreenEvent.Completed -> {
                            viewState.showProgress(OptimizeRouteProgressDialogFragment.State.Unavailable)
                        }
                        ZenreRixForm.ScreenEvent.Cancelled -> {
                            viewState.showProgress(OptimizeRouteProgressDialogFragment.State.Finished)
                        }
                    }
                },
                        {
                            // On error the block is rendered again from the form's current state
                            // before the dialog switches to Failed.
                            renderViewModel(createViewModel(form.settings, form.currentState, form.currentCalculation))
                            viewState.showProgress(OptimizeRouteProgressDialogFragment.State.Failed)
                        })
        routeOptimizationJob = d

        // The job is handed to addDisposable as well, so the base presenter also holds it.
        routeOptimizationJob?.let { addDisposable(it) }
    }

    override fun renderViewModel(viewModel: ZenreRixRouteOptimizationViewModel) {
        viewState.setOptimizationInfo(viewModel.title, viewModel.subtitle, viewModel.isOptimized)
        viewState.setLoadingVisible(viewModel.isRouteOptimizationToggleAvailable)
        if (viewModel.isBottomPaddingVisible) {
            viewState.hideBottomPadding()
        } else {
            viewState.showBottomPadding()
        }
    }

    override fun createViewModel(settings: ZenreRixSettings,
                                 data: ZenreRixData,
                                 calculation: ZenreRixCalculation?): ZenreRixRouteOptimizationViewModel {
        // Only the data, the strings and whether this block is the last item are used. The
        // settings and the calculation are ignored.
        return ZenreRixRouteOptimizationViewModel(data, strings, block.isLastItemInBlock)
    }

    /**
     * This resets the address order, redraws the block and closes the dialog. It does not start a
     * new request.
     */
    fun onRetry() {
        // Остановить текущую задачу
        routeOptimizationJob?.dispose()
        // Сбросить оптимизацию
        form.resetAddressOrder()
        // Отобразить UI - начальное состояние
        renderViewModel(createViewModel(form.settings, form.currentState, form.currentCalculation))
        // Убрать диалог
        viewState.dismissProgressDialog()
    }

    fun onContinue() {
        // If the route is already optimized, this call switches back to the original address
        // order.
        if (form.currentState.isRouteOptimized) {
            // Вернуть старый порядок адресов
            form.resetAddressOrder()
        } else {
            // Если ещё ничего не оптимизировано
            // Если оптимизация ещё не производилась
            if (form.currentState.optimizedRoute.isEmpty()) {
                // Если все адреса заполнены
                val isAllAddressesNotEmpty = form.currentState.addresses.all {
                    // isNullOrBlank treats null, empty and whitespace-only addresses as missing.
                    // An empty address list passes all(), so optimization starts.
                    !it.address.isNullOrBlank()
                }

                // For example, with three addresses of which one is blank, the addresses are
                // marked verified and the block is redrawn without any request.
                if (isAllAddressesNotEmpty) {
                    // Оптимизировать маршрут
                    loadRouteOptimization()
                } else {
                    // Перейти дальше
                    form.markAddressesVerified()
                    renderViewModel(createViewModel(form.settings, form.currentState, form.currentCalculation))
                }
            } else {
                // An optimized route exists but is not applied, so the address order is reset.
                form.resetAddressOrder()
            }
        }

    }

    fun retryLoad() {
        // loadRouteOptimization disposes of any running job before it starts a new one.
        loadRouteOptimization()
    }

    override fun onDestroy() {
        // Убрать диалог
        viewState.dismissProgressDialog()
        super.onDestroy()
    }


}
