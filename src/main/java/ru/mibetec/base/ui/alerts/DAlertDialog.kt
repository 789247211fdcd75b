/*
 * Turns an AlertMessage into a dialog. onCreate inflates the layout and fills in the icon, title
 * and message, or hides each one that is missing. It then calls addCustomView and adds one styled
 * button for each option that is present. The message's cancel settings and listeners are applied
 * before the content view is set.
 */
package ru.mibetec.base.ui.alerts

import android.content.Context
import android.os.Bundle
import android.text.Html
import android.text.method.LinkMovementMethod
import android.view.ContextThemeWrapper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup.LayoutParams.MATCH_PARENT
import android.view.ViewGroup.LayoutParams.WRAP_CONTENT
import android.widget.FrameLayout
import android.widget.LinearLayout
import androidx.appcompat.app.AppCompatDialog
import androidx.appcompat.widget.AppCompatButton
import databinding.AlertDialogBinding
import ru.mibetec.base.utils.appCompatDpToPx
import ru.mibetec.base.utils.setTextOrHide
import ui.ThemeIds
import java.util.Locale

/**
 * AlertMessage dialog
 *
 */
open class DAlertDialog(
    context: Context,
    private val message: AlertMessage,
    private val customView: View? = null,
) : AppCompatDialog(context, ThemeIds.alertDialog) {

    private lateinit var binding: AlertDialogBinding

    /**
     * Format a button label
     */
    private fun formatLabel(label: CharSequence): String {
        val locale = Locale.getDefault()
        // The label is lowercased in the default locale and then only its first character is
        // title-cased, so "CANCEL" becomes "Cancel" and "OK" becomes "Ok". An empty label is
        // returned unchanged.
        var formattedTitle = label.toString().lowercase(locale)
        if (formattedTitle.isNotEmpty()) {
            val firstLetter = formattedTitle.first()
            val firstLetterInUppercase =
                if (firstLetter.isLowerCase()) firstLetter.titlecase(locale) else firstLetter.toString()
            formattedTitle = firstLetterInUppercase + formattedTitle.substring(1)
        }
        return formattedTitle
    }

    /**
     * Exceptions from the base dismiss are caught and ignored, so a button click that dismisses
     * the dialog never receives them.
     */
    override fun dismiss() {
        try {
            super.dismiss()
        } catch (ex: Exception) {
            // Do nothing
        }
    }

    /**
     * A place do override to add any custom view
     *
     * @param customViewContainer Custom view can be added into this container
     */
    protected open fun addCustomView(customViewContainer: FrameLayout) {
        // A custom view fills the width and wraps its height. With no view, the container is set
        // to GONE so it takes no space.
        customView?.apply {
            customViewContainer.addView(this, MATCH_PARENT, WRAP_CONTENT)
        } ?: run {
            customViewContainer.visibility = View.GONE
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Inflate a binding
        binding = AlertDialogBinding.inflate(LayoutInflater.from(context))

        // Icon
        message.icon?.iconRes?.takeIf { it != 0 }?.let { icon ->
            binding.iconView.setImageResource(icon)
        } ?: kotlin.run {
            // Reached when the message has no icon or when its resource id is 0.
            binding.iconView.visibility = View.GONE
        }

        // Title
        binding.titleView.setTextOrHide(message.title)

        // Message
        binding.messageView.setTextOrHide(if (message.message is String) Html.fromHtml(message.message) else message.message)

        // Makes links in the message tappable. String messages were parsed as HTML just above, so
        // their anchors become clickable spans.
        binding.messageView.movementMethod = LinkMovementMethod.getInstance()

        // Custom view
        addCustomView(binding.customViewContainer)

        // Buttons are stacked in the order positive, neutral, negative, and null options are
        // skipped. With no options the whole button container is hidden.
        listOfNotNull(message.positiveOption, message.neutralOption, message.negativeOption).let { options ->
            if (options.isEmpty()) {
                binding.buttonsContainer.visibility = View.GONE
            } else {
                options.forEach { option ->
                    // Create a button
                    val button = AppCompatButton(
                        ContextThemeWrapper(context, option.style.styleRes),
                        null,
                        option.style.styleRes
                    ).apply {
                        text = formatLabel(option.title)
                        // Sets 48 dp of horizontal padding and keeps the vertical padding that the
                        // style gives.
                        setPadding(this@DAlertDialog.appCompatDpToPx(48), paddingTop, this@DAlertDialog.appCompatDpToPx(48), paddingBottom)
                        // The option's action runs first and then the dialog closes. An option
                        // without an action only closes the dialog.
                        setOnClickListener {
                            option.action?.invoke()
                            dismiss()
                        }
                    }

                    binding.buttonsContainer.addView(
                        button,
                        LinearLayout.LayoutParams(
                            MATCH_PARENT,
                            WRAP_CONTENT
                        ).apply {
                            // Only the top margin is changed, to 8 dp, which spaces the stacked
                            // buttons apart.
                            setMargins(
                                leftMargin,
                                this@DAlertDialog.appCompatDpToPx(8),
                                rightMargin,
                                bottomMargin
                            )
                        }
                    )
                }
            }
        }

        setCancelable(message.isCancellable)
        setCanceledOnTouchOutside(message.isCancellable)
        // The cancel listener is set only when one is present. The dismiss listener below is
        // always set, so a null there clears any earlier one.
        message.onCancelListener?.apply {
            setOnCancelListener(this)
        }
        setOnDismissListener(message.onDismissListener)
        setContentView(binding.root)
    }
}
