/*
 * Groups the four animator resources a fragment transaction takes for enter, exit, pop enter and
 * pop exit. NONE passes 0 for all four, which fragment transactions read as no animation. FADE
 * reuses the same fade for push and pop, while SLIDE has separate open and close animators.
 */
package ru.mibetec.base.ui.base

import androidx.annotation.AnimRes
import androidx.annotation.AnimatorRes

/**
 * Fragment transition animations used by the flow navigators.
 */
enum class ScreenAnimation(
    @AnimatorRes @AnimRes val enter: Int,
    @AnimatorRes @AnimRes val exit: Int,
    @AnimatorRes @AnimRes val popEnter: Int,
    @AnimatorRes @AnimRes val popExit: Int
) {
    NONE(0, 0, 0, 0),
    SLIDE(
        androidx.fragment.R.animator.fragment_open_enter,
        androidx.fragment.R.animator.fragment_open_exit,
        androidx.fragment.R.animator.fragment_close_enter,
        androidx.fragment.R.animator.fragment_close_exit
    ),
    FADE(
        androidx.fragment.R.animator.fragment_fade_enter,
        androidx.fragment.R.animator.fragment_fade_exit,
        androidx.fragment.R.animator.fragment_fade_enter,
        androidx.fragment.R.animator.fragment_fade_exit
    )
}
