/*
 * Shows the phone-entry step of password recovery and serves as a passive view for
 * PhonePromptPresenter. Typed text goes through the injected phone mask formatter, whose listener
 * reports the formatted number and its completeness to the presenter. The presenter answers
 * through the view methods: it changes the submit background, swaps the button icon for a progress
 * bar and shows errors. The back press, the toolbar arrow and the submit tap are all handed to the
 * presenter.
 */
package com.zenberel.delivery.client.login_ui.restore.person.phone

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import com.zenberel.delivery.client.databinding.FragmentPhonePromptBinding
import com.zenberel.utils.KeyboardUtils
import javax.inject.Inject
import moxy.ktx.moxyPresenter
import app.phone.BasePhoneMask
import app.resources.DrawableIds
import ru.mibetec.base.formatter.phone.local.PhoneTextListener
import ru.mibetec.base.formatter.phone.local.attachPhoneFormatter
import ru.mibetec.base.ui.base.BaseMoxyFragment
import ru.mibetec.base.ui.snackbar.SnackbarPlus
import ru.mibetec.base.utils.gone
import ru.mibetec.base.utils.show
import ru.mibetec.base.utils.viewBinding

class PhonePromptFragment : BaseMoxyFragment<PhonePromptPresenter>(), PhonePromptView {

    override val presenter: PhonePromptPresenter by moxyPresenter { presenterProvider.get() }

    /**
     * Returning true consumes the back press, so leaving the screen depends entirely on what the
     * presenter's goBack does.
     */
    override fun onBackPressed(): Boolean {
        presenter.goBack()
        return true
    }

    private val binding by viewBinding(FragmentPhonePromptBinding::inflate)

    /**
     * This has to be injected before onViewCreated, because that method reads this lateinit
     * property to attach the formatter.
     */
    @Inject
    lateinit var phoneFormatUtils: BasePhoneMask

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ) = binding.root

    override fun setTitle(text: String) {
        binding.captionView.text = text
    }

    override fun setSubtitle(text: String) {
        binding.titleView.text = text
    }

    override fun showErrorMessage(text: String) {
        SnackbarPlus.make(requireActivity(), SnackbarPlus.Style.ERROR, text).show()
    }

    override fun showLoading() {
        binding.fabImageView.gone()
        binding.fabProgressBar.show()
    }

    override fun hideLoading() {
        binding.fabImageView.show()
        binding.fabProgressBar.gone()
    }

    override fun activateSubmit() {
        binding.overlayFrame.setBackgroundResource(DrawableIds.submitButtonActiveBackground)
    }

    override fun deactivateSubmit() {
        binding.overlayFrame.setBackgroundResource(DrawableIds.submitButtonInactiveBackground)
    }

    /**
     * Forwards only the formatted text and the complete flag. Submit later runs that text through
     * the mask again to get the number it sends.
     */
    private val formatWatcher = object : PhoneTextListener {
        override fun onTextChanged(complete: Boolean, normalized: String, formatted: String) {
            presenter.updatePhone(formatted, complete)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.toolbar.navigationIcon = ContextCompat.getDrawable(requireContext(), DrawableIds.navigationBackIcon)
        binding.toolbar.setNavigationOnClickListener { presenter.goBack() }
        phoneFormatUtils.attachPhoneFormatter(binding.phoneEditText, listener = formatWatcher)
        // Focus and keyboard come up together, so the user can type the number without tapping the
        // field first.
        binding.phoneEditText.requestFocus()
        KeyboardUtils.showKeyboard(binding.phoneEditText)
        binding.overlayFrame.setOnClickListener {
            presenter.submit()
        }
    }

    companion object {
        fun create() = PhonePromptFragment()
    }
}
