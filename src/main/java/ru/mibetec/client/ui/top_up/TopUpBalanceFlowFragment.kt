package ru.mibetec.client.ui.top_up

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import moxy.ktx.moxyPresenter
import ru.mibetec.base.ui.base.BaseMoxyFlowFragment

class TopUpBalanceFlowFragment : BaseMoxyFlowFragment<TopUpBalanceFlowPresenter>(), TopUpBalanceFlowView {

    companion object {
        fun create(): TopUpBalanceFlowFragment {
            return TopUpBalanceFlowFragment()
        }
    }

    /**
     * The fixed tag (the presenter class name plus ".presenter") makes Moxy return the same
     * presenter instance after the fragment is recreated, rather than building a new one.
     */
    override val presenter: TopUpBalanceFlowPresenter by moxyPresenter { presenterProvider.get() }

    /**
     * Nested screens of the flow are placed in this container.
     */
    override val containerId: Int
        get() = TopUpViewIds.progressView

    /**
     * Leaving the flow finishes the whole host activity, not just this fragment.
     */
    override fun exit() {
        requireActivity().finish()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val root = inflater.inflate(TopUpLayoutIds.cardLayout, container, false)
        return root
    }
}
