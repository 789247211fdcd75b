/*
 * Compares a view's visible on-screen rectangle with the view's full size.
 */
package com.zenberel.utils

import android.graphics.Rect
import android.view.View

/**
 * True when part of the view is clipped by its scrolling parents (or all of it is), so it is not
 * fully on screen.
 */
val View.isPartiallyVisible: Boolean
    get() {
        val rect = Rect()
        val anyVisible = getLocalVisibleRect(rect)
        // getLocalVisibleRect is false when nothing shows; otherwise a 100x80 view that shows only
        // 100x50 counts as partially visible.
        return !anyVisible || rect.width() < width || rect.height() < height
    }
