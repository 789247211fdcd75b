/*
 * Shows the registration password step: a masked input field, a visibility toggle and a submit
 * button, all driven by PasswordPresenter through PasswordStepView calls. User edits, toggle taps
 * and submit taps go to the presenter, which answers with calls such as setFabButtonState,
 * setPasswordVisible and showFieldError. The fragment keeps the last button state so that a tap on
 * progressFrame submits only while it is ACTIVE. Injection in onCreate must run before
 * onViewCreated, because onViewCreated reads the injected strings.
 */
package com.zenberel.delivery.client.ui.registration.presentation.registration_step.password

import android.os.Bundle
import android.text.InputType
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import com.zenberel.delivery.client.databinding.RegistrationStepPasswordFragmentBinding
import com.zenberel.delivery.client.ui.BaseActivity
import com.zenberel.delivery.client.ui.registration.presentation.registration_step.FabButtonState
import com.zenberel.utils.KeyboardUtils
import injection.FragmentInjector
import javax.inject.Inject
import localization.StringProvider
import moxy.ktx.moxyPresenter
import app.resources.DrawableIds
import app.resources.StringResIds
import ru.mibetec.base.ui.base.BaseMoxyFragment
import ru.mibetec.base.ui.snackbar.SnackbarPlus
import ru.mibetec.base.utils.TextChangeWatcher
import ru.mibetec.base.utils.viewBinding

class PasswordFragment : BaseMoxyFragment<PasswordPresenter>(), PasswordStepView {

    /**
     * Obtained lazily from presenterProvider through Moxy's delegate, so the same presenter can
     * outlive a recreated fragment instance.
     */
    override val presenter: PasswordPresenter by moxyPresenter { presenterProvider.get() }
    private val binding by viewBinding(RegistrationStepPasswordFragmentBinding::inflate)

    @Inject
    lateinit var strings: StringProvider

    /**
     * Holds the last state passed to setFabButtonState. The progressFrame click handler reads it,
     * so it must be set before that handler runs.
     */
    private lateinit var currentFabButtonState: FabButtonState

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Must run before onViewCreated, since that method reads the lateinit strings field.
        FragmentInjector.inject(this)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): ConstraintLayout = binding.root

    override fun onResume() {
        super.onResume()

        // Focus and keyboard are requested on every resume, not only the first, so the field is
        // ready for typing after the user returns to the screen.
        binding.inputField.requestFocus()
        KeyboardUtils.showKeyboard(binding.inputField)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Starts masked, which matches the presenter's passwordVisible flag starting as false.
        binding.inputField.inputType =
            InputType.TYPE_TEXT_VARIATION_PASSWORD or InputType.TYPE_CLASS_TEXT

        binding.errorText.text = strings.getString(StringResIds.passwordStepText)
        binding.titleText.text = strings.getString(StringResIds.passwordStepTitle)

        setListeners()
    }

    private fun setListeners() {
        with(binding) {
            // Every edit reaches the presenter, which saves the text and recomputes the button
            // state.
            inputField.addTextChangedListener(TextChangeWatcher { presenter.onPasswordChanged(it) })
            // The view named backButton acts as the visibility toggle here, and setPasswordVisible
            // swaps its icon.
            backButton.setOnClickListener { presenter.togglePasswordVisibility() }
            progressFrame.setOnClickListener {
                // Taps during LOADING or INACTIVE are ignored, so a second request cannot start
                // while one is running.
                if (currentFabButtonState == FabButtonState.ACTIVE) {
                    presenter.submitPassword()
                }
            }
        }
    }

    override fun setPasswordVisible(isVisible: Boolean) {
        // Changing inputType can move the cursor, so the caret position is captured first and
        // restored after the swap.
        val selectionEnd = binding.inputField.selectionEnd

        if (isVisible) {
            binding.inputField.inputType =
                InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD or InputType.TYPE_CLASS_TEXT
            binding.backButton.setImageResource(DrawableIds.passwordVisibleIcon)
        } else {
            binding.inputField.inputType =
                InputType.TYPE_TEXT_VARIATION_PASSWORD or InputType.TYPE_CLASS_TEXT
            binding.backButton.setImageResource(DrawableIds.passwordHiddenIcon)
        }

        binding.inputField.setSelection(selectionEnd)
    }

    override fun showError(text: String) {
        SnackbarPlus
            .makeFromView(requireView(), SnackbarPlus.Style.ERROR, text)
            .show()
    }

    override fun showFieldError(errorText: String) {
        // Shows the text under the field and vibrates. The host activity must be a BaseActivity or
        // the cast throws.
        binding.inputLayout.error = errorText
        (activity as BaseActivity).vibrate()
    }

    override fun clearFieldError() {
        binding.inputLayout.error = null
        binding.inputLayout.isErrorEnabled = false
    }

    override fun setPasswordText(text: String) {
        binding.inputField.setText(text)

        // Puts the caret after the last character so the user can keep typing after restored text.
        binding.inputField.setSelection(text.length)
    }

    override fun setFabButtonState(buttonState: FabButtonState) {
        currentFabButtonState = buttonState

        when (buttonState) {
            FabButtonState.ACTIVE -> {
                binding.imageView.setImageResource(DrawableIds.fabActiveIcon)
                binding.progressBar.visibility = View.GONE
            }
            FabButtonState.INACTIVE -> {
                binding.imageView.setImageResource(DrawableIds.fabInactiveIcon)
                binding.progressBar.visibility = View.GONE
            }
            // Only LOADING shows the progress bar; the other two states hide it.
            FabButtonState.LOADING -> {
                binding.imageView.setImageResource(DrawableIds.fabLoadingIcon)
                binding.progressBar.visibility = View.VISIBLE
            }
        }

    }

    companion object {
        /**
         * Takes no arguments; the presenter reads any saved password from the coordinator instead.
         */
        fun create() = PasswordFragment()
    }
}
