/*
 * Shows a compose-order block of kind FormTypeUnavailable as a title and subtitle, which the
 * presenter pushes in through the ZenreRixFormTypeUnavailableView methods. The presenter comes
 * from an injected Provider through Moxy, and newInstance stores the block in the fragment's
 * arguments.
 */
package com.zenberel.delivery.client.ui.orders.compose.blocks.form_type_unavailable

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.zenberel.delivery.client.databinding.ZenreRixFormTypeUnavailableFragmentBinding
import com.zenberel.delivery.client.ui.orders.compose.blocks.ZenreRixBlock
import com.zenberel.delivery.client.ui.orders.compose.blocks.ZenreRixBlockFragment
import javax.inject.Inject
import moxy.ktx.moxyPresenter
import javax.inject.Provider
import ru.mibetec.base.utils.viewBinding

class ZenreRixFormTypeUnavailableFragment :
    ZenreRixBlockFragment<ZenreRixBlock.FormTypeUnavailable>(),
    ZenreRixFormTypeUnavailableView {

    @Inject internal lateinit var presenterProvider: Provider<ZenreRixFormTypeUnavailablePresenter>

    // Declared so that Moxy creates and attaches the presenter
    private val presenter: ZenreRixFormTypeUnavailablePresenter by moxyPresenter {
        // This reads presenterProvider, so injection has to be done before Moxy first invokes this
        // lambda.
        presenterProvider.get()
    }

    private val binding by viewBinding(ZenreRixFormTypeUnavailableFragmentBinding::inflate)

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View = binding.root

    override fun setTitle(text: String) {
        binding.title.setText(text)
    }

    override fun setSubtitle(text: String) {
        binding.subtitle.setText(text)
    }

    companion object {

        fun newInstance(block: ZenreRixBlock.FormTypeUnavailable) =
            ZenreRixFormTypeUnavailableFragment().apply {
                // The block is kept in the arguments Bundle, so it survives the system recreating
                // the fragment.
                arguments = ZenreRixBlockFragment.createArguments(block)
            }
    }
}
