/*
 * Converts between dp and pixels. The Resources and View forms read the density from the display
 * metrics on each call, while the Float and Int properties use DensityHelper's cached density.
 */
package ru.mibetec.base.utils

import android.content.res.Resources
import android.view.View
import androidx.annotation.Dimension
import kotlin.math.roundToInt

fun Resources.dpToPxForResources(@Dimension(unit = Dimension.DP) dp: Int): Int {
    return (displayMetrics.density * dp).roundToInt()
}

fun View.dpToPxForView(@Dimension(unit = Dimension.DP) dp: Int): Int {
    return resources.dpToPxForResources(dp)
}

/**
 * The Float is rounded to an Int before converting, so fractions are lost: 10.4f px at density 2
 * becomes round(10 / 2) = 5, returned as 5.0f.
 */
@get:Dimension(unit = Dimension.DP)
val Float.pxToDpFloat: Float
    get() = DensityHelper.pxToDp(roundToInt()).toFloat()

@get:Dimension(unit = Dimension.PX)
val Float.dpToPxFloat: Float
    get() = DensityHelper.dpToPx(roundToInt()).toFloat()

@get:Dimension(unit = Dimension.PX)
val Int.dpToPxInt: Int
    get() = DensityHelper.dpToPx(this)
