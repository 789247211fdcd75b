/*
 * Fades a view in or out over 300 ms with ViewPropertyAnimator and switches its visibility as part
 * of the animation. Both functions return early when the view already has the target visibility,
 * unless force is set.
 */
package ru.mibetec.base.utils

import android.animation.Animator
import android.view.View

/**
 * Плавное появление [view].
 * Если [force]==true, то появление произойдет, даже если textView уже видимый
 */
fun View.fadeIn(force: Boolean = false) {
    if (!force && this.visibility == View.VISIBLE) return
    // Reset to transparent so the fade always runs from 0 to 1, even when force is set on a
    // visible view.
    this.alpha = 0f

    this.animate()
        .setDuration(300)
        .alpha(1f)
        .setListener(
            object : Animator.AnimatorListener {
                override fun onAnimationRepeat(animation: Animator) = Unit
                override fun onAnimationEnd(animation: Animator) = Unit
                override fun onAnimationCancel(animation: Animator) = Unit
                override fun onAnimationStart(animation: Animator) {
                    // Set only when the animation starts, while alpha is still 0, so the view does
                    // not flash fully opaque.
                    visibility = View.VISIBLE
                }
            }
        )
        .start()
}

/**
 * Плавное пропадание [view].
 * Если [force]==true, то пропадание произойдет, даже если textView уже скрытый
 */
fun View.fadeOut(force: Boolean = false) {
    if (!force && this.visibility == View.GONE) return
    this.alpha = 1f
    this.animate()
        .setDuration(300)
        .alpha(0f)
        .setListener(
            object : Animator.AnimatorListener {
                override fun onAnimationRepeat(animation: Animator) = Unit
                override fun onAnimationStart(animation: Animator) = Unit

                override fun onAnimationEnd(animation: Animator) {
                    onAnimationCancel(animation)
                }

                override fun onAnimationCancel(animation: Animator) {
                    // GONE is applied only if alpha really reached 0, so a fade cancelled midway,
                    // for example by fadeIn, leaves the view shown.
                    if (this@fadeOut.alpha == 0f) visibility = View.GONE
                }
            }
        )
        .start()
}
