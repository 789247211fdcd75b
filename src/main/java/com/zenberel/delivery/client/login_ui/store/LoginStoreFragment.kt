/*
 * Renders the store login screen and forwards the user's clicks and edits to LoginStorePresenter,
 * which sends hints, text, button state, messages and loading state back through the
 * LoginStoreView methods. Listeners are attached in onViewCreated. The button toggles password
 * visibility, the title requests password recovery, the frame submits, and the two text fields
 * report email and password edits. The fragment keeps no login state of its own and only applies
 * what the presenter tells it.
 */
package com.zenberel.delivery.client.login_ui.store

import android.os.Bundle
import android.text.InputType
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import com.zenberel.delivery.client.databinding.FragmentLoginStoreBinding
import com.zenberel.utils.KeyboardUtils
import moxy.ktx.moxyPresenter
import app.resources.DrawableIds
import ru.mibetec.base.ui.base.BaseMoxyFragment
import ru.mibetec.base.ui.snackbar.SnackbarPlus
import ru.mibetec.base.utils.gone
import ru.mibetec.base.utils.show
import ru.mibetec.base.utils.viewBinding

class LoginStoreFragment : BaseMoxyFragment<LoginStorePresenter>(), LoginStoreView {
    private val binding by viewBinding(FragmentLoginStoreBinding::inflate)

    override val presenter: LoginStorePresenter by moxyPresenter { presenterProvider.get() }

    /**
     * Returns the binding's root; the ConstraintLayout return type is allowed because Kotlin
     * accepts a covariant override of the View return.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): ConstraintLayout {
        return binding.root
    }

    override fun setEmailHint(text: String) {
        binding.inputLayout.hint = text
    }

    override fun setEmail(email: String) {
        binding.inputLayout.editText?.setText(email)
        // Moves the caret to the end of the inserted address, so further typing continues after it
        // rather than at the start.
        binding.inputLayout.editText?.setSelection(email.length)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.button.setOnClickListener { presenter.onTogglePasswordClick() }
        binding.title.setOnClickListener { presenter.forgotPasswordClick() }
        binding.textField.onTextChangedByUser = { presenter.onPasswordChanged(it) }
        binding.frame.setOnClickListener { presenter.submitClick() }
        binding.editText.onTextChangedByUser = { presenter.onEmailChanged(it) }
        KeyboardUtils.showKeyboard(binding.editText)
        binding.textField.tag = "passwordEditTextStore"
    }

    override fun onResume() {
        super.onResume()
        // Posting delays the focus and keyboard request until the view is attached. This runs
        // again on every resume, unlike the single call in onViewCreated.
        binding.editText.post {
            binding.editText.requestFocus()
            KeyboardUtils.showKeyboard(binding.editText)
        }
    }

    override fun showErrorMessage(text: String) {
        SnackbarPlus.make(requireActivity(), SnackbarPlus.Style.ERROR, text).show()
    }

    override fun showSuccessMessage(text: String) {
        SnackbarPlus.make(requireActivity(), SnackbarPlus.Style.SUCCESS, text).show()
    }

    override fun setPasswordHint(text: String) {
        binding.secondInputLayout.hint = text
    }

    override fun setForgotPasswordText(text: String) {
        binding.title.text = text
    }

    /**
     * Only swaps the background drawable. The frame keeps its click listener, so the guards in the
     * presenter's submitClick are what stop an invalid submit.
     */
    override fun disableSubmitButton() {
        binding.frame.setBackgroundResource(DrawableIds.submitDisabledBackground)
    }

    override fun enableSubmitButton() {
        binding.frame.setBackgroundResource(DrawableIds.submitEnabledBackground)
    }

    override fun setPasswordVisible(visible: Boolean) {
        // Changing inputType can reset the selection, so the caret is captured first and restored
        // afterwards. This keeps it in place when switching between masked and visible text.
        val cursorPosition = binding.textField.selectionEnd
        if (visible) {
            binding.textField.inputType =
                InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD
            binding.button.setImageResource(DrawableIds.passwordShownIcon)
        } else {
            binding.textField.inputType =
                InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_PASSWORD
            binding.button.setImageResource(DrawableIds.passwordHiddenIcon)
        }
        binding.textField.setSelection(cursorPosition)
    }

    /**
     * Hides the submit icon and shows the progress bar in its place; hideLoading reverses the
     * swap.
     */
    override fun showLoading() {
        binding.fabImageView.gone()
        binding.fabProgressBar.show()
    }

    override fun hideLoading() {
        binding.fabImageView.show()
        binding.fabProgressBar.gone()
    }

    companion object {
        fun newInstance() = LoginStoreFragment()
    }
}
