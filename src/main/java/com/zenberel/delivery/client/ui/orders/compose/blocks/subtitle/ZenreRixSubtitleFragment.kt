/*
 * Shows a subtitle block's text. The presenter comes from presenterProvider and calls setText,
 * which writes straight into the fragment's root view. The binding inflates the layout lazily the
 * first time onCreateView reads it.
 */
package com.zenberel.delivery.client.ui.orders.compose.blocks.subtitle

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.zenberel.delivery.client.databinding.ZenreRixSubtitleFragmentBinding
import javax.inject.Provider
import com.zenberel.delivery.client.ui.orders.compose.blocks.ZenreRixBlock
import com.zenberel.delivery.client.ui.orders.compose.blocks.ZenreRixBlockFragment
import moxy.ktx.moxyPresenter
import ru.mibetec.base.utils.viewBinding

/**
 * Renders a ZenreRixBlock.Subtitle as a single line of text.
 */
class ZenreRixSubtitleFragment : ZenreRixBlockFragment<ZenreRixBlock.Subtitle>(), ZenreRixSubtitleView {

    /**
     * Must be set before the presenter is first read, because moxyPresenter obtains the presenter
     * through get().
     */
    lateinit var presenterProvider: Provider<ZenreRixSubtitlePresenter>

    companion object {
        fun newInstance(block: ZenreRixBlock.Subtitle): ZenreRixSubtitleFragment {
            return ZenreRixSubtitleFragment().apply {
                arguments = ZenreRixBlockFragment.createArguments(block)
            }
        }
    }

    private val presenter by moxyPresenter {
        presenterProvider.get()
    }

    private val binding by viewBinding(ZenreRixSubtitleFragmentBinding::inflate)

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? = binding.root

    /**
     * Casts the root view, so the layout's root must be a TextView and the view must exist.
     * Calling this while the fragment has no view throws.
     */
    override fun setText(text: String) {
        (view as TextView).text = text
    }
}
