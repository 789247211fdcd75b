/*
 * Collects the parts of an alert through chained setters and turns them into an AlertMessage when
 * create() is called. Every setter returns the builder itself. The resource overloads resolve
 * their string through the context at call time, and the Button aliases forward to the Option
 * setters. Each click listener is wrapped in option(), which adapts a
 * DialogInterface.OnClickListener to a lambda without parameters.
 */
package ru.mibetec.base.ui.alerts

import android.content.Context
import android.content.DialogInterface
import androidx.annotation.StringRes

/**
 * Builds an [AlertMessage] step by step, in the manner of AlertDialog.Builder. Texts may be given
 * as string resources, read through the context. Button listeners get [DialogInterface] button ids;
 * the dialog itself closes after every click (see [DAlertDialog]).
 */
class AlertMessageBuilder(private val context: Context) {
    private var icon: AlertIcon? = null
    private var title: CharSequence? = null
    private var message: CharSequence? = null
    private var positiveOption: AlertMessageOption? = null
    private var negativeOption: AlertMessageOption? = null
    /**
     * Defaults to true, so a message built without setCancelable can be cancelled.
     */
    private var cancellable: Boolean = true

    fun setIcon(icon: AlertIcon?) = apply { this.icon = icon }

    fun setTitle(title: CharSequence?) = apply { this.title = title }

    /**
     * Resolved at once with context.getString; an unknown id throws Resources.NotFoundException
     * here, not in create().
     */
    fun setTitle(@StringRes title: Int) = setTitle(context.getString(title))

    fun setMessage(message: CharSequence?) = apply { this.message = message }

    fun setMessage(@StringRes message: Int) = setMessage(context.getString(message))

    fun setCancelable(cancellable: Boolean) = apply { this.cancellable = cancellable }

    /**
     * Uses the PRIMARY style and the BUTTON_POSITIVE id; a second call replaces the earlier
     * positive option.
     */
    fun setPositiveOption(title: CharSequence, listener: DialogInterface.OnClickListener?) = apply {
        positiveOption = option(title, AlertMessageOption.Style.PRIMARY, listener, DialogInterface.BUTTON_POSITIVE)
    }

    fun setPositiveOption(@StringRes title: Int, listener: DialogInterface.OnClickListener?) =
        setPositiveOption(context.getString(title), listener)

    /**
     * The negative option is styled NEUTRAL but reports BUTTON_NEGATIVE to its listener.
     */
    fun setNegativeOption(title: CharSequence, listener: DialogInterface.OnClickListener?) = apply {
        negativeOption = option(title, AlertMessageOption.Style.NEUTRAL, listener, DialogInterface.BUTTON_NEGATIVE)
    }

    fun setNegativeOption(@StringRes title: Int, listener: DialogInterface.OnClickListener?) =
        setNegativeOption(context.getString(title), listener)

    /**
     * Both spellings store the same option, so the last call of either kind wins.
     */
    fun setPositiveButton(title: CharSequence, listener: DialogInterface.OnClickListener?) = setPositiveOption(title, listener)

    fun setPositiveButton(@StringRes title: Int, listener: DialogInterface.OnClickListener?) = setPositiveOption(title, listener)

    fun setNegativeButton(title: CharSequence, listener: DialogInterface.OnClickListener?) = setNegativeOption(title, listener)

    fun setNegativeButton(@StringRes title: Int, listener: DialogInterface.OnClickListener?) = setNegativeOption(title, listener)

    /**
     * Each call builds a new message from the current fields, so one builder can produce several
     * messages.
     */
    fun create(): AlertMessage = AlertMessage(
        icon = icon,
        title = title,
        message = message,
        positiveOption = positiveOption,
        negativeOption = negativeOption,
        isCancellable = cancellable
    )

    /**
     * A null listener gives a null action, so the option has no click handler. Otherwise the
     * listener receives ClosedDialog and the fixed button id, e.g. BUTTON_POSITIVE for the
     * positive option.
     */
    private fun option(
        title: CharSequence,
        style: AlertMessageOption.Style,
        listener: DialogInterface.OnClickListener?,
        which: Int
    ) = AlertMessageOption(title, style, listener?.let { { it.onClick(ClosedDialog, which) } })

    /** Handed to listeners: the dialog closes itself after the click, so there is nothing to do. */
    private object ClosedDialog : DialogInterface {
        override fun cancel() = Unit
        override fun dismiss() = Unit
    }
}
