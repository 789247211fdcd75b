/*
 * Shows a code-entry screen for the phone number given in the fragment's arguments and passes user
 * events to a presenter, which drives the screen back through the view methods below. The
 * presenter is attached in onResume and detached in onPause, so its callbacks reach the fragment
 * only while it is resumed. Dagger injection in onAttach must come before any use of strings or
 * presenter. The last FAB state stored by setFabButtonState decides whether a tap on the progress
 * container counts. Results leave through the host activity, which must be a
 * PhoneNumberValidationActivity, or through a card-binding flow opened in a FragmentHostActivity.
 */
package com.zenberel.delivery.client.ui.phone_number_validation

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.zenberel.delivery.client.ui.BaseFragment
import com.zenberel.delivery.client.ui.FragmentHostActivity
import com.zenberel.delivery.client.ui.registration.presentation.registration_step.FabButtonState
import com.zenberel.utils.KeyboardUtils
import dagger.android.support.AndroidSupportInjection
import databinding.PhoneNumberValidationFragmentBinding
import localization.StringProvider
import app.resources.DrawableIds
import app.resources.StringResIds
import ru.mibetec.base.ui.snackbar.SnackbarPlus
import ru.mibetec.base.utils.viewBinding
import ru.mibetec.client.ui.bank_card_binding.BankCardBindingFlowFragment
import ru.mibetec.client.ui.bank_card_binding.BankCardBindingFlowType

class PhoneNumberValidationFragment : BaseFragment(), PhoneNumberValidationView {

    lateinit var strings: StringProvider
    lateinit var presenter: PhoneNumberValidationMvpView
    private lateinit var currentFabButtonState: FabButtonState // last state set by the presenter; the FAB only reacts when ACTIVE
    /**
     * Read once, on first access, from the arguments bundle; requireArguments throws if the
     * fragment was not built through newInstance. The presenter factory reads this value while it
     * builds the presenter.
     */
    val phoneNumber: String by lazy { requireArguments().getString(ARG_PHONE_NUMBER, null) }
    val shouldAddCard: Boolean by lazy { requireArguments().getBoolean(ARG_SHOULD_ADD_CARD, false) }

    private val binding by viewBinding(PhoneNumberValidationFragmentBinding::inflate)

    companion object {

        private const val ARG_PHONE_NUMBER = "phone_number"
        private const val ARG_SHOULD_ADD_CARD = "should_add_card"
        private const val GONE = 8

        // Both values go into the arguments bundle rather than into fields, so the framework
        // restores them when it recreates the fragment.
        fun newInstance(phoneNumber: String, shouldAddCard: Boolean): PhoneNumberValidationFragment {
            val fragment = PhoneNumberValidationFragment()

            val args = Bundle().apply {
                putString(ARG_PHONE_NUMBER, phoneNumber)
                putBoolean(ARG_SHOULD_ADD_CARD, shouldAddCard)
            }
            fragment.arguments = args

            return fragment
        }
    }

    override fun onAttach(context: Context) {
        // Fills the lateinit strings and presenter fields; onViewCreated and onResume dereference
        // them, and would throw if injection had not happened yet.
        AndroidSupportInjection.inject(this)
        super.onAttach(context)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return binding.root
    }

    override fun onPause() {
        super.onPause()
        // Detaching first means the presenter stops calling back into the fragment while it is
        // paused.
        presenter.detachView()
        KeyboardUtils.hideKeyboard(binding.codeView)
    }

    override fun onResume() {
        super.onResume()
        // Pairs with detachView in onPause; every resume re-attaches the presenter, then focuses
        // the code field and opens the keyboard.
        presenter.attachView(this)
        binding.codeView.requestFocus()
        KeyboardUtils.showKeyboard(binding.codeView)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.timerText.text = strings.getString(StringResIds.codeValidationTitle)
        binding.messageText.text = strings.getString(StringResIds.codeValidationMessage)

        binding.resendText.setOnClickListener {
            presenter.onBackPressed()
        }

        // Each input event from the code view hands the entered code to presenter.showPhoneNumber.
        binding.codeView.inputListener = { code ->
            presenter.showPhoneNumber(code)
        }

        binding.backButton.setOnClickListener {
            baseActivity.onBackPressed()
        }

        // A tap counts only when the last state was ACTIVE. Because currentFabButtonState is
        // lateinit, a tap before the first setFabButtonState call throws.
        binding.progressContainer.setOnClickListener {
            if (currentFabButtonState == FabButtonState.ACTIVE) {
                presenter.showLoading()
            }
        }
    }

    override val screenName = "verify_code_screen"

    override fun onPhoneNumberValidated(phoneNumber: String, shouldAddCard: Boolean) {
        (baseActivity as PhoneNumberValidationActivity).finishWithPhoneNumber(phoneNumber, shouldAddCard)
    }

    /**
     * The binding result is passed back to the presenter through the callback; the host must be a
     * FragmentHostActivity.
     */
    override fun openCardBinding() {
        // Opens the flow with the ANONYMOUS_ORDER type; whatever result the flow reports is handed
        // to presenter.setPresenter.
        val paymentBindingFlowFragment = BankCardBindingFlowFragment.newInstance(BankCardBindingFlowType.ANONYMOUS_ORDER) { bankCardBindingResult ->
            presenter.setPresenter(bankCardBindingResult)
        }
        (requireActivity() as FragmentHostActivity).showFragment(paymentBindingFlowFragment)
    }

    override fun setSubtitle(text: String) {
        binding.messageText.text = text
    }

    /**
     * Unlike setSubtitle, which replaces the message text, this shows a transient error snackbar
     * over the fragment's view.
     */
    override fun showError(text: String) {
        val style = SnackbarPlus.Style.ERROR
        SnackbarPlus.createOnViewWithLayout(requireView(), style, text).show()
    }

    override fun showMessage(text: String) {
        val style = SnackbarPlus.Style.SUCCESS
        SnackbarPlus.createOnViewWithLayout(requireView(), style, text).show()
    }

    /**
     * Shows the error on the code field and vibrates; hideCodeError removes it and disables the error
     * slot.
     */
    override fun showCodeError(errorText: String) {
        binding.codeInputLayout.error = errorText
        baseActivity.vibrate()
    }

    /**
     * The enabled flag is passed unchanged to the host activity, which finishes with a payment
     * error.
     */
    override fun showCardBindingError(enabled: Boolean) {
        (baseActivity as PhoneNumberValidationActivity).finishWithPaymentError(enabled)
    }

    override fun hideKeyboard() {
        baseActivity.hideKeyboard()
    }

    override fun hideCodeError() {
        binding.codeInputLayout.error = null
        binding.codeInputLayout.isErrorEnabled = false
    }

    override fun setCodeLength(codeLength: Int) {
        binding.codeView.codeLength = codeLength
    }

    override fun setCode(code: String) {
        binding.codeView.code = code
    }

    override fun setResendCodeText(text: String, textColor: Int) {
        binding.resendText.text = text
        // textColor is a color resource id, resolved through resources.getColor before it is
        // applied.
        binding.resendText.setTextColor(resources.getColor(textColor))
    }

    override fun setFabButtonState(state: FabButtonState) {
        // The state is stored before the icon changes, so the progress-container click handler
        // sees the new state. Of the three states, only LOADING shows the progress bar.
        currentFabButtonState = state
        when (state) {
            FabButtonState.ACTIVE -> {
                binding.iconView.setImageDrawable(resources.getDrawable(DrawableIds.fabIconActive))
                binding.progressBar.visibility = GONE
            }
            FabButtonState.INACTIVE -> {
                binding.iconView.setImageDrawable(resources.getDrawable(DrawableIds.fabIconInactive))
                binding.progressBar.visibility = GONE
            }
            FabButtonState.LOADING -> {
                binding.iconView.setImageDrawable(resources.getDrawable(DrawableIds.fabIconLoading))
                binding.progressBar.visibility = View.VISIBLE
            }
        }
    }

}
