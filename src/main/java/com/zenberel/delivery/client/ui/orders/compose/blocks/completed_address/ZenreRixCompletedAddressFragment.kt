/*
 * Android fragment that shows one completed-address block of the order form as a single line of
 * text. Moxy gets its presenter from the injected provider, and the presenter sends the address
 * back through showText, which writes it into the inflated binding.
 */
package com.zenberel.delivery.client.ui.orders.compose.blocks.completed_address

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.zenberel.delivery.client.databinding.ZenreRixCompletedAddressFragmentBinding
import com.zenberel.delivery.client.ui.orders.compose.blocks.ZenreRixBlock
import com.zenberel.delivery.client.ui.orders.compose.blocks.ZenreRixBlockFragment
import javax.inject.Provider
import javax.inject.Inject
import moxy.ktx.moxyPresenter
import ru.mibetec.base.utils.viewBinding

class ZenreRixCompletedAddressFragment :
    ZenreRixBlockFragment<ZenreRixBlock.CompletedAddress>(),
    ZenreRixCompletedAddressView {
    @Inject
    lateinit var presenterProvider: Provider<ZenreRixCompletedAddressPresenter>

    /**
     * presenterProvider must be injected before Moxy first asks for the presenter, or reading the
     * lateinit field throws.
     */
    private val presenter: ZenreRixCompletedAddressPresenter by moxyPresenter {
        presenterProvider.get()
    }

    private val binding by viewBinding(ZenreRixCompletedAddressFragmentBinding::inflate)

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return binding.root
    }

    companion object {
        fun newInstance(block: ZenreRixBlock.CompletedAddress): ZenreRixCompletedAddressFragment {
            return ZenreRixCompletedAddressFragment().apply {
                // The block travels in the arguments bundle, so the fragment keeps it when it is
                // recreated.
                arguments = ZenreRixBlockFragment.createArguments(block)
            }
        }
    }

    override fun showText(text: String) {
        binding.title.text = text
    }
}
