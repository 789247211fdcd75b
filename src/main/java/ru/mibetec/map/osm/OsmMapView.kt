/*
 * An osmdroid MapView that reports two things to registered listeners: a camera-idle signal when a
 * touch gesture ends, and each size change. While a finger is down it stops parent layouts from
 * intercepting touches, and it exposes whether a touch is in progress.
 */
package ru.mibetec.map.osm

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import org.osmdroid.views.MapView

class OsmMapView : MapView {

    /**
     * Set on ACTION_DOWN and cleared on ACTION_UP or ACTION_CANCEL, so isTouching() is true only
     * between those events.
     */
    private var touching = false

    private val cameraIdleListeners = mutableListOf<OnCameraIdleListener>()
    private val sizeChangedListeners = mutableListOf<OnSizeChangedListener>()

    fun interface OnCameraIdleListener {
        fun onCameraIdle()
    }

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs)

    fun addOnCameraIdleListener(listener: OnCameraIdleListener) {
        cameraIdleListeners.add(listener)
    }

    fun isTouching() = touching

    fun interface OnSizeChangedListener {
        fun onSizeChanged(w: Int, h: Int)
    }

    /**
     * Listeners get only the new width and height; the old size is passed only to the superclass.
     */
    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        sizeChangedListeners.forEach { it.onSizeChanged(w, h) }
    }

    fun addOnSizeChangedListener(listener: OnSizeChangedListener) {
        sizeChangedListeners.add(listener)
    }

    /**
     * A null event matches no branch and goes straight to the superclass.
     */
    override fun onTouchEvent(e: MotionEvent?): Boolean {
        when (e?.action) {
            MotionEvent.ACTION_DOWN -> {
                // Keeps parent layouts from stealing the gesture while the map is being dragged.
                requestDisallowInterceptTouchEvent(true)
                touching = true
            }

            MotionEvent.ACTION_CANCEL, MotionEvent.ACTION_UP -> {
                // Notify parent layouts to allow drag event processing
                requestDisallowInterceptTouchEvent(false)
                touching = false
                // Fires on every UP or CANCEL, whether or not the camera moved.
                cameraIdleListeners.forEach { it.onCameraIdle() }
            }
        }

        return super.onTouchEvent(e)
    }
}
