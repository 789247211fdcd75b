/*
 * Shows the order's client phone field and sends edits back to the form. The injected phone mask
 * formats the text field, and its listener passes the formatted text to the presenter, which
 * writes it into the form. The presenter draws phone, error and hint back through the
 * ClientPhoneView methods. The presenter is taken from presenterProvider inside moxyPresenter, so
 * injection must finish before the presenter is first read.
 */
package com.zenberel.delivery.client.ui.orders.compose.blocks.client_phone

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.zenberel.delivery.client.databinding.ZenreRixClientPhoneFragmentBinding
import com.zenberel.delivery.client.ui.orders.compose.blocks.ZenreRixBlock
import com.zenberel.delivery.client.ui.orders.compose.blocks.ZenreRixBlockFragment
import moxy.ktx.moxyPresenter
import app.phone.BasePhoneMask
import javax.inject.Inject
import javax.inject.Provider
import ru.mibetec.base.formatter.phone.local.PhoneTextListener
import ru.mibetec.base.formatter.phone.local.attachPhoneFormatter
import ru.mibetec.base.utils.viewBinding

class ZenreRixClientPhoneFragment :
    ZenreRixBlockFragment<ZenreRixBlock.ClientPhone>(),
    ClientPhoneView {

    companion object {
        fun newInstance(block: ZenreRixBlock.ClientPhone): ZenreRixClientPhoneFragment =
            ZenreRixClientPhoneFragment().apply {
                arguments = ZenreRixBlockFragment.createArguments(block)
            }
    }

    @Inject
    lateinit var presenterProvider: Provider<ZenreRixClientPhonePresenter>

    @Inject
    lateinit var phoneFormatUtils: BasePhoneMask

    /**
     * The presenter is created lazily through Moxy from the injected provider, so
     * presenterProvider must already be set when this is first accessed.
     */
    private val presenter by moxyPresenter { presenterProvider.get() }

    /**
     * Called on every formatted text change, and only the formatted string is forwarded, whether
     * or not the number is complete, so partial input also reaches the form.
     */
    private val phoneFormatListener = object : PhoneTextListener {
        override fun onTextChanged(complete: Boolean, normalized: String, formatted: String) {
            presenter.onClientPhoneChanged(formatted)
        }
    }

    private val binding by viewBinding(ZenreRixClientPhoneFragmentBinding::inflate)

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View = binding.root

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The formatter must be attached after the binding's view exists, which is why this runs
        // in onViewCreated rather than onCreateView.
        phoneFormatUtils.attachPhoneFormatter(binding.phoneEditText, listener = phoneFormatListener)
        binding.phoneEditText.tag = "clientPhone"
    }

    override fun showClientPhone(clientPhone: CharSequence) {
        binding.phoneEditText.setPlainText(clientPhone)
    }

    override fun showPhoneError(error: CharSequence?) {
        // A null, empty or blank message clears the error and turns the error area off, while any
        // other text is shown with the error area on.
        when {
            error.isNullOrBlank() -> {
                binding.textInputLayout.error = null
                binding.textInputLayout.isErrorEnabled = false
            }
            else -> {
                binding.textInputLayout.error = error
                binding.textInputLayout.isErrorEnabled = true
            }
        }
    }

    override fun showPhoneHint(text: String) {
        binding.textInputLayout.hint = text
    }
}
