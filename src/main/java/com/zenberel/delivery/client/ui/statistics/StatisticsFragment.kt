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
     * The event type has no cases, so this when has no branches.
     */
    override fun handleEffect(eff: StatisticsViewModel.Event) = when (eff) {
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): ComposeView {
        return createComposeView(
            content = {
                val state = viewModel.statesFlow.collectAsState().value

                StatisticsView(
                    state = state,
                    onRefresh = { viewModel.refresh() },
                    onPeriodSelected = { period -> viewModel.changePeriod(period) },
                    onBackClick = { requireActivity().onBackPressed() }
                )
            }
        )
    }

    companion object {
        fun newInstance() = StatisticsFragment()
    }

}
