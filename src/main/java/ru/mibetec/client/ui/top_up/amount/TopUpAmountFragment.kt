/*
 * Shows the top-up amount entry screen and passes every user action (continue, back, text edits)
 * to the presenter, which controls what is shown through the view methods below. The presenter
 * comes from presenterProvider through moxyPresenter, so Moxy owns its lifetime, not this
 * fragment. Typed text goes through CurrencyTextWatcher, which hands over a parsed amount. Text
 * set while the field's isSettingText flag is on is not forwarded, which keeps setUserInput calls
 * from the presenter from coming back as edits. Each time the screen resumes, the field takes
 * focus and the keyboard opens.
 */
package ru.mibetec.client.ui.top_up.amount

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.res.ResourcesCompat
import currency.CurrencyTextWatcher
import javax.inject.Inject
import moxy.ktx.moxyPresenter
import ru.mibetec.base.formatter.currency.local.CurrencyFormatUtils
import ru.mibetec.base.ui.base.BaseMoxyFragment
import ru.mibetec.base.ui.snackbar.SnackbarPlus
import ru.mibetec.base.utils.hideKeyboardOnLayout
import ru.mibetec.base.utils.showKeyboardOnLayout
import ru.mibetec.base.utils.viewBinding
import ru.mibetec.client.ui.top_up.TopUpDrawableIds
import ru.mibetec.client.ui.top_up.databinding.FragmentTopUpAmountBinding

class TopUpAmountFragment : BaseMoxyFragment<TopUpAmountPresenter>(), TopUpAmountView {
    companion object {
        fun createFragment(): TopUpAmountFragment {
            return TopUpAmountFragment()
        }
    }

    /**
     * onCreateView returns this binding's root, so the whole layout comes from this inflated
     * binding.
     */
    private val binding by viewBinding(FragmentTopUpAmountBinding::inflate)

    /**
     * Must be injected before onViewCreated runs, because the text watcher is built there with it.
     * An unset lateinit would throw when it is read.
     */
    @Inject
    lateinit var currencyFormatUtils: CurrencyFormatUtils

    override val presenter: TopUpAmountPresenter by moxyPresenter {
        presenterProvider.get()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.continueButton.setOnClickListener {
            presenter.onContinue()
        }

        binding.backButton.setOnClickListener {
            presenter.goBack()
        }

        // The callback gets an already parsed amount. The isSettingText check drops changes made
        // by setText, so only real typing reaches onAmountChanged.
        binding.topUpBalanceEditText.addTextChangedListener(CurrencyTextWatcher(currencyFormatUtils) { amount ->
            if (!binding.topUpBalanceEditText.isSettingText) {
                presenter.onAmountChanged(amount)
            }
        })
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return binding.root
    }

    override fun onResume() {
        super.onResume()
        // Focus comes first so that the keyboard opens for this field.
        binding.topUpBalanceEditText.requestFocus()
        showKeyboard()
    }

    override fun setTitle(text: String) {
        binding.titleTextView.text = text
    }

    override fun setSubtitle(text: String) {
        binding.subtitleTextView.text = text
    }

    override fun setUserInput(text: String) {
        binding.topUpBalanceEditText.setText(text)
        // After text is replaced, the cursor goes to the end so that further typing appends to the
        // shown amount.
        binding.topUpBalanceEditText.moveCursorToEnd()
    }

    override fun showFab() {
        // Card icon with no progress. The presenter calls this when an amount exists and after a
        // request ends.
        binding.continueIconImageView.setImageDrawable(ResourcesCompat.getDrawable(resources, TopUpDrawableIds.cardIcon, null))
        binding.progressView.visibility = View.GONE
    }

    override fun disableFab() {
        // Bank icon with the progress view shown. The presenter calls this when a top-up request
        // starts loading.
        binding.continueIconImageView.setImageDrawable(ResourcesCompat.getDrawable(resources, TopUpDrawableIds.bankIcon, null))
        binding.progressView.visibility = View.VISIBLE
    }

    override fun enableFab() {
        // Wallet icon with no progress. The presenter calls this when the amount is null or the
        // input shows an error.
        binding.continueIconImageView.setImageDrawable(ResourcesCompat.getDrawable(resources, TopUpDrawableIds.walletIcon, null))
        binding.progressView.visibility = View.GONE
    }

    override fun hideKeyboard() {
        requireContext().hideKeyboardOnLayout(binding.topUpBalanceEditText)
    }

    fun showKeyboard() {
        requireContext().showKeyboardOnLayout(binding.topUpBalanceEditText)
    }

    override fun showErrorMessage(text: String) {
        SnackbarPlus.createOnViewWithLayout(binding.bodyConstraintLayout, SnackbarPlus.Style.ERROR, text).show()
    }

    override fun exit() {
        // Hands off to the activity's back handling. If the fragment is detached, activity is null
        // and nothing happens.
        activity?.onBackPressed()
    }

    override fun showInputError(errorText: String) {
        binding.topUpBalanceInputLayout.error = errorText
    }

    override fun clearInputError() {
        binding.topUpBalanceInputLayout.error = null
        // Besides clearing the text, this turns error display off on the layout.
        binding.topUpBalanceInputLayout.isErrorEnabled = false
    }
}
