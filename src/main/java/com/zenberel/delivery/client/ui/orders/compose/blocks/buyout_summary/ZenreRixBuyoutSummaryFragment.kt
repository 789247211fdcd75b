/*
 * Fragment for the buyout summary block of the order form. The presenter pushes labels, formatted
 * amounts, the back payment details and their error into the layout. Every edit of the details
 * field goes back to the presenter, which writes it into the form. The field is then set again
 * only when its text actually differs, which stops the field and the form from echoing edits back
 * and forth.
 */
package com.zenberel.delivery.client.ui.orders.compose.blocks.buyout_summary

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.text.Editable
import android.text.TextWatcher
import com.zenberel.delivery.client.databinding.ComposeOrderBuyoutSummaryFragmentBinding
import com.zenberel.delivery.client.ui.orders.compose.blocks.ZenreRixBlock
import com.zenberel.delivery.client.ui.orders.compose.blocks.ZenreRixBlockFragment
import javax.inject.Provider
import moxy.ktx.moxyPresenter
import ru.mibetec.base.utils.setTextOrHide
import ru.mibetec.base.utils.setVisible
import ru.mibetec.base.utils.viewBinding

/**
 * Shows the buyout, taking and back payment amounts of the order; a row whose amount is empty is
 * hidden. The back payment details are typed here.
 */
class ZenreRixBuyoutSummaryFragment : ZenreRixBlockFragment<ZenreRixBlock.BuyoutSummary>(), BuyoutSummaryView {

    companion object {
        /**
         * The block travels in the fragment arguments built by createArguments, so a recreated
         * fragment gets the same block.
         */
        fun newInstance(block: ZenreRixBlock.BuyoutSummary): ZenreRixBuyoutSummaryFragment {
            return ZenreRixBuyoutSummaryFragment().apply {
                arguments = ZenreRixBlockFragment.createArguments(block)
            }
        }
    }

    /**
     * This must be assigned before the presenter is first used, because the moxyPresenter delegate
     * obtains its instance from this provider.
     */
    lateinit var presenterProvider: Provider<ZenreRixBuyoutSummaryPresenter>

    /**
     * moxyPresenter creates the presenter lazily through the provider and keeps it across view
     * recreation, so state held by the presenter outlives the layout.
     */
    private val presenter by moxyPresenter {
        presenterProvider.get()
    }

    private val binding by viewBinding(ComposeOrderBuyoutSummaryFragmentBinding::inflate)

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View = binding.root

    /**
     * The listener reports the full field text after every change, and a null Editable is sent as
     * "". Each text the presenter sets also triggers this listener; the equality checks here and
     * in the presenter end that loop after one round.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.backpaymentInfo.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) = Unit
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) = Unit
            override fun afterTextChanged(s: Editable?) {
                presenter.onBackPaymentInfoChanged(s?.toString().orEmpty())
            }
        })
    }

    /**
     * An empty amount hides the whole row; the view model produces empty text for a missing or
     * zero amount.
     */
    override fun showBuyoutAmount(amount: CharSequence) {
        binding.buyoutAmount.text = amount
        binding.buyoutRow.setVisible(amount.isNotEmpty())
    }

    override fun setBuyoutLabel(label: String) {
        binding.buyoutLabel.text = label
    }

    override fun showTakingAmount(amount: CharSequence) {
        binding.takingAmount.text = amount
        binding.takingRow.setVisible(amount.isNotEmpty())
    }

    override fun setTakingLabel(label: String) {
        binding.takingLabel.text = label
    }

    override fun showBackPaymentAmount(text: CharSequence) {
        binding.backpaymentAmount.text = text
        binding.backpaymentRow.setVisible(text.isNotEmpty())
    }

    override fun setBackpaymentLabel(label: String) {
        binding.backpaymentLabel.text = label
    }

    override fun setDetailsHint(hint: String) {
        binding.backpaymentInfo.hint = hint
    }

    /** Only a text that differs from the field is set, so typing keeps the cursor in place. */
    override fun showBackPaymentInfo(text: CharSequence) {
        if (binding.backpaymentInfo.text.toString() != text.toString()) {
            binding.backpaymentInfo.setText(text)
        }
    }

    /**
     * Empty text is turned into null before setTextOrHide, so "" and no error are handled the same
     * way.
     */
    override fun showBackPaymentInfoError(text: CharSequence) {
        binding.backpaymentInfoError.setTextOrHide(text.takeIf { it.isNotEmpty() })
    }
}
