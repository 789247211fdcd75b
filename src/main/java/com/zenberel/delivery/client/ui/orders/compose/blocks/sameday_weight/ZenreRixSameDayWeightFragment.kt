/*
 * Shows the same-day weight block as a dropdown. A click asks the presenter to open the weight
 * dialog, the presenter calls back showWeightOptions with prepared items, and the chosen index
 * goes back to the presenter. The presenter later pushes a ZenreRixSameDayWeightViewModel through
 * render, which fills the weight text, the error footer and the vehicle row.
 */
package com.zenberel.delivery.client.ui.orders.compose.blocks.sameday_weight

import android.animation.LayoutTransition
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.core.view.isInvisible
import androidx.core.view.isVisible
import app.ui.binding.DropdownFormBinding
import com.zenberel.delivery.client.ui.orders.compose.blocks.ZenreRixBlock
import com.zenberel.delivery.client.ui.orders.compose.blocks.ZenreRixBlockFragment
import javax.inject.Provider
import javax.inject.Inject
import moxy.ktx.moxyPresenter
import ru.mibetec.base.utils.BottomPanelSelectionDialog
import ru.mibetec.base.utils.setTextOrHide
import ru.mibetec.base.utils.viewBinding

class ZenreRixSameDayWeightFragment : ZenreRixBlockFragment<ZenreRixBlock.SameDayWeight>(),
    ZenreRixSameDayWeightView {

    companion object {
        /**
         * Passes the block through fragment arguments, which survive fragment recreation, instead
         * of through a constructor.
         */
        fun create(block: ZenreRixBlock.SameDayWeight): ZenreRixSameDayWeightFragment {
            return ZenreRixSameDayWeightFragment().apply {
                arguments = createArguments(block)
            }
        }

    }

    /**
     * This must be injected before presenter is first read, because the moxyPresenter factory
     * calls get() on it.
     */
    @Inject
    lateinit var presenterProvider: Provider<ZenreRixSameDayWeightPresenter>

    val presenter by moxyPresenter { presenterProvider.get() }

    private val binding: DropdownFormBinding by viewBinding(DropdownFormBinding::inflate)

    private var layoutTransitionPending = true

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): LinearLayout {
        // The inflater and container are unused, because the viewBinding delegate inflates the
        // layout itself.
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.dropdown.setOnClickListener(this::onWeightClicked)
        setWeightTag()
    }

    private fun onWeightClicked(view: View) {
        presenter.openWeightDialog()
    }

    private fun setWeightTag() {
        binding.dropdown.tag = "weight"
    }

    override fun showWeightOptions(title: String, items: List<BottomPanelSelectionDialog.Item>) {
        // The callback's value goes to onWeightSelected as an index into the presenter's filtered
        // settings list, so the item order must match that list.
        BottomPanelSelectionDialog(context = requireContext(), title = title, items = items) {
            presenter.onWeightSelected(it)
        }.show()
    }

    override fun render(viewModel: ZenreRixSameDayWeightViewModel) = with(binding) {
        dropdown.text = viewModel.totalWeight
        footerView.setTextOrHide(viewModel.weightError)

        // Invisible rather than gone keeps the row's space. A null icon further down leaves the
        // previous image in place.
        if (viewModel.vehicleTypeName.isNullOrBlank()) {
            linearCompat.isInvisible = true
        } else {
            linearCompat.isVisible = true

            labelView.text = viewModel.vehicleTypeName
            viewModel.vehicleIcon?.let {
                iconView.setImageResource(it)
            }
        }

        // The transition is installed once, after the first render, so the initial fill is not
        // animated but later visibility changes are.
        if (layoutTransitionPending) {
            layoutTransitionPending = false
            binding.formLayout.layoutTransition = LayoutTransition()
        }
    }
}
