package com.zenberel.delivery.client.ui.orders.compose.blocks.weight

import android.animation.LayoutTransition
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import com.zenberel.delivery.client.databinding.ZenreRixWeightFragmentBinding
import com.zenberel.delivery.client.ui.orders.compose.blocks.ZenreRixBlock
import com.zenberel.delivery.client.ui.orders.compose.blocks.ZenreRixBlockFragment
import javax.inject.Provider
import moxy.ktx.moxyPresenter
import ru.mibetec.base.utils.BottomPanelSelectionDialog
import ru.mibetec.base.utils.setTextOrHide
import ru.mibetec.base.utils.viewBinding

/**
 * Order weight block UI.
 */
class ZenreRixWeightFragment : ZenreRixBlockFragment<ZenreRixBlock.Weight>(),
                                   ZenreRixWeightView {

    lateinit var presenterProvider: Provider<ZenreRixWeightPresenter>

    private val binding by viewBinding(ZenreRixWeightFragmentBinding::inflate)

    /**
     * Created lazily by Moxy on first access, so presenterProvider must be assigned before the
     * presenter is first used.
     */
    val presenter by moxyPresenter {
        presenterProvider.get()
    }

    @Suppress("UNCHECKED_CAST")
    override fun showWeightSelection(title: String, items: List<Any?>) {
        // The index is a position in items; the presenter resolves it against the same min-price
        // list it built the items from.
        BottomPanelSelectionDialog(requireContext(), title, items as List<BottomPanelSelectionDialog.Item>) { index ->
            presenter.selectWeight(index)
        }.show()
    }

    override fun onCreateView(inflater: LayoutInflater,
                              container: ViewGroup?,
                              savedInstanceState: Bundle?): LinearLayout {
        return binding.root
    }

    override fun displayViewModel(viewModel: ZenreRixWeightViewModel) {
        binding.subtitle.text = viewModel.totalWeight
        binding.weightErrorView.setTextOrHide(viewModel.weightError)
        binding.descriptionView.setTextOrHide(viewModel.description)

        // Layout changes are animated only after the first view model has been shown.
        if (transitionPending) {
            transitionPending = false
            binding.row.layoutTransition = LayoutTransition()
        }
    }

    /**
     * Starts true so that only the first displayViewModel call installs the LayoutTransition.
     * Later calls reuse it, and the transition is never replaced.
     */
    private var transitionPending = true

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The presenter builds the options on every click, so the dialog reflects the form state
        // at that moment.
        binding.container.setOnClickListener { presenter.showWeightOptions() }

        applyWeightTag()
    }

    /**
     * Tags the clickable weight view.
     */
    private fun applyWeightTag() {
        // Other code can find this view by the "weight" tag.
        binding.container.tag = "weight"
    }

    companion object {
        /**
         * The block travels in the fragment arguments, so it is restored together with the
         * fragment.
         */
        fun create(block: ZenreRixBlock.Weight): ZenreRixWeightFragment = ZenreRixWeightFragment().apply {
            arguments = ZenreRixBlockFragment.createArguments(block)
        }
    }
}
