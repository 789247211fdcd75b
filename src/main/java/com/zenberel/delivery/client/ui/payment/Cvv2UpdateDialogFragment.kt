/*
 * Full-screen dialog that asks for a card's CVV2 and shows the card number from its arguments as
 * the title. Typing updates a completeness icon, and a tap on the overlay frame confirms once at
 * least three characters are entered. The caller attaches a CvvListener through setListener. It
 * receives the entered code and, on any dismissal, a dismissed callback.
 */
package com.zenberel.delivery.client.ui.payment

import android.content.Context
import android.content.DialogInterface
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.view.inputmethod.InputMethodManager
import androidx.appcompat.app.AppCompatDialogFragment
import app.ui.binding.FormInputBinding
import app.resources.DrawableIds
import ru.mibetec.base.utils.TextChangeWatcher
import ru.mibetec.base.utils.viewBinding

class Cvv2UpdateDialogFragment : AppCompatDialogFragment() {

    private val binding: FormInputBinding by viewBinding(FormInputBinding::inflate)
    private var listener: CvvListener? = null
    private var cardNumber: String? = null

    fun setListener(listener: CvvListener) {
        this.listener = listener
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View = binding.root

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        arguments?.let {
            cardNumber = it.getString(ARG_CARD_NUMBER, null)
            binding.titleView.text = cardNumber
        }

        // A tap anywhere on the overlay frame tries to confirm. Input shorter than three
        // characters is ignored and the dialog stays open.
        binding.overlayFrame.setOnClickListener { onConfirmClicked(view, it) }
        binding.inputField.addTextChangedListener(TextChangeWatcher {
            // Three characters is the same threshold onConfirmClicked checks, so the complete icon
            // shows exactly when confirming would succeed.
            if (it.length >= 3) {
                binding.iconImage.setImageDrawable(resources.getDrawable(DrawableIds.cvvComplete))
            } else {
                binding.iconImage.setImageDrawable(resources.getDrawable(DrawableIds.cvvIncomplete))
            }
        })

        // Focus is given first and the keyboard is then forced open, so the user can type straight
        // away.
        binding.inputField.requestFocus()
        showKeyboard()
    }

    override fun onStart() {
        super.onStart()
        // Done in onStart because the dialog's window exists by then; it stretches the window to
        // fill the screen over a transparent background.
        setFullScreenWindow()
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        // Runs on every dismissal, including after a confirmed CVV, so a listener gets
        // onCvvEntered and then onDismissed.
        listener?.onDismissed()
    }

    private fun onConfirmClicked(view: View, clickedView: View) {
        val inputCvv2 = binding.inputField.text.toString()

        if (inputCvv2.length >= 3) {
            // The keyboard is hidden through the fragment's root view token before the result is
            // delivered and the dialog dismissed.
            val imm = requireContext().getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
            imm.hideSoftInputFromWindow(view.windowToken, 0)
            listener?.onCvvEntered(inputCvv2)
            dismiss()
        }
    }

    private fun setFullScreenWindow() {
        dialog?.window?.run {
            attributes = attributes.apply {
                width = WindowManager.LayoutParams.MATCH_PARENT
                height = WindowManager.LayoutParams.MATCH_PARENT
            }
            setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        }
    }

    private fun showKeyboard() {
        (activity?.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager).toggleSoftInput(
            InputMethodManager.SHOW_FORCED,
            0
        )
    }

    interface CvvListener {
        fun onCvvEntered(cvv: String)
        fun onDismissed()
    }

    companion object Factory {
        private const val ARG_CARD_NUMBER = "CARD_NUMBER"

        /**
         * The card number travels in the arguments bundle, which onViewCreated reads back. The
         * listener is not part of the bundle and must be set separately.
         */
        fun newInstance(cardNumber: String) = Cvv2UpdateDialogFragment().apply {
            arguments = Bundle().apply { putString(ARG_CARD_NUMBER, cardNumber) }
        }
    }
}
