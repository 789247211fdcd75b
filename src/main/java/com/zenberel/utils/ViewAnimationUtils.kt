package com.zenberel.utils

import android.graphics.Rect
import android.view.View

fun View.fadeIn() {
    // A fully shown view is skipped, and a visible view fades on from its current alpha instead of from zero.
    if (visibility == View.VISIBLE && alpha == 1f) return
    if (visibility != View.VISIBLE) alpha = 0f
    visibility = View.VISIBLE
    animate()
        .setDuration(300L)
        .alpha(1f)
        .setListener(null)
        .start()
}

fun View.fadeOut() {
    if (visibility == View.GONE) return
    alpha = 1f
    // GONE is set only if alpha reached 0, so a cancelled fade leaves the view visible.
    animate()
        .setDuration(300L)
        .alpha(0f)
        .setListener(CallbackAnimatorListener { if (alpha == 0f) visibility = View.GONE })
        .start()
}

val View.isFullyVisible: Boolean
    get() {
        val rect = Rect()
        val isShown = getGlobalVisibleRect(rect)
        // False when any part is clipped, e.g. a 100x50 view showing only 100x30.
        return isShown && height == rect.height() && width == rect.width()
    }
