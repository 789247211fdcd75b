/*
 * Fragment for the payment address block of the order form. It gets its presenter through Moxy's
 * delegate, which uses an injected Provider, and shows the presenter's view model as a title, a
 * hint, an error line and a list of addresses. Tapping a row goes from PaymentAddressAdapter to
 * presenter.onAddressSelected, and render later pushes the new list into the adapter, where it is
 * diffed.
 */
package com.zenberel.delivery.client.ui.orders.compose.blocks.payment_address

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.recyclerview.widget.LinearLayoutManager
import com.zenberel.delivery.client.databinding.ZenreRixPaymentAddressFragmentBinding
import com.zenberel.delivery.client.ui.orders.compose.blocks.ZenreRixBlock
import com.zenberel.delivery.client.ui.orders.compose.blocks.ZenreRixBlockFragment
import com.zenberel.delivery.client.ui.orders.compose.blocks.payment.PaymentAddressAdapter
import javax.inject.Provider
import javax.inject.Inject
import moxy.ktx.MoxyKtxDelegate
import ru.mibetec.base.utils.setTextOrHide
import ru.mibetec.base.utils.viewBinding

class ZenreRixPaymentAddressFragment :
    ZenreRixBlockFragment<ZenreRixBlock.Payment>(),
    ZenreRixPaymentAddressView {

    companion object {
        fun newInstance(block: ZenreRixBlock.PaymentAddress): ZenreRixPaymentAddressFragment {
            return ZenreRixPaymentAddressFragment().apply {
                arguments = ZenreRixBlockFragment.createArguments(block)
            }
        }
    }

    @Inject
    lateinit var presenterProvider: Provider<ZenreRixPaymentAddressPresenter>

    /**
     * Moxy keys the presenter by this tag and calls the lambda only when it has no instance yet,
     * so presenterProvider must be injected before the presenter is first used.
     */
    private val presenterDelegate = MoxyKtxDelegate(
        mvpDelegate,
        ZenreRixPaymentAddressPresenter::class.java.name + ".presenter"
    ) {
        presenterProvider.get()
    }

    private val presenter: ZenreRixPaymentAddressPresenter by presenterDelegate

    /**
     * The adapter is created with the fragment. The click lambda reads presenter only when a row
     * is tapped, so it is not read during construction.
     */
    private val addressesAdapter = PaymentAddressAdapter(
        onPaymentAddressClicked = { presenter.onAddressSelected(it) }
    )

    private val binding: ZenreRixPaymentAddressFragmentBinding by viewBinding(
        ZenreRixPaymentAddressFragmentBinding::inflate
    )

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The view is inflated through the binding delegate, and the inflater and container given
        // to this method are not used.
        return binding.root
    }

    override fun render(viewModel: ZenreRixPaymentAddressViewModel) {
        with(binding) {
            valueView.text = viewModel.title
            subtitleView.text = viewModel.hint
            // Setting items runs the adapter's diff, so only the rows that changed are rebound.
            addressesAdapter.items = viewModel.addressItems
            // ZenreRixPaymentAddressViewModel.create always sets errorText to null.
            errorView.setTextOrHide(viewModel.errorText)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.recyclerView.layoutManager = LinearLayoutManager(context)
        binding.recyclerView.adapter = addressesAdapter
    }
}
