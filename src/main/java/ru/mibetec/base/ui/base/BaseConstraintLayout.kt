/*
 * A ConstraintLayout that can clip itself and its children to a rounded rectangle, tell listeners
 * about size changes and keep touches from its children. The radius comes from the XML attribute
 * or the cornerRadius property. onSizeChanged rebuilds clipPath from that radius, and draw and
 * dispatchDraw clip to the path only while the radius is positive.
 */
package ru.mibetec.base.ui.base

import android.content.Context
import android.graphics.Canvas
import android.graphics.Path
import android.graphics.RectF
import android.util.AttributeSet
import android.view.MotionEvent
import androidx.constraintlayout.widget.ConstraintLayout
import ui.StyleAttrs

open class BaseConstraintLayout
@JvmOverloads
constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : ConstraintLayout(context, attrs, defStyleAttr) {

    var cornerRadius: Float = 0f
        set(value) {
            field = value
            if (width > 0 && height > 0) {
                onSizeChanged(width, height, width, height)
                invalidate()
            }
        }
    var blockTouches: Boolean = false

    private val clipPath = Path()

    init {
        if (attrs != null) {
            context.obtainStyledAttributes(attrs, StyleAttrs.baseConstraintLayoutStyleable, 0, 0).apply {
                cornerRadius = getDimensionPixelSize(StyleAttrs.baseConstraintLayoutCornerRadius, 0).toFloat()
                recycle()
            }
        }
    }

    private val sizeChangedListeners = mutableListOf<SizeChangedListener>()

    fun addSizeChangedListener(listener: SizeChangedListener) {
        sizeChangedListeners.add(listener)
    }

    // dispatchDraw clips the children and draw clips the background and foreground, so both need
    // the same save, clip and restore pair.
    override fun dispatchDraw(canvas: Canvas) {
        if (cornerRadius > 0f) {
            canvas.save()
            canvas.clipPath(clipPath)
        }
        super.dispatchDraw(canvas)
        if (cornerRadius > 0f) {
            canvas.restore()
        }
    }

    override fun draw(canvas: Canvas) {
        if (cornerRadius > 0f) {
            canvas.save()
            canvas.clipPath(clipPath)
        }
        super.draw(canvas)
        if (cornerRadius > 0f) {
            canvas.restore()
        }
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        // The reset comes first so that a radius set back to 0 leaves an empty path. With 0, no
        // clipping is applied.
        clipPath.reset()
        if (cornerRadius > 0f) {
            clipPath.addRoundRect(RectF(0f, 0f, w.toFloat(), h.toFloat()), cornerRadius, cornerRadius, Path.Direction.CCW)
        }
        sizeChangedListeners.forEach { it.onSized(w, h) }
    }

    override fun onInterceptTouchEvent(ev: MotionEvent?): Boolean {
        // Returning true steals the whole gesture from the children and sends it to this view's
        // own onTouchEvent.
        return blockTouches || super.onInterceptTouchEvent(ev)
    }

    interface SizeChangedListener {
        fun onSized(width: Int, height: Int)
    }
}
