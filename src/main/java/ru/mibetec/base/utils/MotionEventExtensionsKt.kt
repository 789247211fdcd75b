package ru.mibetec.base.utils

import android.view.MotionEvent
import android.view.View
import kotlin.math.roundToInt

/**
 * Проверяет, находится ли точка, на которую произошло касание,
 * в границах одной из вьюх.
 */
fun MotionEvent.isMotionEventInside(view: View): Boolean {
    val coords = IntArray(2)

    // Raw screen coordinates are used to match getLocationOnScreen.
    val touchX = this.rawX.roundToInt()
    val touchY = this.rawY.roundToInt()

    view.getLocationOnScreen(coords)

    val offsetLeft = coords[0]
    val offsetTop = coords[1]

    // The ranges include the right and bottom edges, so a point exactly width pixels from the left
    // edge counts as inside.
    return (
        touchX in offsetLeft..offsetLeft + view.width &&
            touchY in offsetTop..offsetTop + view.height
        )
}
