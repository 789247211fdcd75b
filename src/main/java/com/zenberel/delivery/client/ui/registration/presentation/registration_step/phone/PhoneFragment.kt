/*
 * A registration step that collects a phone number and shows an eula text with document links. The
 * fragment is a passive Moxy view: a formatter on the edit text reports each change to the
 * presenter, and the presenter pushes back the title, subtitle, phone, eula text, button state and
 * errors through the view methods. The clickable frame forwards a click only while the last state
 * the presenter set is ACTIVE. Documents open through a PDF view intent; if that throws, the
 * presenter is told and may ask the fragment to offer a store search for a viewer.
 */
package com.zenberel.delivery.client.ui.registration.presentation.registration_step.phone

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.text.Html
import android.text.method.LinkMovementMethod
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import app.logging.LogFacade
import app.phone.BasePhoneMask
import app.resources.DrawableIds
import databinding.RegistrationStepPhoneFragmentBinding
import com.zenberel.delivery.client.ui.BaseActivity
import com.zenberel.delivery.client.ui.registration.presentation.registration_step.FabButtonState
import com.zenberel.utils.KeyboardUtils
import moxy.ktx.moxyPresenter
import ru.mibetec.base.formatter.phone.local.PhoneTextListener
import ru.mibetec.base.formatter.phone.local.attachPhoneFormatter
import ru.mibetec.base.ui.alerts.AlertMessageOption
import ru.mibetec.base.ui.base.BaseMoxyFragment
import ru.mibetec.base.ui.snackbar.SnackbarPlus
import ru.mibetec.base.utils.setLinkClickListener
import ru.mibetec.base.utils.showAlertWithCallbacks
import ru.mibetec.base.utils.viewBinding
import java.net.URLEncoder
import javax.inject.Inject
import injection.FragmentInjector

class PhoneFragment : BaseMoxyFragment<PhonePresenter>(), PhoneView {

    companion object {
        /**
         * Each value may be null and is stored under its string key; the lazy customTitle,
         * customSubtitle and initialPhone properties read them back by the same keys.
         */
        fun newInstance(initialPhone: String?, customTitle: String?, customSubtitle: String?): PhoneFragment {
            val fragment = PhoneFragment()
            val bundle = Bundle()
            bundle.putString("initial_phone", initialPhone)
            bundle.putString("custom_title", customTitle)
            bundle.putString("custom_subtitle", customSubtitle)
            fragment.arguments = bundle
            return fragment
        }
    }

    private val binding by viewBinding(RegistrationStepPhoneFragmentBinding::inflate)

    /**
     * Holds the last state pushed by the presenter; the frame click handler reads it, so
     * setFabButtonState has to run before the first click is handled.
     */
    private lateinit var currentFabButtonState: FabButtonState

    @Inject
    lateinit var phoneFormatUtils: BasePhoneMask

    override val presenter: PhonePresenter by moxyPresenter { presenterProvider.get() }

    private val phoneInputListener = object : PhoneTextListener {
        // Only the normalized text and the completeness flag reach the presenter; the formatted
        // text is ignored.
        override fun onTextChanged(complete: Boolean, normalized: String, formatted: String) {
            presenter.onPhoneChanged(normalized, complete)
        }
    }

    /**
     * These resolve on first access and give null when there are no arguments or the key was never
     * stored.
     */
    val customTitle by lazy { arguments?.getString("custom_title") }
    val customSubtitle by lazy { arguments?.getString("custom_subtitle") }
    val initialPhone by lazy { arguments?.getString("initial_phone") }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Injection fills phoneFormatUtils, which setupViews needs in onViewCreated, so it has to
        // happen here, before the view exists.
        FragmentInjector.inject(this)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): ConstraintLayout {
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Lets link spans in the eula text react to taps; setEulaText later supplies those spans.
        binding.eulaTextView.movementMethod = LinkMovementMethod.getInstance()

        setupViews()
    }

    private fun setupViews() = with(binding) {
        frameContainer.setOnClickListener {
            if (currentFabButtonState == FabButtonState.ACTIVE) presenter.onFabClicked()
        }

        phoneFormatUtils.attachPhoneFormatter(phoneEditText, listener = phoneInputListener)
    }

    private fun requestPhoneFocus() = with(binding) {
        phoneEditText.requestFocus()
        KeyboardUtils.showKeyboard(phoneEditText)
    }

    override fun onResume() {
        super.onResume()
        // Posting waits until the edit text is attached and laid out, so the focus request and the
        // keyboard take effect on every resume.
        binding.phoneEditText.post { requestPhoneFocus() }
    }

    override fun setTitle(text: String) {
        binding.titleView.text = text
    }

    override fun setSubtitle(text: String) {
        binding.subtitleView.text = text
    }

    override fun setPhone(text: String) {
        binding.phoneEditText.setText(text)
        // Moves the cursor to the end of the new text, so typing continues after the existing
        // digits.
        binding.phoneEditText.setSelection(binding.phoneEditText.length())
    }

    override fun setEulaText(text: String) {
        // Html.fromHtml turns the markup into styled spans, and the link listener sends each
        // tapped url to presenter.openDocument.
        binding.eulaTextView.text = Html.fromHtml(text)
        binding.eulaTextView.setLinkClickListener { url ->
            presenter.openDocument(url)
        }
    }

    override fun setFabButtonState(buttonState: FabButtonState) {
        currentFabButtonState = buttonState
        // Only LOADING shows the progress bar. Any other value leaves the views unchanged,
        // although the state is still recorded above.
        when (buttonState) {
            FabButtonState.ACTIVE -> {
                binding.imageView.setImageResource(DrawableIds.fabActive)
                binding.progressBar.visibility = View.GONE
            }
            FabButtonState.INACTIVE -> {
                binding.imageView.setImageResource(DrawableIds.fabInactive)
                binding.progressBar.visibility = View.GONE
            }
            FabButtonState.LOADING -> {
                binding.imageView.setImageResource(DrawableIds.fabLoading)
                binding.progressBar.visibility = View.VISIBLE
            }
            else -> {}
        }
    }

    override fun showErrorSnackbar(text: String) {
        SnackbarPlus.makeFromView(requireView(), SnackbarPlus.Style.ERROR, text)
            .show()
    }

    override fun showFieldError(errorText: String) {
        // Besides showing the error text, this casts the host activity to BaseActivity to vibrate,
        // so the host must be that type.
        binding.inputLayout.error = errorText
        (activity as BaseActivity).vibrate()
    }

    override fun clearError() = with(binding.inputLayout) {
        error = null
        // Turning isErrorEnabled off after clearing the text also drops the space the layout kept
        // for the error line.
        isErrorEnabled = false
    }

    /**
     * The mime type asks for an app that handles PDFs. When none exists, startActivity throws, and
     * the catch logs it and hands control back to the presenter.
     */
    override fun openPdf(url: String) {
        try {
            val intent = Intent(Intent.ACTION_VIEW).apply {
                setDataAndType(Uri.parse(url), "application/pdf")
                addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
            }
            requireContext().startActivity(intent)
        } catch (e: Exception) {
            LogFacade.error(throwable = e) { "Cannot open document" }
            presenter.onPdfOpenFailed()
        }
    }

    override fun showPdfViewerPrompt(
        message: String,
        okButtonText: String,
        cancelButtonText: String
    ) {
        requireContext().showAlertWithCallbacks(
            message = message,
            primaryOption = AlertMessageOption(
                title = okButtonText,
                style = AlertMessageOption.Style.PRIMARY,
                action = {
                    try {
                        val intent = Intent(Intent.ACTION_VIEW).apply {
                            data = Uri.parse("market://search?q=" +
                                    URLEncoder.encode("pdf viewer", "UTF-8") + "&c=apps")
                        }
                        requireContext().startActivity(intent)
                    } catch (e: Exception) {
                        // A device without a store app only gets this log line; the dialog is
                        // already closed.
                        LogFacade.error(throwable = e) { "No market on device" }
                    }
                }
            ),
            secondaryOption = AlertMessageOption(
                title = cancelButtonText,
                style = AlertMessageOption.Style.FLAT
            )
        )
    }

    override fun openLink(url: String) {
        // This is a plain view intent for any url scheme, started from the fragment itself.
        startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url)))
    }

}
