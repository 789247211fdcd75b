/*
 * Renders the order form's promo-code block as a text field with one action button whose label,
 * colour and behaviour follow PromoCodeButtonState. Typing, pasting, the IME Done key and button
 * clicks go to ZenreRixPromoCodePresenter, which sends state back through the PromoCodeView
 * setters. The last state passed to setButtonState is kept so that a click can be routed to apply
 * or remove. When the presenter asks for registration, the fragment starts RegistrationActivity
 * through an activity-result launcher and calls onAuthorized on the presenter when that activity
 * returns.
 */
package com.zenberel.delivery.client.ui.orders.compose.blocks.promo_code

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.InputType
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import androidx.activity.result.contract.ActivityResultContract
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isInvisible
import androidx.core.view.isVisible
import app.resources.StringIds
import app.resources.StringResIds
import com.zenberel.delivery.client.databinding.ZenreRixPromoCodeFragmentBinding
import javax.inject.Provider
import com.zenberel.delivery.client.ui.orders.compose.blocks.ZenreRixBlock
import com.zenberel.delivery.client.ui.orders.compose.blocks.ZenreRixBlockFragment
import com.zenberel.delivery.client.ui.registration.presentation.RegistrationActivity
import com.zenberel.delivery.client.ui.utils.FocusAwareEditText
import com.zenberel.utils.KeyboardUtils
import javax.inject.Inject
import localization.StringProvider
import moxy.ktx.moxyPresenter
import ru.mibetec.base.utils.viewBinding
import kotlin.math.max

class ZenreRixPromoCodeFragment : ZenreRixBlockFragment<ZenreRixBlock.PromoCode>(), PromoCodeView {
    companion object {
        /**
         * The block is packed into the fragment's arguments Bundle by createArguments, so it is
         * there again when the system recreates the fragment.
         */
        fun newInstance(block: ZenreRixBlock.PromoCode): ZenreRixPromoCodeFragment {
            return ZenreRixPromoCodeFragment().apply {
                arguments = createArguments(block)
            }
        }
    }

    @Inject
    lateinit var presenterProvider: Provider<ZenreRixPromoCodePresenter>

    @Inject
    lateinit var strings: StringProvider

    /**
     * The presenter is created lazily from the injected provider, so injection must have run
     * before anything first reads presenter.
     */
    val presenter by moxyPresenter {
        presenterProvider.get()
    }
    private val binding by viewBinding(ZenreRixPromoCodeFragmentBinding::inflate)

    /**
     * Only setButtonState writes this field. A click that reaches onActionClick before the
     * presenter has rendered once reads it uninitialised and throws.
     */
    private lateinit var currentButtonState: PromoCodeButtonState
    /**
     * The launcher is registered while the fragment is being constructed, as the Activity Result
     * API requires before the fragment is created. The callback runs on every return, whatever the
     * result, and the presenter checks authorisation itself.
     */
    private val registrationLauncher =
        registerForActivityResult(RegistrationResultContract()) { presenter.onAuthorized() }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): ConstraintLayout {
        // The view is inflated by the viewBinding delegate, so the inflater passed in is not used.
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.inputLayout.setInputLineVisible(false)
        // Returning false leaves the action unconsumed, so the default IME handling still runs
        // after the presenter is told to apply.
        binding.editText.setOnEditorActionListener { _, actionId, _ ->
            if (actionId == EditorInfo.IME_ACTION_DONE) presenter.onApplyClick()
            false
        }
        binding.editText.onTextChangedByUser = { text ->
            presenter.onPromoCodeChanged(text)
        }
        binding.editText.onTextInputComplete = {
            presenter.onInputComplete()
        }

        // Cut and copy are ignored. Only paste is reported to the presenter.
        binding.editText.onContextMenuActionListener = object : FocusAwareEditText.ContextMenuListener {
            override fun onCut() = Unit

            override fun onCopy() = Unit

            override fun onPaste() {
                presenter.onPastePromoCode()
            }
        }

        binding.editText.tag = "promoField"

        binding.message.setOnClickListener { onActionClick(it) }
        binding.message.tag = "promoAction"

        // The width is fixed before the first layout pass, so the button keeps one size when its
        // label switches between apply and remove.
        updateButtonWidth()
    }

    /**
     * Measures both labels in the button's own paint and adds its horizontal padding. For example,
     * with 16 + 16 px padding, an apply label of 60 px and a remove label of 80 px, the candidates
     * are 92 and 112, so the width becomes 112 px.
     */
    fun updateButtonWidth() {
        val padding = binding.message.paddingStart + binding.message.paddingEnd
        var maxWidth = 0f
        listOf(
            strings.getString(StringResIds.promoCodeApply),
            strings.getString(StringResIds.promoCodeRemove)
        ).forEach { text ->
            val textWidth = binding.message.paint.measureText(text)
            val totalWidth = textWidth + padding
            maxWidth = max(maxWidth, totalWidth)
        }
        binding.message.layoutParams.width = maxWidth.toInt()
    }

    override fun setPromoHint(text: String) {
        binding.inputLayout.hint = text
    }

    override fun setPromoCode(promoCode: CharSequence) {
        binding.editText.setPlainText(promoCode)
    }

    /**
     * A null, empty or blank text clears the error and also disables the error slot, so no space
     * stays reserved under the field.
     */
    override fun setPromoError(errorText: CharSequence?) {
        if (errorText.isNullOrBlank()) {
            binding.inputLayout.error = null
            binding.inputLayout.isErrorEnabled = false
        } else {
            binding.inputLayout.error = errorText
            binding.inputLayout.isErrorEnabled = true
        }
    }

    override fun setButtonState(promoCodeButtonState: PromoCodeButtonState) {
        currentButtonState = promoCodeButtonState
        // Using invisible rather than gone keeps the button's space, so the progress indicator
        // takes its place without shifting the layout.
        if (currentButtonState == PromoCodeButtonState.LOADING) {
            binding.message.isInvisible = true
            binding.progress.isVisible = true
        } else {
            binding.message.isInvisible = false
            binding.progress.isVisible = false
        }
        when (promoCodeButtonState) {
            PromoCodeButtonState.APPLY -> {
                binding.message.text = binding.message.resources.getString(
                    StringResIds.promoCodeApply
                )
                binding.message.setTextColor(
                    binding.editText.resources.getColor(
                        StringIds.actionPrimary
                    )
                )
                binding.editText.isFocusableInTouchMode = true
                // The input type is restored only if LOADING had cleared it to TYPE_NULL, so any
                // other input type set on the field is left alone. Setting focusable-in-touch-mode
                // to true also makes the view focusable again, which reverses LOADING.
                if (binding.editText.inputType == InputType.TYPE_NULL) {
                    binding.editText.inputType = InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_FLAG_NO_SUGGESTIONS
                }
            }

            PromoCodeButtonState.REMOVE -> {
                binding.message.text = binding.message.resources.getString(
                    StringResIds.promoCodeRemove
                )
                binding.message.setTextColor(
                    binding.editText.resources.getColor(
                        StringIds.actionSecondary
                    )
                )
                // REMOVE does not restore the input type. After LOADING the field stays at
                // TYPE_NULL and cannot be typed into until APPLY or INACTIVE is set.
                binding.editText.clearFocus()
            }

            PromoCodeButtonState.LOADING -> {
                // LOADING leaves the button text and colour as they were, because the button is
                // hidden while the progress indicator shows.
                binding.editText.isFocusable = false
                binding.editText.inputType = InputType.TYPE_NULL
            }

            // INACTIVE shows the same apply label as APPLY, but in the secondary colour, and
            // onActionClick ignores clicks in this state.
            PromoCodeButtonState.INACTIVE -> {
                binding.message.text = binding.message.resources.getString(
                    StringResIds.promoCodeApply
                )
                binding.message.setTextColor(
                    binding.editText.resources.getColor(
                        StringIds.actionSecondary
                    )
                )
                binding.editText.isFocusableInTouchMode = true
                if (binding.editText.inputType == InputType.TYPE_NULL) {
                    binding.editText.inputType = InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_FLAG_NO_SUGGESTIONS
                }
            }
        }
    }

    /**
     * The keyboard is hidden only after an apply or remove request has been sent. LOADING and
     * INACTIVE clicks do nothing.
     */
    private fun onActionClick(@Suppress("UNUSED_PARAMETER") v: View) {
        when (currentButtonState) {
            PromoCodeButtonState.APPLY -> {
                presenter.onApplyClick()
                KeyboardUtils.hideKeyboard(binding.editText)
            }
            PromoCodeButtonState.REMOVE -> {
                presenter.onRemoveClick()
                KeyboardUtils.hideKeyboard(binding.editText)
            }
            PromoCodeButtonState.LOADING,
            PromoCodeButtonState.INACTIVE -> Unit
        }
    }

    /**
     * Maps the Triple to registration extras. The first element is the phone, the second becomes
     * the subtitle and the third the title. No result is parsed, so the caller only learns that
     * the activity returned.
     */
    class RegistrationResultContract :
        ActivityResultContract<Triple<String?, String?, String?>, Unit>() {
        override fun createIntent(
            context: Context,
            input: Triple<String?, String?, String?>
        ): Intent {
            return RegistrationActivity.createIntent(
                context = context,
                initialPhone = input.first,
                customTitle = input.third,
                customSubtitle = input.second,
            )
        }

        override fun parseResult(resultCode: Int, intent: Intent?) {

        }
    }

    /**
     * The promo argument fills the subtitle slot, because the contract passes the Triple's second
     * element as customSubtitle.
     */
    override fun launchRegistration(phone: String?, promo: String?, title: String?) {
        registrationLauncher.launch(Triple(phone, promo, title))
    }
}
