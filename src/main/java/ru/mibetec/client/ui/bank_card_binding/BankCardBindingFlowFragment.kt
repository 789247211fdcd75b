/*
 * Hosts the card binding flow as a Moxy flow fragment. newInstance stores the caller's callback
 * and puts the flow type into the arguments, and both are read back later when the presenter is
 * built. The presenter runs the nested screens and calls back into this view only to show or hide
 * the full-screen loading view and to show an error snackbar.
 */
package ru.mibetec.client.ui.bank_card_binding

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import moxy.ktx.moxyPresenter
import ru.mibetec.base.ui.base.BaseMoxyFlowFragment
import ru.mibetec.base.ui.base.RetainedScreen
import ru.mibetec.base.ui.snackbar.SnackbarPlus
import ru.mibetec.base.utils.setVisible
import ru.mibetec.base.utils.viewBinding
import ru.mibetec.client.ui.bank_card_binding.databinding.FragmentBankCardBindingFlowBinding

class BankCardBindingFlowFragment : BaseMoxyFlowFragment<BankCardBindingFlowPresenter>(), BankCardBindingView,
    RetainedScreen {

    /** The screen's callback, kept in the retained registry, since a lambda can't go into a Bundle. */
    var callback: (BankCardBindingAction) -> Unit
        get() = retrieve<(BankCardBindingAction) -> Unit>()!!
        set(value) = store(value)

    /**
     * Read on first access. It throws if the arguments are missing or lack the key, so the
     * arguments must be set before the presenter is built.
     */
    val flowType: BankCardBindingFlowType by lazy {
        requireArguments().getSerializable(ARG_FLOW_TYPE)!! as BankCardBindingFlowType
    }

    override val presenter: BankCardBindingFlowPresenter by moxyPresenter { presenterProvider.get() }

    val binding: FragmentBankCardBindingFlowBinding by viewBinding(FragmentBankCardBindingFlowBinding::inflate)

    override val containerId: Int
        get() = BankCardBindingIds.progressId

    override fun setFullscreenProgressVisible(visible: Boolean) {
        binding.fullscreenLoadingView.setVisible(visible)
    }

    override fun showError(errorText: String) {
        SnackbarPlus.make(requireActivity(), SnackbarPlus.Style.ERROR, errorText).show()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        binding.root

    override fun handleBack() {
        // Back is handled here by unregister alone, and the presenter is not told.
        unregister()
    }

    companion object {
        fun newInstance(
            flowType: BankCardBindingFlowType,
            callback: (BankCardBindingAction) -> Unit
        ): BankCardBindingFlowFragment {
            val fragment = BankCardBindingFlowFragment()
            fragment.callback = callback
            fragment.arguments = Bundle().apply {
                putSerializable(ARG_FLOW_TYPE, flowType)
            }
            return fragment
        }

        private const val ARG_FLOW_TYPE = "flowType"
    }
}
