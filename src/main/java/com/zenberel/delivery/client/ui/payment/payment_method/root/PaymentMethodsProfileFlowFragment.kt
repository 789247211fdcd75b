/*
 * Hosts the payment-methods flow and shows its progress and messages. The presenter comes through
 * Moxy from an injected provider, and R.id.container is given as the flow's containerId. The
 * presenter calls showProgress, hideProgress, showSuccess and showError, and this fragment draws
 * them with the view binding and SnackbarPlus.
 */
package com.zenberel.delivery.client.ui.payment.payment_method.root

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import databinding.FragmentPaymentMethodFlowBinding
import moxy.ktx.moxyPresenter
import com.zenberel.delivery.client.R
import ru.mibetec.base.ui.base.BaseMoxyFlowFragment
import ru.mibetec.base.ui.snackbar.SnackbarPlus
import ru.mibetec.base.utils.gone
import ru.mibetec.base.utils.invisible
import ru.mibetec.base.utils.show
import ru.mibetec.base.utils.viewBinding

class PaymentMethodsProfileFlowFragment : BaseMoxyFlowFragment<PaymentMethodsProfileFlowPresenter>(), Finishable {

    override val presenter: PaymentMethodsProfileFlowPresenter by moxyPresenter {
        presenterProvider.get()
    }

    /**
     * Inflated lazily by the delegate, and onCreateView returns its root, so the layout comes only
     * from this binding.
     */
    private val binding by viewBinding(FragmentPaymentMethodFlowBinding::inflate)

    override val containerId: Int get() = R.id.container

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return binding.root
    }

    override fun showSuccess(text: String) {
        SnackbarPlus.make(
            requireActivity(),
            SnackbarPlus.Style.SUCCESS,
            text
        ).show()
    }

    override fun showError(text: String) {
        SnackbarPlus.make(
            requireActivity(),
            SnackbarPlus.Style.ERROR,
            text
        ).show()
    }

    /**
     * Undoes showProgress: the spinner and caption are removed and the content is visible again.
     */
    override fun hideProgress() {
        binding.progressBar.gone()
        binding.progressViewCaption.gone()
        binding.rootView.show()
    }

    /**
     * The content is made invisible, not gone, so it keeps its layout space while the spinner
     * shows.
     */
    override fun showProgress(caption: String) {
        binding.progressBar.show()
        binding.rootView.invisible()

        // An empty caption leaves the caption view as it was, so after hideProgress it stays
        // hidden and only the spinner appears.
        if (caption.isNotEmpty()) {
            binding.progressViewCaption.text = caption
            binding.progressViewCaption.show()
        }
    }

    companion object {
        fun newInstance() = PaymentMethodsProfileFlowFragment()
    }
}
