/*
 * Shows the insurance block of the order form: an amount field with its hint and error, a
 * conditions text, a zero-insurance warning and an optional bottom padding. The presenter pushes
 * every value in through the setter methods. User edits go back through a currency text watcher to
 * onInsuranceAmountChanged. The presenter answers each edit by rendering the form's new state into
 * the same field, so setInsuranceAmount and the watcher both guard against a value bouncing
 * between them in a loop.
 */
package com.zenberel.delivery.client.ui.orders.compose.blocks.insurance

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RelativeLayout
import app.ui.binding.ZenreRixInsuranceFragmentBinding
import currency.CurrencyTextWatcher
import javax.inject.Provider
import com.zenberel.delivery.client.ui.orders.compose.blocks.ZenreRixBlock
import com.zenberel.delivery.client.ui.orders.compose.blocks.ZenreRixBlockFragment
import moxy.ktx.moxyPresenter
import ru.mibetec.base.formatter.currency.local.CurrencyFormatUtils
import ru.mibetec.base.utils.fadeIn
import ru.mibetec.base.utils.fadeOut
import ru.mibetec.base.utils.gone
import ru.mibetec.base.utils.show
import ru.mibetec.base.utils.viewBinding

class ZenreRixInsuranceFragment : ZenreRixBlockFragment<ZenreRixBlock.Insurance>(),
    ZenreRixInsuranceView {

    /**
     * Moxy creates this from presenterProvider on first access. The lateinit provider must
     * therefore be assigned before then, or the access throws.
     */
    private val presenter by moxyPresenter { presenterProvider.get() }

    private val binding by viewBinding(ZenreRixInsuranceFragmentBinding::inflate)

    lateinit var presenterProvider: Provider<ZenreRixInsurancePresenter>

    /**
     * Must be assigned before onViewCreated, which builds the currency watcher from it.
     */
    lateinit var currencyFormatter: CurrencyFormatUtils

    override fun setInsuranceAmount(amount: String) {
        // Only a string that differs replaces the field content. A render that matches what is
        // already shown leaves the text and the user's cursor untouched.
        if (amount != binding.insuranceEditText.text?.toString()) {
            binding.insuranceEditText.setText(amount)
            binding.insuranceEditText.moveCursorToEnd()
        }
    }

    override fun setAmountError(error: String?) {
        // Null, empty and whitespace-only messages all clear the error, including an error list
        // that joined to an empty string.
        if (error.isNullOrBlank()) {
            binding.insuranceLayout.error = null
            binding.insuranceLayout.isErrorEnabled = false
        } else {
            binding.insuranceLayout.error = error
            binding.insuranceLayout.isErrorEnabled = true
        }
    }

    override fun setHint(text: String) {
        binding.insuranceLayout.hint = text
    }

    override fun setConditionsText(text: String) {
        binding.conditionsTextView.text = text
    }

    override fun setZeroInsuranceWarning(warning: String?) {
        // Null or blank hides the warning. Otherwise the text is set before fading in, so the
        // warning never appears with stale content.
        if (warning.isNullOrBlank()) {
            binding.insuranceWarningLinearLayout.fadeOut()
        } else {
            binding.insuranceWarningTextView.text = warning
            binding.insuranceWarningLinearLayout.fadeIn()
        }
    }

    override fun showBottomPadding() {
        binding.bottomPadding.show()
    }

    override fun hideBottomPadding() {
        binding.bottomPadding.gone()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Returns the root of the binding delegate instead of inflating here; every setter works
        // on that same binding.
        return binding.root
    }

    companion object {
        /**
         * Stores the block in the fragment arguments through the base class helper. The presenter
         * factory later takes the block from the fragment, so fragments should be created through
         * this method.
         */
        fun newInstance(block: ZenreRixBlock.Insurance): ZenreRixInsuranceFragment {
            val formFragment = ZenreRixInsuranceFragment()
            formFragment.arguments = ZenreRixBlockFragment.createArguments(block)
            return formFragment
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val textWatcher =
            CurrencyTextWatcher(currencyFormatter) {
                // Ignore changes made while the field is being updated from the presenter
                if (!binding.insuranceEditText.isSettingText) {
                    presenter.onInsuranceAmountChanged(it)
                }
            }
        // The watcher is attached only once the view exists, and it reports parsed decimal amounts
        // to the presenter.
        binding.insuranceEditText.addTextChangedListener(textWatcher)
        // Finishing input triggers the presenter's analytics step, separately from the
        // per-keystroke amount changes.
        binding.insuranceEditText.onTextInputComplete = { presenter.onInsuranceInputComplete() }
        binding.insuranceEditText.tag = "insurance"
    }
}
