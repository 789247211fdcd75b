/*
 * Builds the content of a bottom panel dialog from an AlertMessage: an optional icon, a title, a
 * message that may contain HTML links, an optional custom view and a button for each option
 * present. createContent inflates the layout, fills it from the message, applies the message's
 * cancel and dismiss settings to the dialog and returns the root view. Each button runs its
 * option's action and then calls dismissWithAnimation(true).
 */
package ru.mibetec.base.ui.bottom_panel

import android.content.Context
import android.text.Html
import android.text.method.LinkMovementMethod
import android.view.ContextThemeWrapper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.FrameLayout
import android.widget.LinearLayout
import androidx.appcompat.widget.AppCompatButton
import androidx.core.view.updateLayoutParams
import androidx.core.view.updateMargins
import databinding.BottomPanelAlertBinding
import ru.mibetec.base.ui.alerts.AlertMessage
import ru.mibetec.base.ui.alerts.AlertMessageOption
import ru.mibetec.base.utils.appCompatDpToPx
import ru.mibetec.base.utils.setTextOrHide
import java.util.Locale

/**
 * Bottom panel dialog showing an [AlertMessage] with up to three option buttons
 */
class BottomPanelAlertDialog(
    context: Context,
    private val message: AlertMessage,
    private val customView: View? = null,
    /**
     * Horizontal padding of the content in dp, pass zero to remove padding
     */
    private val horizontalPaddingDp: Int = 24
) : BottomPanelDialog(context) {

    /**
     * Only set once createContent has run.
     */
    private lateinit var binding: BottomPanelAlertBinding

    /**
     * Lowercases the whole text and capitalises its first character, so "SAVE CHANGES" becomes
     * "Save changes", using the device's default locale.
     */
    private fun CharSequence.sentenceCase(): String {
        val locale = Locale.getDefault()
        return toString().lowercase(locale).replaceFirstChar {
            if (it.isLowerCase()) it.titlecase(locale) else it.toString()
        }
    }

    override fun createContent(inflater: LayoutInflater, container: ViewGroup?): View {
        binding = BottomPanelAlertBinding.inflate(inflater, container, false)

        // Applied on both sides, so the default 24 gives 24 dp left and right, converted to
        // pixels.
        binding.contentContainer.setPadding(appCompatDpToPx(horizontalPaddingDp), 0, appCompatDpToPx(horizontalPaddingDp), 0)

        // An icon resource of 0 counts as no icon, and the icon view is hidden in that case, as it
        // is when there is no icon at all.
        message.icon?.iconRes?.takeIf { it != 0 }?.let { binding.iconView.setImageResource(it) }
            ?: run { binding.iconView.visibility = View.GONE }

        binding.titleView.setTextOrHide(message.title)
        // Only plain String messages are parsed as HTML; other CharSequence values such as spans
        // are shown unchanged.
        val messageText = if (message.message is String) Html.fromHtml(message.message as String) else message.message
        binding.messageView.setTextOrHide(messageText)
        // Makes links in the message text respond to taps.
        binding.messageView.movementMethod = LinkMovementMethod.getInstance()

        addCustomView(binding.customViewContainer)

        binding.buttonsContainer.updateLayoutParams {
            width = ViewGroup.LayoutParams.MATCH_PARENT
        }

        // Buttons are stacked in the order positive, neutral, negative, skipping missing options,
        // so at most three appear.
        val buttons = listOfNotNull(
            message.positiveOption,
            message.neutralOption,
            message.negativeOption
        )
        if (buttons.isEmpty()) {
            binding.buttonsContainer.visibility = View.GONE
        } else {
            // The option's style resource is used both as the theme overlay and as the default
            // style argument of each button.
            val createButton = { option: AlertMessageOption ->
                val button = AppCompatButton(ContextThemeWrapper(context, option.style.styleRes), null, option.style.styleRes)
                button.text = option.title.sentenceCase()
                button.setOnClickListener {
                    option.action?.invoke()
                    dismissWithAnimation(true)
                }
                button
            }
            buttons.forEach { option ->
                val button: Button = createButton(option)
                val params = LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.MATCH_PARENT,
                    LinearLayout.LayoutParams.WRAP_CONTENT
                ).apply {
                    // Each full-width button gets 8 dp of space above it.
                    updateMargins(top = appCompatDpToPx(8))
                }
                binding.buttonsContainer.addView(button, params)
            }
        }

        // One flag controls cancelling by back press and by a touch outside the panel.
        setCancelable(message.isCancellable)
        setCanceledOnTouchOutside(message.isCancellable)
        message.onCancelListener?.let { setOnCancelListener(it) }
        setOnDismissListener(message.onDismissListener)

        return binding.root
    }

    /**
     * Without a custom view its container is hidden, so it takes no space in the layout.
     */
    protected open fun addCustomView(customViewContainer: FrameLayout) {
        if (customView != null) {
            customViewContainer.addView(
                customView,
                FrameLayout.LayoutParams.MATCH_PARENT,
                FrameLayout.LayoutParams.WRAP_CONTENT
            )
        } else {
            customViewContainer.visibility = View.GONE
        }
    }
}
