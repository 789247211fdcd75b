/*
 * Shows a title block of the compose-order form as a single text view. Moxy builds a
 * ZenreRixTitlePresenter from the injected provider, and the presenter pushes the block's text
 * through setText. newInstance packs the block into the fragment arguments.
 */
package com.zenberel.delivery.client.ui.orders.compose.blocks.title

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.zenberel.delivery.client.ui.orders.compose.blocks.ZenreRixBlock
import com.zenberel.delivery.client.ui.orders.compose.blocks.ZenreRixBlockFragment
import databinding.ComposeOrderTitleFragmentBinding
import javax.inject.Inject
import moxy.ktx.moxyPresenter
import javax.inject.Provider
import ru.mibetec.base.utils.viewBinding

class ZenreRixTitleFragment : ZenreRixBlockFragment<ZenreRixBlock.Title>(), ZenreRixTitleView {

    @Inject
    lateinit var presenterProvider: Provider<ZenreRixTitlePresenter>

    // Created and attached by Moxy through the delegate; the fragment itself never reads it.
    private val presenter: ZenreRixTitlePresenter by moxyPresenter {
        presenterProvider.get()
    }

    /**
     * The binding's root is itself the text view, so setText writes straight to it.
     */
    private val binding by viewBinding(ComposeOrderTitleFragmentBinding::inflate)

    override fun setText(text: String) {
        binding.root.text = text
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return binding.root
    }

    companion object {

        /**
         * The block travels in the fragment arguments, so it survives fragment recreation.
         */
        fun newInstance(block: ZenreRixBlock.Title) = ZenreRixTitleFragment().apply {
            arguments = ZenreRixBlockFragment.createArguments(
                block
            )
        }
    }
}
