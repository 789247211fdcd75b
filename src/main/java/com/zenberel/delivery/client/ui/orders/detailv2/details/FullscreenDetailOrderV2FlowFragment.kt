/*
 * Hosts the fullscreen order details. Its view is the inflated binding root, and inner screens are
 * placed in fragment_container through containerId. The close button forwards to the presenter,
 * which drives the title through the view state interface.
 */
package com.zenberel.delivery.client.ui.orders.detailv2.details

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import com.zenberel.delivery.client.databinding.FragmentRecipientPointDetailsFullscreenBinding
import moxy.ktx.moxyPresenter
import app.resources.ResourceIds
import ru.mibetec.base.ui.base.BaseMoxyFlowFragment
import ru.mibetec.base.utils.viewBinding

/**
 * Fullscreen host for the order details, with its own title bar and close button (the same layout
 * as the recipient point one); inner screens go into fragment_container.
 */
class FullscreenDetailOrderV2FlowFragment : BaseMoxyFlowFragment<FullscreenDetailOrderV2FlowPresenter>(),
    DetailOrderV2ViewStateView {

    /**
     * moxyPresenter calls this only when Moxy needs a new presenter. The provider must yield a
     * FullscreenDetailOrderV2FlowPresenter, or the cast throws ClassCastException.
     */
    override val presenter: FullscreenDetailOrderV2FlowPresenter by moxyPresenter {
        presenterProvider.get() as FullscreenDetailOrderV2FlowPresenter
    }

    private val binding by viewBinding(FragmentRecipientPointDetailsFullscreenBinding::inflate)

    override val containerId: Int
        get() = ResourceIds.fragment_container

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): ConstraintLayout {
        return binding.root
    }

    override fun setOrderName(orderName: String) {
        binding.title.text = orderName
    }

    /**
     * The fullscreen title bar has no messages badge.
     */
    override fun setMessagesCount(messagesCount: Int) {
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The listener is set after super.onViewCreated. Closing is left to the presenter, which
        // hands it on to the coordinator.
        binding.button.setOnClickListener {
            presenter.onCloseClick()
        }
    }

    companion object {
        fun newInstance(): FullscreenDetailOrderV2FlowFragment {
            return FullscreenDetailOrderV2FlowFragment()
        }
    }
}
