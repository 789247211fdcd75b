/*
 * Shows the phone-and-password login form and passes every user action to LoginPersonPresenter.
 * The presenter holds the form state and calls back through LoginPersonView to set hints, switch
 * password visibility, restyle the submit control, and show loading or snackbars. Phone input goes
 * through the attached phone formatter, which reports the normalized text and whether the number
 * is complete. Password input comes from the text field's user-change callback. phoneFormatUtils
 * must be assigned before onViewCreated runs, because it attaches the formatter there.
 */
package com.zenberel.delivery.client.login_ui.person

import android.os.Bundle
import android.text.InputType
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import app.phone.BasePhoneMask
import app.resources.DrawableIds
import com.zenberel.delivery.client.databinding.FragmentLoginPersonBinding
import com.zenberel.utils.KeyboardUtils
import moxy.ktx.moxyPresenter
import ru.mibetec.base.formatter.phone.local.PhoneTextListener
import ru.mibetec.base.formatter.phone.local.attachPhoneFormatter
import ru.mibetec.base.ui.base.BaseMoxyFragment
import ru.mibetec.base.ui.snackbar.SnackbarPlus
import ru.mibetec.base.utils.gone
import ru.mibetec.base.utils.show
import ru.mibetec.base.utils.viewBinding

class LoginPersonFragment :
    BaseMoxyFragment<LoginPersonPresenter>(),
    LoginPersonView {
    /**
     * The presenter comes from presenterProvider and is kept by Moxy, so it can outlive a
     * recreation of this view.
     */
    override val presenter: LoginPersonPresenter by moxyPresenter { presenterProvider.get() }

    lateinit var phoneFormatUtils: BasePhoneMask

    private val binding by viewBinding(FragmentLoginPersonBinding::inflate)

    /**
     * Only the normalized number and the completeness flag reach the presenter; the formatted
     * display string is not passed on.
     */
    private val phoneTextListener = object : PhoneTextListener {
        override fun onTextChanged(complete: Boolean, normalized: String, formatted: String) {
            presenter.onPhoneChanged(normalized, complete)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): ConstraintLayout = binding.root

    override fun onResume() {
        super.onResume()

        // Focus and the keyboard request run in a posted task, so they happen after the current
        // resume work, once the field can take focus.
        binding.phoneEditText.post {
            focusPhoneField()
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // closeButton acts as the password-visibility toggle, labelView as the forgot-password
        // link, and progressFrame as the submit control.
        binding.closeButton.setOnClickListener(::onPasswordToggleClick)
        binding.labelView.setOnClickListener(::onForgotPasswordClick)
        binding.textField.onTextChangedByUser = {
            presenter.onPasswordChanged(it)
        }
        binding.progressFrame.setOnClickListener(::onSubmitClick)

        val phoneEditText = binding.phoneEditText
        phoneFormatUtils.attachPhoneFormatter(
            phoneEditText,
            listener = phoneTextListener
        )

        binding.textField.tag = "passwordEditTextPerson"
    }

    override fun showError(text: String) {
        SnackbarPlus.make(requireActivity(), SnackbarPlus.Style.ERROR, text).show()
    }

    override fun showSuccess(text: String) {
        SnackbarPlus.make(requireActivity(), SnackbarPlus.Style.SUCCESS, text).show()
    }

    override fun showLoading() {
        binding.fabImageView.gone()
        binding.fabProgressBar.show()
    }

    override fun hideLoading() {
        binding.fabImageView.show()
        binding.fabProgressBar.gone()
    }

    override fun setPhoneHint(text: String) {
        binding.secondInputLayout.hint = text
    }

    override fun setPasswordHint(text: String) {
        binding.inputLayout.hint = text
    }

    override fun setForgotPasswordText(text: String) {
        binding.labelView.text = text
    }

    override fun setPhone(phone: String) {
        // Writes into the edit text of secondInputLayout and does nothing if that layout has none,
        // then moves the cursor to the end of the new text.
        val editText = binding.secondInputLayout.editText ?: return
        editText.setText(phone)
        editText.setSelection(editText.length())
    }

    override fun setPasswordVisible(visible: Boolean) {
        // The cursor position is saved before the input type changes and restored afterwards, so
        // switching visibility keeps the caret where it was.
        val cursorPosition = binding.textField.selectionEnd

        if (visible) {
            binding.textField.inputType = InputType.TYPE_CLASS_TEXT or
                InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD
            binding.closeButton.setImageResource(DrawableIds.passwordVisibleIcon)
        } else {
            binding.textField.inputType = InputType.TYPE_CLASS_TEXT or
                InputType.TYPE_TEXT_VARIATION_PASSWORD
            binding.closeButton.setImageResource(DrawableIds.passwordHiddenIcon)
        }

        binding.textField.setSelection(cursorPosition)
    }

    /**
     * Enabling and disabling only swap the background; the frame stays clickable, so the check in
     * the presenter's onSubmitClick is what blocks early submits.
     */
    override fun enableSubmit() {
        binding.progressFrame.setBackgroundResource(DrawableIds.submitEnabledBackground)
    }

    override fun disableSubmit() {
        binding.progressFrame.setBackgroundResource(DrawableIds.submitDisabledBackground)
    }

    private fun focusPhoneField() {
        with(binding) {
            phoneEditText.requestFocus()
            KeyboardUtils.showKeyboard(phoneEditText)
        }
    }

    private fun onPasswordToggleClick(view: View) {
        presenter.togglePasswordVisibility()
    }

    private fun onForgotPasswordClick(view: View) {
        presenter.onForgotPasswordClick()
    }

    private fun onSubmitClick(view: View) {
        presenter.onSubmitClick()
    }

    companion object {
        fun newInstance() = LoginPersonFragment()
    }
}
