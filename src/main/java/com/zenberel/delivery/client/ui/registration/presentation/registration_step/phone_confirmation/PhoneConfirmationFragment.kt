/*
 * Shows the phone-confirmation step of registration as a passive view driven by a Moxy presenter.
 * Typed code, taps on the resend hint and taps on the forward button go to the presenter. The
 * presenter then calls back the view methods to set the code length, description, errors, resend
 * text and button state. The last button state is kept locally so that taps are forwarded only
 * while the button is active.
 */
package com.zenberel.delivery.client.ui.registration.presentation.registration_step.phone_confirmation

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.resources.DrawableIds
import app.resources.StringResIds
import com.zenberel.delivery.client.databinding.RegistrationStepPhoneConfirmationFragmentBinding
import com.zenberel.delivery.client.ui.BaseActivity
import com.zenberel.delivery.client.ui.registration.presentation.registration_step.FabButtonState
import com.zenberel.utils.KeyboardUtils
import injection.FragmentInjector
import javax.inject.Inject
import localization.StringProvider
import moxy.ktx.moxyPresenter
import ru.mibetec.base.ui.base.BaseMoxyFragment
import ru.mibetec.base.ui.snackbar.SnackbarPlus
import ru.mibetec.base.utils.viewBinding

class PhoneConfirmationFragment : BaseMoxyFragment<PhoneConfirmationPresenter>(), PhoneConfirmationView {

    companion object {

        fun newInstance(): PhoneConfirmationFragment {
            return PhoneConfirmationFragment()
        }
    }

    @Inject
    lateinit var strings: StringProvider

    override val presenter by moxyPresenter { presenterProvider.get() }

    private val binding by viewBinding(RegistrationStepPhoneConfirmationFragmentBinding::inflate)

    /**
     * Holds the last state the presenter sent, so setFabButtonState must run before the first
     * forward tap, or reading it throws.
     */
    private lateinit var currentFabButtonState: FabButtonState

    private fun setupListeners() {
        binding.hintText.setOnClickListener {
            onResendClick()
        }

        // Each change of the code input goes to the presenter, which decides validity and the
        // resulting button state.
        binding.codeView.inputListener = {
            presenter.onTextEntered(it)
        }

        binding.frameContainer.setOnClickListener {
            onNextClick()
        }
    }

    private fun onResendClick() {
        presenter.onSendAgainClicked()
    }

    /**
     * Taps while the button is INACTIVE or LOADING are ignored, so a pending request is not sent
     * twice.
     */
    private fun onNextClick() {
        if (currentFabButtonState == FabButtonState.ACTIVE) {
            presenter.onFabClicked()
        }
    }

    override fun showError(text: String) {
        SnackbarPlus.makeFromView(requireView(), SnackbarPlus.Style.ERROR, text).show()
    }

    override fun setDescription(text: String) {
        binding.titleText.text = text
    }

    override fun showCodeError(errorText: String) {
        // The cast requires the host activity to be a BaseActivity; any other host throws
        // ClassCastException here.
        binding.errorText.error = errorText
        (activity as BaseActivity).vibrate()
    }

    override fun clearCodeError() {
        // Besides clearing the message, error mode is switched off so the field stops showing its
        // error state.
        binding.errorText.error = null
        binding.errorText.isErrorEnabled = false
    }

    override fun setCodeLength(length: Int) {
        binding.codeView.codeLength = length
    }

    override fun setCode(text: String) {
        binding.codeView.code = text
    }

    override fun setResendButton(text: String, color: Int) {
        binding.hintText.text = text
        // The color argument is a color resource id, resolved through the fragment's resources.
        binding.hintText.setTextColor(resources.getColor(color))
    }

    override fun setFabButtonState(buttonState: FabButtonState) {
        currentFabButtonState = buttonState

        when (buttonState) {
            FabButtonState.ACTIVE -> {
                binding.imageView.setImageResource(DrawableIds.fab_active)
                binding.progressBar.visibility = View.GONE
            }
            FabButtonState.INACTIVE -> {
                binding.imageView.setImageResource(DrawableIds.fab_inactive)
                binding.progressBar.visibility = View.GONE
            }
            FabButtonState.LOADING -> {
                binding.imageView.setImageResource(DrawableIds.fab_loading)
                binding.progressBar.visibility = View.VISIBLE
            }
            else -> {}
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Injection runs in onCreate so that strings is ready before onViewCreated reads it.
        FragmentInjector.inject(this)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? =
        binding.root

    override fun onResume() {
        super.onResume()

        // Runs on every resume, so returning to this step refocuses the code field and reopens the
        // keyboard.
        binding.codeView.requestFocus()
        KeyboardUtils.showKeyboard(binding.codeView)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.headerText.text = strings.getString(StringResIds.phone_confirmation_header)
        // This is only the initial description; a later setDescription call from the presenter
        // overwrites it.
        binding.titleText.text = strings.getString(StringResIds.phone_confirmation_description)

        setupListeners()
    }
}
