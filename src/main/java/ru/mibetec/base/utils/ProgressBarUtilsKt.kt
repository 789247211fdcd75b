/*
 * Tints the indeterminate drawable of the progress bar by multiplying it with the colour resolved
 * from the given colour resource.
 */
package ru.mibetec.base.utils

import android.graphics.PorterDuff
import android.widget.ProgressBar
import androidx.annotation.ColorRes
import androidx.core.content.ContextCompat

fun ProgressBar.setIndeterminateTint(@ColorRes color: Int) {
    indeterminateDrawable.setColorFilter(
        ContextCompat.getColor(context, color),
        PorterDuff.Mode.MULTIPLY
    )
}
