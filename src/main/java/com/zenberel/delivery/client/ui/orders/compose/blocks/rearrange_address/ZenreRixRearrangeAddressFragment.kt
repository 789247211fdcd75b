/*
 * Shows the rearrange-address block of the order form as a tappable container that asks the
 * presenter to show the addresses. showRearrangeAddress opens a bottom panel holding
 * RearrangeAddressFragment and passes the chosen order back to presenter.applyRearrangedAddresses.
 * dismissPanel finds that panel again by the tag it was shown under.
 */
package com.zenberel.delivery.client.ui.orders.compose.blocks.rearrange_address

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.zenberel.delivery.client.rearrange_address_ui.RearrangeAddressFragment
import com.zenberel.delivery.client.rearrange_address_ui.RearrangeAddressView
import com.zenberel.delivery.client.ui.orders.compose.blocks.ZenreRixBlock
import com.zenberel.delivery.client.ui.orders.compose.blocks.ZenreRixBlockFragment
import databinding.ComposeOrderRearrangeAddressFragmentBinding
import javax.inject.Provider
import javax.inject.Inject
import moxy.ktx.moxyPresenter
import com.github.terrakok.cicerone.androidx.FragmentScreen
import ru.mibetec.base.ui.trivial.TrivialBottomPanelFlowFragment
import ru.mibetec.base.utils.viewBinding

class ZenreRixRearrangeAddressFragment :
    ZenreRixBlockFragment<ZenreRixBlock.RearrangeAddress>(), ZenreRixRearrangeAddressView {

    @Inject
    lateinit var presenterProvider: Provider<ZenreRixRearrangeAddressPresenter>

    private val binding by viewBinding(ComposeOrderRearrangeAddressFragmentBinding::inflate)

    /**
     * The injected provider is read only when Moxy needs a presenter, so injection must happen
     * before the presenter is first read.
     */
    private val presenter by moxyPresenter {
        presenterProvider.get()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ) = binding.getRoot()

    override fun showText(text: String) {
        binding.emptyText.text = text
    }

    override fun dismissPanel() {
        findBottomPanelFragment()?.dismiss()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.listContainer.setOnClickListener {
            presenter.showAddresses()
        }
        binding.listContainer.tag = "rearrangeAddress"
    }

    override fun showRearrangeAddress(addresses: List<RearrangeAddressView.Parameters.Address>) {
        // The first lambda builds the panel's screen and the second is a no-op; the list is copied
        // into an ArrayList to match the Parameters type.
        TrivialBottomPanelFlowFragment.create(
            {
                FragmentScreen {
                    RearrangeAddressFragment.newInstance(
                        RearrangeAddressView.Parameters(ArrayList(addresses))
                    ) { presenter.applyRearrangedAddresses(it) }
                }
            },
            {}
        )
            .show(childFragmentManager, "RearrangeAddressFragment")
    }

    /**
     * This returns null if no panel was shown under this tag or if the tag holds another type, and
     * dismissPanel then does nothing.
     */
    private fun findBottomPanelFragment(): TrivialBottomPanelFlowFragment? {
        return childFragmentManager.findFragmentByTag("RearrangeAddressFragment") as? TrivialBottomPanelFlowFragment
    }

    companion object {
        /**
         * The block is stored in the fragment arguments through the base class helper so that it
         * can be restored later.
         */
        fun newInstance(block: ZenreRixBlock.RearrangeAddress) = ZenreRixRearrangeAddressFragment().also {
            it.arguments = ZenreRixBlockFragment.createArguments(block)
        }
    }
}
