/*
 * Shows payment methods in a RecyclerView and sends taps to a Moxy presenter. newInstance packs
 * the mode, payment types and optional selection and provider into the arguments bundle, and the
 * lazy properties read them back. The presenter factory reads those properties when moxyPresenter
 * asks presenterProvider for an instance. The presenter pushes list items through showItems into
 * the adapter, and adapter clicks call back into the presenter, so the arguments must exist before
 * any of these properties is first read.
 */
package com.zenberel.delivery.client.payment_method_ui.shared

import android.os.Bundle
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import base.BaseMvpFragment
import javax.inject.Provider
import recycler.ListItem
import app.paymentmethods.PaymentMethodsAdapter
import app.ui.binding.RecyclerBinding
import javax.inject.Inject
import moxy.ktx.moxyPresenter
import ru.mibetec.base.utils.viewBinding
import ru.mibetec.client.model.shared.PaymentType
import ru.mibetec.model.appconfig.server.local.OrderPaymentProvider

class PaymentMethodsFragment : BaseMvpFragment(), PaymentMethodsView {

    companion object {
        private const val mode = "mode"
        private const val paymentTypes = "paymentTypes"
        private const val selectedPaymentType = "selectedPaymentType"
        private const val selectedBankCardId = "selectedBankCardId"
        private const val orderPaymentProvider = "orderPaymentProvider"

        fun newInstance(
            mode: PaymentMethodsView.Mode,
            paymentTypes: ArrayList<PaymentType>,
            selectedPaymentType: PaymentType?,
            selectedBankCardId: Int?,
            orderPaymentProvider: OrderPaymentProvider? = null
        ) = PaymentMethodsFragment().apply {
            arguments = Bundle().apply {
                putSerializable(Companion.mode, mode)
                putSerializable(Companion.paymentTypes, paymentTypes)
                // A null selection, card id or provider is left out of the bundle, so the lazy
                // reads below get null for the missing key and the safe casts pass it through.
                selectedPaymentType?.run {
                    putSerializable(Companion.selectedPaymentType, this)
                }
                selectedBankCardId?.run {
                    // Stored with putInt but read back with getSerializable below, which works
                    // because the boxed Integer is Serializable.
                    putInt(Companion.selectedBankCardId, this)
                }
                orderPaymentProvider?.run {
                    putParcelable(Companion.orderPaymentProvider, this)
                }
            }
        }
    }

    @Inject
    lateinit var presenterProvider: Provider<PaymentMethodsPresenter>

    val mode by lazy { requireArguments().getSerializable(Companion.mode) as PaymentMethodsView.Mode }
    /**
     * The element type of the list is not checked at runtime; it depends on what newInstance
     * stored under this key.
     */
    val paymentTypes by lazy { requireArguments().getSerializable(Companion.paymentTypes) as ArrayList<PaymentType> }
    val selectedPaymentType by lazy { requireArguments().getSerializable(Companion.selectedPaymentType) as? PaymentType }
    val selectedBankCardId by lazy { requireArguments().getSerializable(Companion.selectedBankCardId) as? Int }
    val orderPaymentProvider by lazy { requireArguments().getParcelable<Parcelable>(Companion.orderPaymentProvider) as? OrderPaymentProvider }

    /**
     * This throws if the fragment is not hosted inside a parent fragment that implements
     * PaymentMethodSelectionListener.
     */
    val listener by lazy { requireParentFragment() as PaymentMethodSelectionListener }

    /**
     * Both click lambdas forward to the presenter, and the adapter is first built when
     * onViewCreated attaches it to the list.
     */
    val adapter: PaymentMethodsAdapter by lazy {
        PaymentMethodsAdapter(
            addBankCardClicked = {
                presenter.onAddCardClick()
            },
            paymentMethodClicked = { paymentType, bankCardId ->
                presenter.onPaymentMethodSelected(paymentType, bankCardId)
            })
    }

    /**
     * moxyPresenter takes an instance from presenterProvider on first access, and Moxy keeps that
     * instance while the view is recreated.
     */
    val presenter by moxyPresenter { presenterProvider.get() }

    private val binding by viewBinding(RecyclerBinding::inflate)

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): RecyclerView = binding.root

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        with(binding.list) {
            // With animations off, each new list with a changed selection is shown without an
            // item-change animation.
            itemAnimator = null
            layoutManager = LinearLayoutManager(requireContext())
            adapter = this@PaymentMethodsFragment.adapter
        }
    }

    /**
     * Receives the full item list built by the presenter and hands it to the adapter as its new
     * content.
     */
    override fun showItems(items: List<ListItem>) {
        adapter.submitList(items)
    }
}
