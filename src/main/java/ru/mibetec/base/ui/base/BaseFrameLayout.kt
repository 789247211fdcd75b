/*
 * A FrameLayout with the same rounded clipping, size listeners and blockTouches switch as
 * BaseConstraintLayout, plus an optional touchInterceptor. The radius is read from XML or set
 * through cornerRadius. onSizeChanged turns it into clipPath, which draw and dispatchDraw apply
 * while the radius is above 0. onInterceptTouchEvent checks blockTouches first and then the
 * interceptor.
 */
package ru.mibetec.base.ui.base

import android.content.Context
import android.graphics.Canvas
import android.graphics.Path
import android.graphics.RectF
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import android.widget.FrameLayout
import ui.StyleAttrs

open class BaseFrameLayout
@JvmOverloads
constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : FrameLayout(context, attrs, defStyleAttr) {

    var cornerRadius: Float = 0f
        set(value) {
            field = value
            if (width > 0 && height > 0) {
                onSizeChanged(width, height, width, height)
                invalidate()
            }
        }
    var blockTouches: Boolean = false
    // It is asked about every event this layout could intercept. Returning true takes the gesture
    // from the children.
    var touchInterceptor: View.OnTouchListener? = null

    private val clipPath = Path()

    init {
        if (attrs != null) {
            context.obtainStyledAttributes(attrs, StyleAttrs.baseFrameLayoutStyleable, 0, 0).apply {
                cornerRadius = getDimensionPixelSize(StyleAttrs.baseFrameLayoutCornerRadius, 0).toFloat()
                recycle()
            }
        }
    }

    private val sizeChangedListeners = mutableListOf<SizeChangedListener>()

    fun addSizeChangedListener(listener: SizeChangedListener) {
        sizeChangedListeners.add(listener)
    }

    // The children are drawn through the same path as the background, so content near the corners
    // is cut off as well.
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
        // With a radius of 0 the path stays empty after the reset, and drawing skips the clip.
        clipPath.reset()
        if (cornerRadius > 0f) {
            clipPath.addRoundRect(RectF(0f, 0f, w.toFloat(), h.toFloat()), cornerRadius, cornerRadius, Path.Direction.CCW)
        }
        sizeChangedListeners.forEach { it.onSized(w, h) }
    }

    override fun onInterceptTouchEvent(ev: MotionEvent): Boolean {
        // blockTouches wins over the interceptor, which is not even called while it is set.
        if (blockTouches) {
            return true
        }
        touchInterceptor?.let {
            if (it.onTouch(this, ev)) {
                return true
            }
        }
        return super.onInterceptTouchEvent(ev)
    }

    interface SizeChangedListener {
        fun onSized(width: Int, height: Int)
    }
}
