/*
 * Screen for entering or editing a label. The label and the context the screen was opened from
 * come in through the fragment arguments. Close clicks, save clicks and every text change are
 * passed to the presenter, which updates the screen through the view methods (title, hints,
 * errors, loading, save enablement and field text). The result callback is kept in the retained
 * registry rather than the Bundle, so it must be set in newInstance before it is read. handleBack
 * removes the callback from the registry.
 */
package ru.mibetec.client.ui.white_label

import android.os.Bundle
import android.text.InputFilter
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import moxy.ktx.moxyPresenter
import org.joda.time.Duration
import ru.mibetec.base.ui.base.BaseMoxyFragment
import ru.mibetec.base.ui.base.RetainedScreen
import ru.mibetec.base.ui.snackbar.SnackbarPlus
import ru.mibetec.base.utils.TextChangeWatcher
import ru.mibetec.base.utils.fadeIn
import ru.mibetec.base.utils.fadeOut
import ru.mibetec.base.utils.showKeyboardOnLayout
import ru.mibetec.base.utils.viewBinding
import ru.mibetec.client.ui.white_label.databinding.FragmentWhiteLabelSignatureBinding

class WhiteLabelSignatureFragment : BaseMoxyFragment<WhiteLabelSignaturePresenter>(),
    WhiteLabelSignatureView,
    RetainedScreen {

    /** The screen's callback, kept in the retained registry, since a lambda can't go into a Bundle. */
    var callback: (WhiteLabelSignatureEvent) -> Unit
        get() = retrieve<(WhiteLabelSignatureEvent) -> Unit>()!!
        set(value) = store(value)

    /**
     * Set while a showOnce snackbar is on screen, so repeat calls are ignored. It is cleared when
     * that snackbar is dismissed.
     */
    private var snackbarShown = false

    /**
     * Read lazily from the arguments. It is null when newInstance got no label, and the first
     * access must come after the arguments are set.
     */
    val whiteLabel: String? by lazy {
        requireArguments().getString(KEY_WHITE_LABEL, null)
    }

    val showContext: WhiteLabelSignatureView.ShowContext by lazy {
        // The cast to a non-null type throws if the key is missing, so the arguments must always
        // carry a show context.
        requireArguments().getSerializable(KEY_SHOW_CONTEXT) as WhiteLabelSignatureView.ShowContext
    }

    private val binding by viewBinding(FragmentWhiteLabelSignatureBinding::inflate)

    override val presenter: WhiteLabelSignaturePresenter by moxyPresenter { presenterProvider.get() }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ) = binding.root

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.closeButton.setOnClickListener {
            presenter.onCloseClicked()
        }
        binding.whiteLabelEditText.addTextChangedListener(
            TextChangeWatcher {
                presenter.onInputChanged(it)
            }
        )
        binding.saveButton.setOnClickListener {
            presenter.onSaveClicked()
        }
    }

    override fun setTitle(title: String) {
        binding.titleTextView.text = title
    }

    /**
     * A null message fades out both the example text and its image. Any non-null message fades
     * both in.
     */
    override fun showInputError(message: String?) {
        binding.messageExampleTextView.text = message
        if (message == null) {
            binding.messageExampleTextView.fadeOut()
            binding.messageExampleImageView.fadeOut()
        } else {
            binding.messageExampleTextView.fadeIn()
            binding.messageExampleImageView.fadeIn()
        }
    }

    /**
     * With showOnce, calls made while an earlier once-snackbar is still visible are dropped until
     * it is dismissed. Without showOnce, every call creates and shows a new snackbar.
     */
    override fun showSnackBarError(errorText: String, showOnce: Boolean) {
        if (showOnce) {
            if (!snackbarShown) {
                snackbarShown = true
                val internalError = SnackbarPlus.createOnViewWithLayout(
                    parent = binding.snackbarContainer,
                    style = SnackbarPlus.Style.ERROR,
                    title = errorText
                ).apply {
                    onDismissed = { snackbarShown = false }
                    // Joda Duration takes milliseconds, so this is three seconds.
                    duration = Duration(3_000)
                }
                internalError.show()
            }
        } else {
            SnackbarPlus.createOnViewWithLayout(
                parent = binding.snackbarContainer,
                style = SnackbarPlus.Style.ERROR,
                title = errorText
            ).show()
        }
    }

    override fun showFeeHint(text: String) {
        binding.feeHintTextView.text = text
    }

    override fun focusInput() {
        binding.whiteLabelEditText.requestFocus()
        requireContext().showKeyboardOnLayout(binding.whiteLabelEditText)
    }

    override fun setMaxLength(length: Int) {
        // Assigning a new array replaces every filter on the field, so any filter set earlier is
        // lost. Only the length limit stays.
        binding.whiteLabelEditText.filters = arrayOf(
            InputFilter.LengthFilter(length)
        )
    }

    override fun setHint(hint: String) {
        binding.hintTextView.text = hint
    }

    override fun setDescription(hint: String) {
        // This sets the field's own hint text, while setHint fills the separate hint text view.
        binding.whiteLabelEditText.hint = hint
    }

    override fun setLoading(isLoading: Boolean) {
        binding.loadingView.visibility = if (isLoading) View.VISIBLE else View.GONE
    }

    override fun setSaveEnabled(enabled: Boolean) {
        binding.saveButton.isEnabled = enabled
    }

    override fun setErrorText(errorText: String) {
        // An empty string turns the error state off, so passing "" clears a previous error.
        binding.inputLayout.isErrorEnabled = errorText.isNotEmpty()
        binding.inputLayout.error = errorText
    }

    override fun setText(userInput: String) {
        // The comparison runs before the text is replaced. The cursor jumps to the end only when
        // the content actually changes. For example, with "abc" and the cursor at 1,
        // setText("abc") leaves it at 1, while setText("abcd") moves it to 4.
        val shouldMoveSelectionToEnd = "${binding.whiteLabelEditText.text}" != userInput
        binding.whiteLabelEditText.setPlainText(userInput)
        if (shouldMoveSelectionToEnd) {
            binding.whiteLabelEditText.setSelection("${binding.whiteLabelEditText.text}".length)
        }
    }

    override fun setActionLabel(text: String) {
        binding.saveButton.text = text
    }

    override fun handleBack() {
        // Drops the retained callback.
        unregister()
    }

    companion object {

        private const val KEY_SHOW_CONTEXT = "showContext"
        private const val KEY_WHITE_LABEL = "whiteLabel"

        /**
         * Создаеть фрагмент
         *
         * @param showContext - откуда открыт фрагмент
         * @param whiteLabel - текущая метка
         */
        @JvmStatic
        fun newInstance(
            showContext: WhiteLabelSignatureView.ShowContext,
            whiteLabel: String? = null,
            callback: (WhiteLabelSignatureEvent) -> Unit
        ): WhiteLabelSignatureFragment = WhiteLabelSignatureFragment().apply {
            // The arguments hold only the serializable context and the label. The callback goes
            // through store.
            arguments = Bundle().apply {
                putSerializable(KEY_SHOW_CONTEXT, showContext)
                putString(KEY_WHITE_LABEL, whiteLabel)
            }
            // The qualifier targets the fragment's property. A bare callback would resolve to the
            // function parameter of the same name.
            this@apply.callback = callback
        }
    }
}
