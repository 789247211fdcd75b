/*
 * Shows the user's payment methods and bank cards in a RecyclerView that the presenter drives
 * through PaymentMethodsProfileView. Taps on rows, the back button and the edit/done label are
 * passed to the presenter. The presenter sends back rows, title and mode labels, and navigation
 * requests. The private adapter at the end builds rows from four delegates whose click lambdas
 * call the presenter.
 */
package com.zenberel.delivery.client.ui.payment.payment_method.payment_methods_profile

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import com.zenberel.delivery.client.databinding.FragmentPaymentMethodsProfileBinding
import com.zenberel.delivery.client.ui.FragmentHostActivity
import com.zenberel.delivery.client.ui.payment.payment_method.payment_methods_profile.items.payment_methods.PaymentMethodsDiffCallback
import com.zenberel.delivery.client.ui.top_up.TopUpBalanceActivity
import com.hannesdorfmann.adapterdelegates4.ListDelegationAdapter
import com.zenberel.delivery.client.ui.payment.payment_method.payment_methods_profile.items.add_bank_card.addBankCardDelegate
import com.zenberel.delivery.client.ui.payment.payment_method.payment_methods_profile.items.payment_methods.bankCardItemDelegate
import com.zenberel.delivery.client.ui.payment.payment_method.payment_methods_profile.items.payment_methods.legalEntityItemDelegate
import com.zenberel.delivery.client.ui.payment.payment_method.payment_methods_profile.items.payment_methods.otherItemDelegate
import moxy.ktx.moxyPresenter
import ru.mibetec.base.ui.adapter.AdapterItem
import ru.mibetec.base.ui.base.BaseMoxyFragment
import ru.mibetec.base.utils.show
import ru.mibetec.base.utils.invisible
import ru.mibetec.base.utils.viewBinding
import ru.mibetec.client.ui.bank_card_binding.BankCardBindingFlowFragment
import ru.mibetec.client.ui.bank_card_binding.BankCardBindingFlowType

/**
 * A fragment with the list of the user's payment methods and linked bank cards.
 */
class PaymentMethodsProfileFragment : BaseMoxyFragment<PaymentMethodsProfilePresenter>(), PaymentMethodsProfileView {

    /**
     * Created through moxyPresenter from the inherited presenterProvider, so the fragment never
     * constructs the presenter itself.
     */
    override val presenter: PaymentMethodsProfilePresenter by moxyPresenter { presenterProvider.get() }
    private val binding: FragmentPaymentMethodsProfileBinding by viewBinding(FragmentPaymentMethodsProfileBinding::inflate)
    /**
     * The lambdas read presenter only when a row is clicked, so building the adapter with the
     * fragment does not touch the presenter early.
     */
    private val adapter = PaymentMethodsProfileAdapter(
        { presenter.onBankCardRemoveClick(it) },
        { presenter.onTopUpClick() },
        { presenter.onAddBankCardClick() }
    )

    init {
        // Starts with an empty list so the first setItems has an old list to diff against.
        adapter.items = emptyList()
    }

    /**
     * Only returns the binding root; the listeners and the adapter are attached in onViewCreated.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return binding.root
    }

    override fun onResume() {
        super.onResume()
        // Every resume makes the presenter reload cards with force, so returning from top-up or
        // card binding shows fresh data.
        presenter.onResumed()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.backButton.setOnClickListener { presenter.onBackClick() }
        binding.list.adapter = adapter
    }

    override fun setTitle(title: String) {
        binding.footer.text = title
    }

    override fun setEditMode(editModeText: String) {
        // The single text view swaps both its label and its click target, so here a tap leaves
        // edit mode.
        binding.editDoneTextView.text = editModeText
        binding.editDoneTextView.setOnClickListener { presenter.onEditDoneClick() }
    }

    override fun setViewMode(viewModeText: String) {
        // In view mode the same text view enters edit mode when tapped.
        binding.editDoneTextView.text = viewModeText
        binding.editDoneTextView.setOnClickListener { presenter.onEditClick() }
    }

    override fun showEditTextView() {
        binding.editDoneTextView.show()
    }

    override fun hideEditTextView() {
        binding.editDoneTextView.invisible()
    }

    override fun setItems(items: List<AdapterItem>) {
        // Compares the adapter's current rows with the new ones, so the RecyclerView gets targeted
        // updates instead of a full reset.
        val diffCallback = PaymentMethodsDiffCallback(adapter.items.orEmpty(), items)
        val diffResult = DiffUtil.calculateDiff(diffCallback)

        // The items must be replaced before dispatching, so positions in the notify calls match
        // the new list.
        adapter.items = items
        // This is the adapter set in onViewCreated; the non-null assertion throws if rows arrive
        // before that.
        diffResult.dispatchUpdatesTo(binding.list.adapter!!)
    }

    override fun openBalanceTopUp() {
        requireContext().startActivity(Intent(requireContext(), TopUpBalanceActivity::class.java))
    }

    /**
     * Opens the card binding flow in PROFILE mode. Its result callback goes to
     * onBankCardBindingResult, where a back action reloads the cards.
     */
    override fun displayAddBankCardScreen() {
        val flowFragment = BankCardBindingFlowFragment.newInstance(
            BankCardBindingFlowType.PROFILE
        ) { presenter.onBankCardBindingResult(it) }
        (requireActivity() as FragmentHostActivity).addFragment(flowFragment)
    }

    companion object {
        fun newInstance(): PaymentMethodsProfileFragment = PaymentMethodsProfileFragment()
    }
}

/**
 * Rows of the profile's payment methods list: bank cards (with a remove button in edit mode), the
 * legal entity balance (with its top-up button), other methods and the add-card row.
 */
private class PaymentMethodsProfileAdapter(
    onBankCardRemove: (Int) -> Unit,
    onTopUp: () -> Unit,
    onAddBankCard: () -> Unit
) : ListDelegationAdapter<List<AdapterItem>>(
    bankCardItemDelegate(onBankCardRemove),
    legalEntityItemDelegate(onTopUp),
    otherItemDelegate(),
    addBankCardDelegate(onAddBankCard)
)
