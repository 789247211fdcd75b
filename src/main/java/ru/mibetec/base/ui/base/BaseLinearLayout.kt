/*
 * A LinearLayout that calls its listeners on each size change and can take every touch away from
 * its children. It has no clipping.
 */
package ru.mibetec.base.ui.base

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.widget.LinearLayout

class BaseLinearLayout
@JvmOverloads
constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : LinearLayout(context, attrs, defStyleAttr) {

    private val sizeChangedListeners = mutableListOf<SizeChangedListener>()

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        sizeChangedListeners.forEach {
            it.onSized(w, h)
        }
    }

    var blockTouches: Boolean = false

    // True here sends the gesture to this layout's onTouchEvent instead of to its children.
    override fun onInterceptTouchEvent(ev: MotionEvent): Boolean {
        return blockTouches || super.onInterceptTouchEvent(ev)
    }

    interface SizeChangedListener {
        fun onSized(width: Int, height: Int)
    }
}
