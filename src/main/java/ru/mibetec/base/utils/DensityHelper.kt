/*
 * Converts between dp and pixels using a display density that is cached and loaded lazily on the
 * first conversion, unless initDensity was called earlier. A density of 0 means it has not been
 * loaded yet.
 */
package ru.mibetec.base.utils

import android.content.Context
import app.AppComponentHolder

/** Класс для работы с размерами. */
object DensityHelper {
    /**
     * Zero means not loaded; after the first conversion it holds the screen density, or 1 if no
     * context was available.
     */
    private var density: Float = 0f
    const val SPACING = 8

    @JvmStatic
    fun dpToPx(dp: Int): Int {
        if (density == 0f) {
            ensureDensity()
        }

        // Example: with density 2.625, 8 dp gives round(21.0) = 21 px, and pxToDp(21) gives 8
        // back.
        return Math.round(dp * density)
    }

    private fun ensureDensity() {
        try {
            initDensity(AppComponentHolder.getContext())
        } catch (e: UninitializedPropertyAccessException) {
            // With no context available, dp and px are treated as equal rather than leaving
            // density at 0.
            density = 1f
        }
    }

    @JvmStatic
    fun pxToDp(px: Int): Int {
        if (density == 0f) {
            ensureDensity()
        }
        return Math.round(px / density)
    }

    fun initDensity(context: Context) {
        this.density = context.resources.displayMetrics.density
    }
}
