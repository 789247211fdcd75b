/*
 * Hosts the fullscreen detail flow. It inflates a layout with a title, a close button and a
 * fragment container, gets its presenter through moxy from presenterProvider, and shows the order
 * name the presenter sets. Close taps are passed to the presenter, and child screens go into the
 * container.
 */
package com.zenberel.delivery.client.ui.recipient_point_detail.detail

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

class FullscreenDetailRecipientPointFlowFragment : BaseMoxyFlowFragment<FullscreenDetailRecipientPointFlowPresenter>(),
    DetailRecipientPointOrderNameView {

    override val presenter: FullscreenDetailRecipientPointFlowPresenter by moxyPresenter {
        // The cast throws if presenterProvider returns any other presenter type.
        presenterProvider.get() as FullscreenDetailRecipientPointFlowPresenter
    }

    private val binding by viewBinding(FragmentRecipientPointDetailsFullscreenBinding::inflate)

    /**
     * Child screens of this flow are placed into this container view.
     */
    override val containerId: Int
        get() = ResourceIds.fragment_container

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): ConstraintLayout {
        // The return type requires the binding's root to be a ConstraintLayout.
        return binding.root
    }

    override fun setOrderName(orderName: String) {
        binding.title.text = orderName
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The listener is attached after super.onViewCreated, once the binding's views exist.
        binding.button.setOnClickListener {
            presenter.onCloseClick()
        }
    }

    companion object {
        /**
         * Takes no arguments; the presenter gets everything it needs from presenterProvider.
         */
        fun newInstance(): FullscreenDetailRecipientPointFlowFragment {
            return FullscreenDetailRecipientPointFlowFragment()
        }
    }
}
