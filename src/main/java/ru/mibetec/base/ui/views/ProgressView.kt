/*
 * Shows a centered vertical column with an indeterminate progress bar and a message, tinted and
 * padded from the ui resources. The text property reads and writes the message view.
 */
package ru.mibetec.base.ui.views

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.LayoutInflater
import android.widget.LinearLayout
import databinding.ProgressViewBinding
import ru.mibetec.base.utils.setIndeterminateTint
import ui.ProgressColors
import ui.ProgressDimens

class ProgressView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
) : LinearLayout(context, attrs, defStyle) {

    /**
     * This is accessed in init, so the layout is inflated and attached to this view during
     * construction.
     */
    val binding: ProgressViewBinding by lazy {
        ProgressViewBinding.inflate(LayoutInflater.from(context), this, true)
    }

    init {
        orientation = VERTICAL
        gravity = Gravity.CENTER
        binding.progressBar.setIndeterminateTint(ProgressColors.accent)
        val padding = context.resources.getDimensionPixelSize(ProgressDimens.padding)
        setPadding(padding, padding, padding, padding)
    }

    var text: CharSequence
        get() = binding.messageView.text
        set(value) {
            binding.messageView.text = value
        }
}
