/*
 * Shows the card-binding explanation text with a proceed button that stays hidden behind a
 * progress bar until the presenter calls showButton. The back button and the system back press
 * both go to the presenter's onBackClicked, while the proceed button goes to onProceedClicked. The
 * presenter fills in both texts and hides the keyboard through the view interface.
 */
package ru.mibetec.client.ui.bank_card_binding.explanation

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import moxy.ktx.moxyPresenter
import ru.mibetec.base.ui.base.BaseMoxyFragment
import ru.mibetec.base.utils.gone
import ru.mibetec.base.utils.show
import ru.mibetec.base.utils.viewBinding
import ru.mibetec.client.ui.bank_card_binding.databinding.FragmentBankCardBindingExplanationBinding

class BankCardBindingExplanationFragment : BaseMoxyFragment<BankCardBindingExplanationPresenter>(),
    BankCardBindingExplanationView {

    companion object {
        fun create() = BankCardBindingExplanationFragment()
    }

    /**
     * Moxy keeps this presenter across fragment recreation, and presenterProvider supplies the
     * instance the first time.
     */
    override val presenter: BankCardBindingExplanationPresenter by moxyPresenter { presenterProvider.get() }

    val binding by viewBinding(FragmentBankCardBindingExplanationBinding::inflate)

    private fun onBackClick(view: View) {
        presenter.onBackClicked()
    }

    private fun onProceedClick(view: View) {
        presenter.onProceedClicked()
    }

    override fun showButton() {
        binding.progressBar.gone()
        binding.proceedButton.show()
    }

    override fun setText(text: String) {
        binding.textView.text = text
    }

    override fun setButtonText(text: String) {
        binding.proceedButton.text = text
    }

    /**
     * Uses requireView, so it throws IllegalStateException if it is called while the fragment has
     * no view.
     */
    override fun hideKeyboard() {
        val imm =
            requireContext().getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        imm.hideSoftInputFromWindow(requireView().windowToken, 0)
    }

    /**
     * Always reports the press as handled and leaves navigation to the presenter's back logic.
     */
    override fun onBackPressed(): Boolean {
        presenter.onBackClicked()
        return true
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View = binding.root

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.backButton.setOnClickListener { onBackClick(it) }
        binding.proceedButton.setOnClickListener { onProceedClick(it) }
    }
}
