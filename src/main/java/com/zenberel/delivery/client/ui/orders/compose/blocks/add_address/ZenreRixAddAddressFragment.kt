/*
 * Fragment for the add-address row. It takes its AddAddress block through arguments and gets its
 * presenter from Moxy, built by an injected provider. It shows whatever text the presenter sets
 * and forwards row taps to the presenter.
 */
package com.zenberel.delivery.client.ui.orders.compose.blocks.add_address

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RelativeLayout
import com.zenberel.delivery.client.databinding.ZenreRixAddAddressFragmentBinding
import com.zenberel.delivery.client.ui.orders.compose.blocks.ZenreRixBlock
import com.zenberel.delivery.client.ui.orders.compose.blocks.ZenreRixBlockFragment
import javax.inject.Inject
import moxy.ktx.MoxyKtxDelegate
import javax.inject.Provider
import ru.mibetec.base.utils.viewBinding

class ZenreRixAddAddressFragment : ZenreRixBlockFragment<ZenreRixBlock.AddAddress>(), ZenreRixAddAddressView {
    companion object {
        fun newInstance(block: ZenreRixBlock.AddAddress): ZenreRixAddAddressFragment {
            return ZenreRixAddAddressFragment().apply {
                arguments = createArguments(block)
            }
        }
    }

    /**
     * The factory lambda reads presenterProvider, so the presenter must not be accessed before
     * injection runs in the base onAttach.
     */
    val presenter: ZenreRixAddAddressPresenter by MoxyKtxDelegate(
        mvpDelegate,
        ZenreRixAddAddressPresenter::class.java.name + ".presenter"
    ) { presenterProvider.get() }

    @Inject
    lateinit var presenterProvider: Provider<ZenreRixAddAddressPresenter>

    private val binding by viewBinding(ZenreRixAddAddressFragmentBinding::inflate)

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View = binding.root

    override fun setText(text: String) {
        binding.valueText.text = text
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Each tap calls submitAddress, and each call asks the form to add an address.
        binding.listLayout.setOnClickListener {
            presenter.submitAddress()
        }

        binding.listLayout.tag = "addAddress"
    }
}
