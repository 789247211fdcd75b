/*
 * Renders statistics with Compose. The view collects the view model's state flow and redraws
 * StatisticsView on every new state. Retry and period taps go to the view model, and back goes to
 * the host activity. View model events are ignored.
 */
package com.zenberel.delivery.client.ui.statistics

import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.platform.ComposeView
import ru.mibetec.base.ui.base.BaseMvvmFragment

class StatisticsFragment :
    BaseMvvmFragment<StatisticsViewModel, StatisticsViewModel.Event>() {

    /**
     * The event type has no cases, so there is nothing to handle.
     */
    override fun handleEffect(eff: StatisticsViewModel.Event) = Unit

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): ComposeView {
        return createComposeView(
            layout = {
                val state = viewModel.statesFlow.collectAsState().value

                StatisticsView(
                    state = state,
                    onRetryClicked = { viewModel.refresh() },
                    onPeriodSelected = { period -> viewModel.changePeriod(period) },
                    onBackPressed = { requireActivity().onBackPressed() }
                )
            }
        )
    }

    companion object {
        fun newInstance() = StatisticsFragment()
    }

}
