/*
 * Shows a space block as an empty strip. The presenter calls setHeight, setColor and
 * setMarginStart: the first sizes the root, the second tints the inner colour view, and the third
 * shows, sizes and tints the start bar or hides it. Colours arrive as resource ids and are
 * resolved against the fragment's context, so these calls need the fragment to be attached.
 */
package com.zenberel.delivery.client.ui.orders.compose.blocks.space

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.ui.binding.ZenreRixSpaceFragmentBinding
import javax.inject.Provider
import com.zenberel.delivery.client.ui.orders.compose.blocks.ZenreRixBlock
import com.zenberel.delivery.client.ui.orders.compose.blocks.ZenreRixBlockFragment
import moxy.ktx.moxyPresenter
import ru.mibetec.base.utils.dpToPxInt
import androidx.core.content.ContextCompat
import ru.mibetec.base.utils.gone
import ru.mibetec.base.utils.show
import ru.mibetec.base.utils.viewBinding

/**
 * Renders a ZenreRixBlock.Space as an empty strip of fixed height and colour, with an optional
 * coloured bar at its start.
 */
class ZenreRixSpaceFragment : ZenreRixBlockFragment<ZenreRixBlock.Space>(), ZenreRixSpaceView {

    /**
     * Must be assigned before the presenter is first read, because the moxyPresenter factory below
     * calls get() on it.
     */
    lateinit var presenterProvider: Provider<ZenreRixSpacePresenter>

    companion object {
        // Puts the block into the fragment arguments, so a recreated fragment gets back the same
        // block.
        fun newInstance(block: ZenreRixBlock.Space): ZenreRixSpaceFragment {
            return ZenreRixSpaceFragment().apply {
                arguments = ZenreRixBlockFragment.createArguments(block)
            }
        }
    }

    private val binding by viewBinding(ZenreRixSpaceFragmentBinding::inflate)

    private val presenter by moxyPresenter {
        presenterProvider.get()
    }

    override fun setHeight(heightDp: Int) {
        binding.root.minimumHeight = heightDp.dpToPxInt
    }

    override fun setColor(color: Int) {
        binding.color.setBackgroundColor(ContextCompat.getColor(requireContext(), color))
    }

    override fun setMarginStart(marginStartWidthDp: Int, marginColor: Int) {
        // The bar shows only when both width and colour are non-zero. Width 4 with colour 0 hides
        // it; width 4 with a colour id shows a bar at least 4 dp wide.
        if (marginStartWidthDp == 0 || marginColor == 0) {
            binding.marginStart.gone()
        } else {
            binding.marginStart.show()
            if (marginStartWidthDp != 0) binding.marginStart.minimumWidth = marginStartWidthDp.dpToPxInt
            if (marginColor != 0) binding.marginStart.setBackgroundColor(ContextCompat.getColor(requireContext(), marginColor))
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View = binding.root
}
