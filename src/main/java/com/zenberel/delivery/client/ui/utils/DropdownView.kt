/*
 * A padded, rounded and tinted container that shows a label, read and written through a view
 * binding. The init block sets its size, background and, from API 23, a borderless ripple
 * foreground, then inflates the child layout into this view. The binding is lazy, so it binds only
 * when text is first used, which is after init has finished.
 */
package com.zenberel.delivery.client.ui.utils

import android.content.Context
import android.os.Build
import android.util.AttributeSet
import android.util.TypedValue
import android.view.LayoutInflater
import androidx.core.content.ContextCompat
import resources.ColorIds
import app.resources.DimenIds
import app.resources.LayoutIds
import app.ui.binding.IconTextBinding2
import ru.mibetec.base.ui.base.BaseConstraintLayout
import ru.mibetec.base.utils.DensityHelper
import ru.mibetec.base.utils.dpToPxFloat

class DropdownView
@JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
) : BaseConstraintLayout(context, attrs, defStyle) {
    private val verticalPadding: Int
    private val horizontalPadding: Int

    // Lazy so bind runs on first access to text, after init has inflated the child views it looks
    // up.
    private val binding: IconTextBinding2 by lazy {
        IconTextBinding2.bind(this)
    }

    init {
        // Runs only when the view is rendered in the layout editor.
        if (isInEditMode) DensityHelper.initDensity(context)
        verticalPadding = context.resources.getDimensionPixelSize(DimenIds.verticalPadding)
        horizontalPadding = context.resources.getDimensionPixelSize(DimenIds.horizontalPadding)
        cornerRadius = 12f.dpToPxFloat
        setBackgroundColor(ContextCompat.getColor(context, ColorIds.dropdownBackground))
        setPadding(horizontalPadding, verticalPadding, horizontalPadding, verticalPadding)
        minimumHeight = context.resources.getDimensionPixelSize(DimenIds.minHeight)

        // View.foreground can only be set on a plain layout from API 23 (M), so older devices get
        // no ripple.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            val attrs = TypedValue()
            // With resolveRefs true, resourceId receives the theme's borderless selectable
            // drawable.
            context.theme.resolveAttribute(
                android.R.attr.selectableItemBackgroundBorderless,
                attrs,
                true
            )
            foreground = ContextCompat.getDrawable(context, attrs.resourceId)
        }

        // Inflating with this as root attaches the children directly to this layout.
        LayoutInflater.from(context).inflate(LayoutIds.dropdownView, this)
    }

    var text: CharSequence
        get() = binding.labelText.text
        set(value) {
            binding.labelText.text = value
        }
}
