/*
 * Runs one callback when an animation ends or is cancelled, and ignores start and repeat events.
 */
package com.zenberel.utils

import android.animation.Animator

class CallbackAnimatorListener(private val onAnimationComplete: () -> Unit) : Animator.AnimatorListener {
    override fun onAnimationCancel(animation: Animator) = onAnimationComplete()

    override fun onAnimationEnd(animation: Animator) = onAnimationComplete()

    override fun onAnimationRepeat(animation: Animator) = Unit

    override fun onAnimationStart(animation: Animator) = Unit
}
