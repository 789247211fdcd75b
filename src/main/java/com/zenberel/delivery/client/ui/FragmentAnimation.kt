/*
 * Each entry bundles four animation resource ids. SLIDE brings the new screen in from the right
 * and pushes the old one out to the left, and runs the other way on back.
 */
package com.zenberel.delivery.client.ui

import com.zenberel.delivery.client.R

/**
 * Animations of a fragment transaction: enter and exit for the new and old fragment, popEnter and
 * popExit for the way back. 0 means no animation.
 */
enum class FragmentAnimation(val enter: Int, val exit: Int, val popEnter: Int, val popExit: Int) {
    NONE(0, 0, 0, 0),
    SLIDE(
        R.anim.fragment_slide_in_right,
        R.anim.fragment_slide_out_left,
        R.anim.fragment_slide_in_left,
        R.anim.fragment_slide_out_right
    )
}
