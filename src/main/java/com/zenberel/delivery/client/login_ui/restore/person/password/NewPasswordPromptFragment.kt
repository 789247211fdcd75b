/*
 * Shows the new-password step. It forwards user input and clicks to NewPasswordPromptPresenter and
 * draws whatever the presenter asks for through NewPasswordPromptView. Typed text goes to
 * onPasswordTextChanged, and both the toolbar arrow and system back call onBackClicked. The
 * presenter in turn drives the submit frame's valid or invalid background, the loading spinner,
 * the error snackbar and password visibility.
 */
package com.zenberel.delivery.client.login_ui.restore.person.password

import android.os.Bundle
import android.text.InputType
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import app.phone.BasePhoneMask
import com.zenberel.utils.KeyboardUtils
import app.resources.DrawableIds
import app.ui.binding.FragmentNewPasswordPromptBinding
import javax.inject.Inject
import moxy.ktx.moxyPresenter
import ru.mibetec.base.ui.base.BaseMoxyFragment
import ru.mibetec.base.ui.snackbar.SnackbarPlus
import ru.mibetec.base.utils.gone
import ru.mibetec.base.utils.show
import ru.mibetec.base.utils.viewBinding

class NewPasswordPromptFragment : BaseMoxyFragment<NewPasswordPromptPresenter>(), NewPasswordPromptView {
    companion object {
        /**
         * Creates NewPasswordPromptFragment
         * @param phone phone number
         */
        fun newInstance(phone: String): NewPasswordPromptFragment {
            val fragment = NewPasswordPromptFragment()
            val bundle = Bundle()
            bundle.putString("phone", phone)
            fragment.arguments = bundle

            return fragment
        }
    }

    override val presenter: NewPasswordPromptPresenter by moxyPresenter { presenterProvider.get() }
    @Inject lateinit var phoneMask: BasePhoneMask

    private val binding by viewBinding(FragmentNewPasswordPromptBinding::inflate)


    /**
     * Building the fragment without newInstance leaves no argument, and then !! throws.
     */
    val phone: String
        get() = requireArguments().getString("phone")!!

    private fun onBackClick(view: View) {
        presenter.onBackClicked()
    }

    /**
     * The close button's click ends up here and only toggles password visibility.
     */
    private fun onSubmitClick(view: View) {
        presenter.togglePasswordVisibility()
    }

    /**
     * progressFrame clicks end up here, and this is what submits the password.
     */
    private fun onHelpClick(view: View) {
        presenter.onSubmitClicked()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): ConstraintLayout = binding.root

    /**
     * Returning true marks back as handled, leaving the presenter to decide what happens.
     */
    override fun onBackPressed() = true.also {
        presenter.onBackClicked()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.toolbar.navigationIcon = ContextCompat.getDrawable(requireContext(), DrawableIds.backArrow)

        binding.apply {
            toolbar.setNavigationOnClickListener(::onBackClick)
            closeButton.setOnClickListener(::onSubmitClick)
            inputField.onTextChangedByUser = { presenter.onPasswordTextChanged(it) }
            progressFrame.setOnClickListener(::onHelpClick)
        }

        // Focus is requested first so the keyboard opens on this field.
        binding.inputField.requestFocus()
        KeyboardUtils.showKeyboard(binding.inputField)
    }

    override fun clearError() {
        // Nulling the text alone can leave the error row's space, and disabling the error removes
        // it.
        binding.inputLayout.error = null
        binding.inputLayout.isErrorEnabled = false
    }


    /**
     * Helper text goes into titleText, while setTitle writes subtitleText.
     */
    override fun setHelperText(text: String) {
        binding.titleText.text = text
    }

    override fun setTitle(text: String) {
        binding.subtitleText.text = text
    }

    override fun showError(text: String) {
        // Errors appear as a snackbar, not on inputLayout, so clearError does not dismiss them.
        SnackbarPlus.createOnViewWithLayout(requireView(), SnackbarPlus.Style.ERROR, text).show()
    }

    override fun setPasswordVisible(visible: Boolean) {
        // Changing inputType can move the cursor, so the selection end is saved here and restored
        // below.
        val selectionEnd = binding.inputField.selectionEnd
        if (visible) {
            // Both variants combine TYPE_CLASS_TEXT with their password variation flag.
            binding.inputField.inputType = InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD
            binding.closeButton.setImageResource(DrawableIds.passwordVisibleIcon)
        } else {
            binding.inputField.inputType = InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_PASSWORD
            binding.closeButton.setImageResource(DrawableIds.passwordHiddenIcon)
        }
        binding.inputField.setSelection(selectionEnd)
    }

    override fun showFieldValid() {
        binding.progressFrame.setBackgroundResource(DrawableIds.validFabBackground)
    }

    override fun showFieldInvalid() {
        binding.progressFrame.setBackgroundResource(DrawableIds.invalidFabBackground)
    }

    override fun showLoading() {
        // The FAB icon and spinner swap visibility, and hideLoading reverses exactly this.
        binding.fabImageView.gone()
        binding.fabProgressBar.show()
    }

    override fun hideLoading() {
        binding.fabImageView.show()
        binding.fabProgressBar.gone()
    }
}
