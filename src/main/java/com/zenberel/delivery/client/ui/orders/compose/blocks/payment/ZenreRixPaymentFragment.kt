/*
 * Renders the payment block of an order form and hands user actions to a Moxy presenter, which
 * decides what the block shows. The presenter is built through an injected Provider and drives
 * this view by pushing a view model or asking it to open the card-binding flow, the top-up screen,
 * a URL or the payment method picker. Taps on address rows, the add-card text, the top container
 * and hint links all call presenter methods. Results from card binding and from the picker come
 * back through callbacks that also go to the presenter.
 */
package com.zenberel.delivery.client.ui.orders.compose.blocks.payment

import android.content.Intent
import android.content.res.ColorStateList
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.core.widget.ImageViewCompat
import androidx.recyclerview.widget.LinearLayoutManager
import com.zenberel.delivery.client.databinding.ZenreRixPaymentFragmentBinding
import com.zenberel.delivery.client.payment_method_ui.select.PaymentMethodSelectFragment
import com.zenberel.delivery.client.payment_method_ui.select.PaymentMethodSelectListener
import com.zenberel.delivery.client.ui.FragmentHostActivity
import com.zenberel.delivery.client.ui.orders.compose.blocks.ZenreRixBlock
import com.zenberel.delivery.client.ui.orders.compose.blocks.ZenreRixBlockFragment
import com.zenberel.delivery.client.ui.top_up.TopUpBalanceActivity
import javax.inject.Provider
import javax.inject.Inject
import moxy.ktx.moxyPresenter
import resources.ColorIds
import ru.mibetec.base.utils.setLinkClickListener
import ru.mibetec.base.utils.setTextOrHide
import ru.mibetec.base.utils.viewDpToPx
import ru.mibetec.base.utils.viewBinding
import ru.mibetec.base.utils.setOnSafeClickListener
import ru.mibetec.base.utils.gone
import ru.mibetec.base.utils.show
import ru.mibetec.client.model.shared.PaymentType
import ru.mibetec.client.ui.bank_card_binding.BankCardBindingFlowFragment
import ru.mibetec.client.ui.bank_card_binding.BankCardBindingFlowType
import ru.mibetec.model.appconfig.server.local.OrderPaymentProvider

class ZenreRixPaymentFragment :
    ZenreRixBlockFragment<ZenreRixBlock.Payment>(),
    ZenreRixPaymentView,
    PaymentMethodSelectListener {

    companion object {

        /**
         * Bottom padding, in dp, added to the root view when the view model asks for it.
         */
        private const val PADDING_DP = 8

        /**
         * The block travels in the fragment arguments via the base class helper, so it is kept if
         * the system recreates the fragment.
         */
        fun create(block: ZenreRixBlock.Payment) = ZenreRixPaymentFragment().apply {
            arguments = ZenreRixBlockFragment.createArguments(block)
        }
    }

    /**
     * Must be injected before the presenter is first read, since moxyPresenter calls get() lazily
     * to build it.
     */
    @Inject
    lateinit var presenterProvider: Provider<ZenreRixPaymentPresenter>

    private val presenter: ZenreRixPaymentPresenter by moxyPresenter { presenterProvider.get() }

    /**
     * Created with the fragment, before any view exists; each value the adapter reports for a
     * tapped row goes to onBankCardPositionSelected.
     */
    private var addressesAdapter = PaymentAddressAdapter(onPaymentAddressClicked = { presenter.onBankCardPositionSelected(it) })
    private val binding by viewBinding(ZenreRixPaymentFragmentBinding::inflate)

    /**
     * The root comes from the viewBinding delegate, which inflates the layout on first access.
     */
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ) = binding.root

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.list.layoutManager = LinearLayoutManager(context)
        binding.list.adapter = addressesAdapter
        binding.addCardTextView.setOnSafeClickListener { presenter.onAddBankCardClicked() }
        // Tapping the header asks the presenter to refresh payment types, which can end in
        // showPaymentMethodSelect.
        binding.topContainer.setOnSafeClickListener { presenter.updatePaymentTypes() }
    }

    /**
     * Redraws the whole block from the model on each call; every optional text view is hidden when
     * its value is absent.
     */
    override fun showViewModel(viewModel: ZenreRixPaymentViewModel) {
        viewModel.icon?.let {
            binding.iconView.show()
            binding.iconView.setImageResource(it)
        } ?: run {
            binding.iconView.gone()
            binding.iconView.setImageDrawable(null)
        }
        binding.titleView.setTextOrHide(viewModel.title)
        binding.subtitleView.setTextOrHide(viewModel.subtitle)
        binding.addCardTextView.setTextOrHide(viewModel.addCardText)
        binding.hintTextView.setTextOrHide(viewModel.hint)
        binding.hintTextView.setLinkClickListener { presenter.onUrlClicked(it) }
        binding.errorView.setTextOrHide(viewModel.errorText)
        // A null or blank informer hides the container as well, so no empty warning box remains.
        binding.warningContainer.visibility = if (viewModel.informer.isNullOrBlank()) View.GONE else View.VISIBLE
        binding.warningView.setTextOrHide(viewModel.informer)
        addressesAdapter.items = viewModel.addressItems
        if (viewModel.shouldTintIcon)
            ImageViewCompat.setImageTintList(
                binding.iconView,
                ColorStateList.valueOf(ContextCompat.getColor(requireContext(), ColorIds.iconTint))
            )
        else
            ImageViewCompat.setImageTintList(binding.iconView, null)

        if (viewModel.shouldAddBottomPadding) {
            // Keeps the left, top and right padding and sets only the bottom one; view is null if
            // called when no view exists.
            view?.let { it.setPadding(it.paddingLeft, it.paddingTop, it.paddingRight, it.viewDpToPx(PADDING_DP)) }
        }
    }

    override fun openAddCardScreen() {
        val fragment = BankCardBindingFlowFragment.newInstance(
            BankCardBindingFlowType.FORM_CARD_BINDING,
            callback = { presenter.onBankCardBindingResult(it) }
        )
        // The cast throws if the host activity is not a FragmentHostActivity, so this screen can
        // only be opened inside one. The card screen goes over the form, which stays underneath.
        val activity = requireActivity() as FragmentHostActivity
        activity.addFragment(fragment)
    }

    override fun openTopUpBalance() {
        val intent = Intent(requireContext(), TopUpBalanceActivity::class.java)
        // The top-up screen opens as a separate activity.
        requireContext().startActivity(intent)
    }

    override fun onPaymentMethodSelected(paymentMethod: PaymentType, bankCardId: Int?) {
        presenter.onPaymentTypeSelected(paymentMethod, bankCardId)
    }

    override fun onCancelled() {
        // Cancelling the picker is handled the same way as tapping the add-card text.
        presenter.onAddBankCardClicked()
    }

    override fun openUrl(url: String) {
        // The system chooses which app handles the URL.
        startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url)))
    }

    override fun showPaymentMethodSelect(
        paymentTypes: List<PaymentType>,
        selectedPaymentType: PaymentType?,
        selectedBankCardId: Int?,
        orderPaymentProvider: OrderPaymentProvider?
    ) {
        // This fragment is passed as the listener, so the choice returns through
        // onPaymentMethodSelected or onCancelled.
        PaymentMethodSelectFragment.newInstance(
            this,
            "PaymentMethodSelectFragment",
            paymentTypes,
            selectedPaymentType,
            selectedBankCardId,
            orderPaymentProvider
        )
    }
}
