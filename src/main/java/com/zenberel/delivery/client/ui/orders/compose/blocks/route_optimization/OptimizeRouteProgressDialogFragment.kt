/*
 * Shows a full-screen dialog that moves through the stages of route optimization: a loading
 * animation, then a saved amount, a finished or unavailable message, or a failure with a retry
 * option. The caller attaches a Listener and pushes states through setState. Each state rewires
 * the views and the button click handlers, so the buttons report onCancel, onRetry or onDismiss
 * back to the caller. On its first resume the dialog puts itself into Loading. Buttons that close
 * the dialog set dismissNotified before calling dismiss, so onDismiss does not report the same
 * close a second time.
 */
package com.zenberel.delivery.client.ui.orders.compose.blocks.route_optimization

import android.content.DialogInterface
import android.graphics.Color
import android.graphics.Typeface
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.style.StyleSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.FrameLayout
import com.zenberel.delivery.client.databinding.OptimizeRouteProgressDialogFragmentBinding
import currency.CurrencyFormatProvider
import dialogs.BaseDialogFragment
import localization.StringProvider
import app.resources.StringResIds
import ru.mibetec.base.model.money.Money
import ru.mibetec.base.utils.viewBinding

/**
 * Диалог с анимацией оптимизации маршрута.
 */
class OptimizeRouteProgressDialogFragment : BaseDialogFragment() {
    // region Fields
    lateinit var strings: StringProvider
    /**
     * This field and strings are lateinit and must be assigned before setState runs, because
     * reading them earlier throws UninitializedPropertyAccessException.
     */
    lateinit var currencyFormatProvider: CurrencyFormatProvider
    // endregion

    private val binding by viewBinding(OptimizeRouteProgressDialogFragmentBinding::inflate)

    /**
     * Every button handler and onDismiss reach the caller through this field with ?., so when no
     * listener is set, clicks and closes report nothing.
     */
    private var listener: Listener? = null

    /**
     * Makes onResume force Loading only once, so a later state set through setState is not
     * overwritten when the dialog returns from the background.
     */
    private var firstResume = true

    /**
     * Set when a button has already notified the listener before dismissing.
     */
    private var dismissNotified = false

    /**
     * Holds the last state passed to setState and starts as Loading.
     */
    private var state: State = State.Loading

    // region General
    fun setListener(listener: Listener) {
        this.listener = listener
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        // The layout comes from the viewBinding delegate, and this method only hands its root to
        // the framework.
        return binding.root
    }

    // endregion

    fun setState(state: State) {
        // Each branch sets the visibility of all five views and replaces the click listeners of
        // the buttons it shows, so a new call fully replaces the previous state. Because it reads
        // binding, it may only run while the view exists.
        this.state = state
        when {
            state == State.Loading -> {
                // Показать загрузку
                binding.apply {
                    animation.visibility = View.VISIBLE
                    icon.visibility = View.GONE
                    closeIcon.visibility = View.GONE
                    // INVISIBLE rather than GONE keeps the tertiary button's space in the layout,
                    // so the other views do not shift between states.
                    tertiaryButton.visibility = View.INVISIBLE
                    primaryButton.visibility = View.VISIBLE
                    primaryButton.setOnClickListener {
                        // Cancel only notifies the listener and leaves the dialog open, so the
                        // caller decides what happens next.
                        listener?.onCancel()
                    }

                    message.text = strings.getString(StringResIds.loadingTitle)
                    primaryButton.text = strings.getString(StringResIds.loadingCancelButton)
                }
            }
            state is State.Saved -> {
                // Показать финальное состояние
                binding.apply {
                    animation.visibility = View.GONE
                    icon.visibility = View.GONE
                    closeIcon.visibility = View.VISIBLE
                    tertiaryButton.visibility = View.INVISIBLE
                    primaryButton.visibility = View.VISIBLE
                    primaryButton.setOnClickListener {
                        // Уведомить слушателя
                        listener?.onDismiss()
                        // После этого, убрать диалог
                        dismissNotified = true
                        dismiss()
                    }

                    val savedAmountFormatted = currencyFormatProvider.currencyFormatUtils.formatMoney(state.savedAmount)

                    val savedAmountSpan = SpannableStringBuilder(savedAmountFormatted)
                    // The bold span covers the whole formatted amount, from 0 to its length, so
                    // only the money value stands out inside the message.
                    savedAmountSpan.setSpan(StyleSpan(Typeface.BOLD),
                            0,
                            savedAmountSpan.length,
                            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)

                    // The styled amount is passed as the named argument saved_amount, which keeps
                    // its bold span when it is inserted into the HTML-formatted message.
                    message.text = strings.formatHtmlNamed(StringResIds.savedMessage,
                            mapOf<String, CharSequence>("saved_amount" to savedAmountSpan))
                    primaryButton.text = strings.getString(StringResIds.doneButton)
                }
            }
            // Finished and Unavailable use the same views and closing behaviour as Saved, and
            // differ only in the message and the button text.
            state == State.Finished -> {
                binding.apply {
                    animation.visibility = View.GONE
                    icon.visibility = View.GONE
                    closeIcon.visibility = View.VISIBLE
                    tertiaryButton.visibility = View.INVISIBLE
                    primaryButton.visibility = View.VISIBLE
                    primaryButton.setOnClickListener {
                        listener?.onDismiss()
                        dismissNotified = true
                        dismiss()
                    }

                    message.text = strings.getString(StringResIds.finishedMessage)
                    primaryButton.text = strings.getString(StringResIds.doneButton)
                }
            }
            state == State.Unavailable -> {
                binding.apply {
                    animation.visibility = View.GONE
                    icon.visibility = View.GONE
                    closeIcon.visibility = View.VISIBLE
                    tertiaryButton.visibility = View.INVISIBLE
                    primaryButton.visibility = View.VISIBLE
                    primaryButton.setOnClickListener {
                        listener?.onDismiss()
                        dismissNotified = true
                        dismiss()
                    }

                    message.text = strings.getString(StringResIds.unavailableMessage)
                    primaryButton.text = strings.getString(StringResIds.unavailableButton)
                }
            }
            // Failed shows the icon instead of the close icon. The tertiary button closes the
            // dialog, while the primary button asks the caller to retry and leaves the dialog
            // open.
            state == State.Failed -> {
                binding.apply {
                    animation.visibility = View.GONE
                    icon.visibility = View.VISIBLE
                    closeIcon.visibility = View.GONE
                    tertiaryButton.visibility = View.VISIBLE
                    tertiaryButton.setOnClickListener {
                        listener?.onDismiss()
                        dismissNotified = true
                        dismiss()
                    }

                    primaryButton.visibility = View.VISIBLE
                    primaryButton.setOnClickListener {
                        listener?.onRetry()
                    }

                    message.text = strings.getString(StringResIds.failedMessage)
                    primaryButton.text = strings.getString(StringResIds.retryButton)
                    tertiaryButton.text = strings.getString(StringResIds.failedSecondaryButton)
                }
            }
        }
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        // Runs on every dismissal, and notifies the listener only when a button has not already
        // done so, for example on back navigation.
        if (dismissNotified) dismissNotified = false else listener?.onDismiss()
    }

    override fun onResume() {
        super.onResume()
        // Clearing the flag before calling setState means later resumes skip this block.
        if (firstResume) {
            firstResume = false
            setState(State.Loading)
        }
    }

    override fun onStart() {
        super.onStart()
        // This runs after super.onStart, when the dialog and its window exist. If the dialog is
        // null, nothing is changed.
        applyFullScreenWindow()
    }

    // Разворачивает окно диалога на весь экран
    private fun applyFullScreenWindow() {
        dialog?.window?.apply {
            val layoutParams = attributes.apply {
                width = WindowManager.LayoutParams.MATCH_PARENT
                height = WindowManager.LayoutParams.MATCH_PARENT
            }
            attributes = layoutParams
            // The transparent background removes the default dialog frame, so the layout fills the
            // whole window.
            setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        }
    }

    // region Statics
    companion object
    // endregion

    // region Helper classes
    interface Listener {
        /**
         * onRetry comes from the Failed primary button, onCancel from the Loading primary button,
         * and onDismiss from the closing buttons or from any other dismissal.
         */
        fun onRetry()
        fun onCancel()
        fun onDismiss()
    }

    /**
     * Loading, Finished, Unavailable and Failed are singletons compared with ==, while Saved
     * carries the amount and is matched with is.
     */
    sealed class State {
        // Идёт оптимизация
        object Loading : State()

        // Успех, экономия
        class Saved(val savedAmount: Money) : State()

        object Finished : State()

        object Unavailable : State()

        // Ошибка оптимизации
        object Failed : State()
    }
    // endregion
}
