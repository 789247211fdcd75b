/*
 * Shows the SMS code step of restoring a person's account as a passive Moxy view. It reads the
 * phone number from its arguments and forwards toolbar, back, code input, resend and continue
 * events to the presenter. It then applies the presenter's SmsCodeView commands to the bound
 * widgets. The presenter holds the state and decides each transition, while this class swaps
 * texts, colors, backgrounds and progress indicators, shows snackbars and raises the keyboard.
 */
package com.zenberel.delivery.client.login_ui.restore.person.sms_code

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat

import com.zenberel.delivery.client.databinding.FragmentSmsCodePromptBinding
import com.zenberel.delivery.client.ui.BaseActivity
import com.zenberel.utils.KeyboardUtils

import app.phone.BasePhoneMask

import resources.ColorIds
import app.resources.DrawableIds

import moxy.ktx.moxyPresenter

import ru.mibetec.base.ui.base.BaseMoxyFragment
import ru.mibetec.base.ui.snackbar.SnackbarPlus
import ru.mibetec.base.utils.viewBinding
import ru.mibetec.base.utils.show
import ru.mibetec.base.utils.gone

class SmsCodePromptFragment : BaseMoxyFragment<SmsCodePromptPresenter>(), SmsCodeView {

    companion object {
        /**
         * Stores the number under "phone", the same key the phone getter reads back.
         */
        fun newInstance(phone: String): SmsCodePromptFragment {
            val fragment = SmsCodePromptFragment()
            val bundle = Bundle()
            bundle.putString("phone", phone)
            fragment.arguments = bundle
            return fragment
        }
    }

    lateinit var phoneFormatUtils: BasePhoneMask

    /**
     * The moxyPresenter delegate gets the presenter from presenterProvider and scopes it through
     * Moxy, so it outlives a configuration change.
     */
    override val presenter: SmsCodePromptPresenter by moxyPresenter { presenterProvider.get() }

    private val binding by viewBinding(FragmentSmsCodePromptBinding::inflate)

    /**
     * Throws when the fragment has no arguments or no "phone" entry, so instances must come from
     * newInstance.
     */
    val phone: String
        get() = requireArguments().getString("phone")!!

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): ConstraintLayout {
        // The layout is inflated by the viewBinding delegate, and its root is returned as the
        // fragment view.
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.toolbar.navigationIcon = ContextCompat.getDrawable(requireContext(), DrawableIds.back)
        // The toolbar arrow and the system back press both end in presenter.goBack.
        binding.toolbar.setNavigationOnClickListener { presenter.goBack() }
        // Every change to the entered code goes to the presenter, which may submit it at once when
        // it reaches full length.
        binding.codeView.inputListener = { presenter.onCodeChanged(it) }
        // Taps on the resend text always reach the presenter, which ignores them while its
        // countdown runs.
        binding.messageView.setOnClickListener { presenter.resendCode() }
        binding.fabContainer.setOnClickListener { presenter.onContinueClicked() }
    }

    override fun onResume() {
        super.onResume()

        // Runs on every resume, so the keyboard comes back after the app returns from the
        // background.
        binding.codeView.requestFocus()
        KeyboardUtils.showKeyboard(binding.codeView)
    }

    override fun onBackPressed(): Boolean {
        presenter.goBack()
        // Reports the back press as handled, so the presenter decides what happens next.
        return true
    }

    override fun showLoading() {
        // While loading, the fab's icon and progress bar trade places and the container stays in
        // its place.
        binding.fabImageView.gone()
        binding.fabProgressBar.show()
    }

    override fun hideLoading() {
        binding.fabImageView.show()
        binding.fabProgressBar.gone()
    }

    override fun setTitle(text: String) {
        binding.titleView.text = text
    }

    override fun setSubtitle(text: String) {
        binding.hintView.text = text
    }

    override fun setTargetCodeLength(length: Int) {
        // The presenter compares the entered length against the same configured value to decide
        // when to submit.
        binding.codeView.codeLength = length
    }

    override fun clearCode() {
        binding.codeView.code = ""
    }

    override fun clearInputError() {
        binding.codeInputLayout.error = null
        // Turns the error off as well as clearing its text, so no empty error line remains under
        // the field.
        binding.codeInputLayout.isErrorEnabled = false
    }

    override fun showInputError(message: String) {
        // The cast throws if the host activity is not a BaseActivity.
        binding.codeInputLayout.error = message
        (activity as BaseActivity).vibrate()
    }

    override fun showErrorMessage(text: String) {
        SnackbarPlus.makeFromView(requireView(), SnackbarPlus.Style.ERROR, text).show()
    }

    override fun setResendText(text: String) {
        binding.messageView.text = text
    }

    override fun showResendActive() {
        // Active and inactive only change the text color; whether a tap resends is decided by the
        // presenter.
        binding.messageView.setTextColor(ResourcesCompat.getColor(resources, ColorIds.resendTextActive, null))
    }

    override fun hideResendActive() {
        binding.messageView.setTextColor(ResourcesCompat.getColor(resources, ColorIds.resendTextInactive, null))
    }

    override fun activateSubmit() {
        // Only the background changes; the click listener stays attached, and the presenter
        // ignores taps it should not act on.
        binding.fabContainer.setBackgroundResource(DrawableIds.submitActiveBackground)
    }

    override fun deactivateSubmit() {
        binding.fabContainer.setBackgroundResource(DrawableIds.submitInactiveBackground)
    }
}
