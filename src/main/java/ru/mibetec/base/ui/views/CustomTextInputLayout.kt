/*
 * Extends TextInputLayout so the box stroke can be hidden and later restored to its original
 * widths.
 */
package ru.mibetec.base.ui.views

import android.content.Context
import android.util.AttributeSet
import com.google.android.material.textfield.TextInputLayout

/**
 * The app's text input layout view.
 */
open class CustomTextInputLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = com.google.android.material.R.attr.textInputStyle
) : TextInputLayout(context, attrs, defStyleAttr) {

    /**
     * Property initializers run after the superclass has read attrs and the style, so these hold
     * the styled widths. Widths set later through other calls are not remembered here.
     */
    private val lineWidth = boxStrokeWidth
    private val focusedLineWidth = boxStrokeWidthFocused

    /**
     * Shows or hides the line under the input.
     */
    fun setInputLineVisible(visible: Boolean) {
        // Both widths go to 0, so the line stays hidden whether or not the field has focus.
        boxStrokeWidth = if (visible) lineWidth else 0
        boxStrokeWidthFocused = if (visible) focusedLineWidth else 0
    }
}
