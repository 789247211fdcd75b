package ru.mibetec.client.ui.top_up

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import moxy.ktx.MoxyKtxDelegate
import ru.mibetec.base.ui.base.BaseMoxyFlowFragment

class TopUpBalanceFlowFragment : BaseMoxyFlowFragment<TopUpBalanceFlowPresenter>(), TopUpBalanceFlowView {

    companion object {
        fun create(): TopUpBalanceFlowFragment {
            return TopUpBalanceFlowFragment()
        }
    }

    /**
     * A fixed tag makes Moxy return the same presenter instance after the fragment is recreated,
     * rather than building a new one.
     */
    override val presenter: TopUpBalanceFlowPresenter by run {
        val tag: String = TopUpBalanceFlowPresenter::class.java.name + ".presenter"
        MoxyKtxDelegate(mvpDelegate, tag) {
            presenterProvider.get() as TopUpBalanceFlowPresenter
        }
    }

    /**
     * Nested screens of the flow are placed in this container.
     */
    override fun getContainerId(): Int {
        return TopUpViewIds.progressView
    }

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
