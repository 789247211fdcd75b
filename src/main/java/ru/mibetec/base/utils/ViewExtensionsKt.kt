/*
 * Small View helpers: a click listener that drops repeated taps, a padding update that keeps any
 * side not passed, and visibility shortcuts.
 */
package ru.mibetec.base.utils

import android.os.SystemClock
import android.view.View

/**
 * Установка подписки с необходимой задержкой, чтобы избежать множественных нажатий.
 */
fun View.setOnSafeClickListener(delay: Long = 600L, action: () -> Unit) {
    setOnClickListener(
        object : View.OnClickListener {
            private var lastClickTime = 0L

            override fun onClick(v: View) {
                // Taps within delay ms of the last handled one are ignored. With 600 ms, taps at 0
                // ms and 400 ms run the action once.
                if (SystemClock.elapsedRealtime() - lastClickTime < delay) return
                action()

                // Stamped after the action, so the blocking window starts when the action returns.
                lastClickTime = SystemClock.elapsedRealtime()
            }
        }
    )
}

fun View.setPaddings(
    left: Int = this.paddingLeft,
    top: Int = this.paddingTop,
    right: Int = this.paddingRight,
    bottom: Int = this.paddingBottom
) {
    setPadding(left, top, right, bottom)
}

fun View.setVisible(visible: Boolean) {
    visibility = if (visible) View.VISIBLE else View.GONE
}

fun View.gone() {
    visibility = View.GONE
}

fun View.invisible() {
    visibility = View.INVISIBLE
}

fun View.show() {
    visibility = View.VISIBLE
}
