/*
 * Hosts the onboarding survey flow: inflates the onboarding_survey_flow_fragment layout, whose
 * flowContainer view holds the flow's child screens, and obtains its presenter through Moxy;
 * newInstance attaches an empty arguments bundle.
 */
package ru.mibetec.client.ui.onboarding_survey.flow

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import moxy.MvpView
import moxy.ktx.moxyPresenter

import com.zenberel.delivery.client.R

import ru.mibetec.base.ui.base.BaseMoxyFlowFragment

class OnboardingSurveyFlowFragment : BaseMoxyFlowFragment<OnboardingSurveyFlowPresenter>(), MvpView {

    companion object {
        fun newInstance() = OnboardingSurveyFlowFragment().apply {
            arguments = Bundle()
        }
    }

    /**
     * Moxy calls presenterProvider.get() only when it has no retained presenter for this fragment.
     */
    override val presenter: OnboardingSurveyFlowPresenter by moxyPresenter {
        presenterProvider.get()
    }

    override val containerId: Int = R.id.flowContainer

    override fun onCreateView(
            inflater: LayoutInflater, container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View {
        return inflater.inflate(R.layout.onboarding_survey_flow_fragment, container, false)
    }

}
