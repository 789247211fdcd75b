/*
 * Implements a vertically draggable panel that rests at one of three positions, expressed through
 * translationY as the distance below the fully expanded layout: 0 when expanded, maxHeight -
 * middleHeight at middle, maxHeight - minHeight when collapsed. Touch events flow from
 * onInterceptTouchEvent, which decides whether a gesture should become a drag, into onTouchEvent,
 * which moves the panel and on release picks a target Position. settlePosition then jumps or
 * animates to that target. A private FIXED/ANIMATING/DRAGGING state guards these steps, and the
 * change of position is reported through onPositionChangedCallback only once the state returns to
 * FIXED.
 */
package ru.mibetec.base.ui.bottom_panel

import android.animation.Animator
import android.animation.ObjectAnimator
import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.ViewConfiguration
import ru.mibetec.base.ui.base.BaseFrameLayout
import ru.mibetec.base.utils.dpToPxInt
import kotlin.math.absoluteValue

/**
 * Panel that can be dragged vertically between expanded, middle and collapsed positions
 */
open class BottomPanel @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : BaseFrameLayout(
    context,
    attrs,
    defStyleAttr
) {
    /**
     * Contains current, top-most position
     */
    var position: Position = Position.EXPANDED
        /**
         * Every assignment also queues the value, so setState reports it once the panel next
         * becomes FIXED.
         */
        protected set(value) {
            field = value
            pendingPosition = value
        }

    /**
     * Minimal height when panel is collapsed
     */
    var minHeight: Int = 0
        set(value) {
            field = value
            // A fixed panel re-snaps without animation only if the changed height is the one it
            // rests on; during an animation the target is recomputed and animated again.
            if (state == State.FIXED && position == Position.COLLAPSED) {
                settlePosition(false)
            } else if (state == State.ANIMATING) {
                settlePosition(true)
            }
        }

    /**
     * Height for middle state, should be less than max height
     */
    var middleHeight: Int = 0
        set(value) {
            field = value
            // Same rule as minHeight, applied to the middle position.
            if (state == State.FIXED && position == Position.MIDDLE) {
                settlePosition(false)
            } else if (state == State.ANIMATING) {
                settlePosition(true)
            }
        }

    /**
     * Whether middle state is enabled, enabled by default
     */
    var middlePositionEnabled: Boolean = true

    /**
     * Locked bottom panel does not intercept touch events
     */
    var locked: Boolean = false

    /**
     * Whether the panel's background is drawn
     */
    var isBackgroundVisible: Boolean = true
        set(value) {
            field = value
            // mutate() keeps the alpha change from being shared with other users of the same
            // drawable's state; 255 and 0 are fully opaque and fully transparent.
            background?.mutate()?.alpha = if (value) 255 else 0
        }

    /**
     * Callback used to determine whether we can move to collapsed state,
     * panel should not be collapsed when child can scroll up
     */
    var canChildScrollUpCallback: ((panel: BottomPanel, event: MotionEvent) -> Boolean)? = null

    /**
     * Callback is called whenever panel is moved to a new [Position].
     * Second parameter is whether position is changed by user or programmatically
     */
    var onPositionChangedCallback: ((position: Position, byUser: Boolean) -> Unit)? = null

    /**
     * Callback is called after position change animation has ended
     */
    var onPositionChangeAnimationEndedCallback: ((position: Position) -> Unit)? = null

    /**
     * Callback is called every time layout height changes
     */
    var onHeightChanged: ((height: Int) -> Unit)? = null

    /**
     * Callback is called every time [translationY] is changed.
     * In case of collapsed-middle-expanded position states, middle state is assumed to be at 50% scroll.
     */
    var onScrollPercentageChange: ((percentage: Float) -> Unit)? = null

    /**
     * When false, size changes update maxHeight but do not move the panel.
     */
    protected var initialized = true

    private val touchSlop = ViewConfiguration.get(context).scaledTouchSlop
    private var touchDownY = 0
    /**
     * Touches going down within this band at the top of the panel start a drag at once, whatever
     * the children could do.
     */
    private var edgeZonePx: Int = 24.dpToPxInt

    /**
     * FIXED means resting, ANIMATING means moving towards position, DRAGGING means following the
     * finger; settlePosition does nothing while DRAGGING.
     */
    private var state: State =
        State.FIXED
    private var animator: Animator? = null
    /**
     * Holds the last assigned position until setState(FIXED) reports it and clears it.
     */
    private var pendingPosition: Position? = null
    private var dragStartRawY: Float? = null
    private var dragStartPosition: Position? = null
    private var dragStartTranslationY = 0f
    private var dragStartTime: Long = 0
    /**
     * Set on drag start to maxHeight - minHeight and used both as the clamp for translationY and
     * for the release thresholds.
     */
    private var dragRange: Float? = null
    private var positionChangedByUser = false
    private var maxHeight: Int = 0

    /**
     * Percentage of scroll in context of scrolled content: 0 is panel is collapsed,
     * and if middle position is defined, 50% when middle position is active
     */
    val currentScrollPercentage: Float
        get() {
            // Without a usable middle height the range is linear: with maxHeight 1000 and
            // minHeight 200, translationY 400 gives 1 - 400/800 = 0.5.
            if (!middlePositionEnabled || middleHeight <= minHeight || middleHeight >= maxHeight) {
                return 1f - (translationY / (maxHeight - minHeight)) //translationY is distance from expanded state
            }
            // Each half is scaled to 0.5 separately: with max 1000, middle 600 and min 200,
            // translationY 200 gives 1 - 200/400/2 = 0.75 and translationY 600 gives 0.5 -
            // 200/400/2 = 0.25.
            val middleFloat = (maxHeight - middleHeight).toFloat()
            val halfRangeBottom = middleHeight - minHeight
            val halfRangeTop = maxHeight - middleHeight
            return if (translationY <= middleFloat) {
                1f - (translationY / halfRangeTop / 2f)
            } else {
                0.5f - ((translationY - middleFloat) / halfRangeBottom / 2f)
            }
        }

    /**
     * Distance in px between current translation and translation of the middle position
     */
    val distanceFromMiddlePositionPx: Float
        get() {
            val middle = (maxHeight - middleHeight).toFloat()
            // Negative while the panel is above the middle position and positive below it.
            return translationY - middle
        }

    private fun clearCallbacks() {
        canChildScrollUpCallback = null
        onPositionChangedCallback = null
        onPositionChangeAnimationEndedCallback = null
        onHeightChanged = null
        onScrollPercentageChange = null
    }

    private fun notifyScrollPercentageChanged() {
        onScrollPercentageChange?.invoke(currentScrollPercentage)
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // Callbacks are cleared before ending the animator, so the end notifications that follow
        // reach no listener.
        clearCallbacks()
        animator?.end()
    }

    override fun onInterceptTouchEvent(event: MotionEvent): Boolean {
        if (locked) {
            return false
        }
        // Once a drag is underway, all further events of the gesture go to this panel's
        // onTouchEvent.
        if (state == State.DRAGGING) {
            return true
        }
        if (event.action == MotionEvent.ACTION_DOWN && event.y < edgeZonePx) {
            startDrag(event)
            return true
        }

        if (event.action == MotionEvent.ACTION_DOWN) {
            // Only the down position is recorded here; the decision waits until movement exceeds
            // the touch slop.
            touchDownY = Math.round(event.y)
        }
        if (event.action == MotionEvent.ACTION_MOVE) {
            val dy = Math.round(event.y) - touchDownY
            // The allowed direction depends on where the panel rests: upward only when collapsed,
            // either way at middle, and downward when expanded only if the callback does not
            // report that a child can still scroll up.
            val canStartDragging = when (position) {
                Position.COLLAPSED -> dy < -touchSlop
                Position.MIDDLE -> dy < -touchSlop || dy > touchSlop
                Position.EXPANDED -> dy > touchSlop && !(canChildScrollUpCallback?.invoke(this, event) == true)
            }
            if (canStartDragging) {
                startDrag(event)
                return true
            }
        }
        return false
    }

    override fun onSizeChanged(w: Int, h: Int, oldW: Int, oldH: Int) {
        super.onSizeChanged(w, h, oldW, oldH)
        onHeightChanged?.invoke(h)
        // The panel is treated as at least minHeight tall, even when laid out smaller.
        maxHeight = if (h < minHeight)   //always show at least minHeight
            minHeight
        else
            h
        if (initialized) {
            // Re-snaps to the current position for the new height, keeping an animation going if
            // one was in progress.
            settlePosition(animate = state == State.ANIMATING)
        }
    }

    override fun onTouchEvent(event: MotionEvent): Boolean = when (event.action) {
        MotionEvent.ACTION_DOWN -> {
            // Reached when no child consumed the down event, so the panel itself starts dragging.
            startDrag(event)
            true
        }
        MotionEvent.ACTION_MOVE ->
            if (state == State.DRAGGING) {
                // Raw screen coordinates are used because the view's own coordinates shift as
                // translationY changes.
                val dy = event.rawY - dragStartRawY!!
                val newTranslationY = dragStartTranslationY + dy
                translationY = newTranslationY.coerceIn(0f, dragRange!!)
                notifyScrollPercentageChanged()
                true
            } else {
                super.onTouchEvent(event)
            }
        MotionEvent.ACTION_CANCEL, MotionEvent.ACTION_UP -> {
            if (state == State.DRAGGING) {
                val dy = event.rawY - dragStartRawY!!
                val dragTop = maxHeight - translationY
                // True when the top edge of the panel is nearer to the middle height than to the
                // neighbouring resting height on its side.
                val distanceFromMiddle = if (!middlePositionEnabled) {
                    false
                } else if (dragTop > middleHeight) {
                    dragTop < middleHeight + (maxHeight - middleHeight) / 2
                } else {
                    dragTop > minHeight + (middleHeight - minHeight) / 2
                }
                positionChangedByUser = false
                position = when (dragStartPosition!!) {
                    Position.EXPANDED -> when {
                        // With max 1000, min 200 and middle 600 the range is 800: a drag down of
                        // under 160 px stays expanded, under 400 px goes to middle, and beyond
                        // that middle is chosen only if the panel ended closer to it.
                        dy < dragRange!! / 5 -> //threshold of a fifth of the drag range
                            Position.EXPANDED
                        !middlePositionEnabled -> Position.COLLAPSED
                        dy < maxHeight - middleHeight -> //less than middle
                            Position.MIDDLE
                        distanceFromMiddle -> //close to middle
                            Position.MIDDLE
                        else -> Position.COLLAPSED
                    }
                    Position.MIDDLE -> when {
                        // From middle, a move of less than a tenth of the range (80 px for a range
                        // of 800) snaps back; otherwise the direction of the drag decides.
                        dy.absoluteValue < dragRange!! / 10 -> //threshold of a tenth of the drag range
                            Position.MIDDLE
                        dy < 0 ->
                            Position.EXPANDED
                        else -> Position.COLLAPSED
                    }
                    Position.COLLAPSED -> when {
                        -dy < dragRange!! / 5 -> //threshold of a fifth of the drag range
                            Position.COLLAPSED
                        !middlePositionEnabled -> Position.EXPANDED
                        -dy < middleHeight - minHeight -> //less than middle
                            Position.MIDDLE
                        distanceFromMiddle -> //close to middle
                            Position.MIDDLE
                        else -> Position.EXPANDED
                    }
                }
                // The state must leave DRAGGING before settlePosition, which otherwise returns
                // without doing anything.
                setState(State.ANIMATING)
                settlePosition(true)
                dragStartRawY = null
                dragStartPosition = null
                dragRange = null
            }
            // The result of the release event is whatever the base view returns.
            super.onTouchEvent(event)
        }
        else -> super.onTouchEvent(event)
    }

    private fun setState(state: State) {
        this.state = state
        // Reaching FIXED is the only point where onPositionChangedCallback fires, with the queued
        // position.
        if (state == State.FIXED && pendingPosition != null) {
            this.onPositionChangedCallback?.invoke(pendingPosition!!, positionChangedByUser)
            this.pendingPosition = null
        }
    }

    private fun setMaxHeight(value: Int) {
        maxHeight = value
        if (state == State.FIXED && position == Position.EXPANDED) {
            settlePosition(false)
        } else if (state == State.ANIMATING) {
            settlePosition(true)
        }
    }

    private fun startDrag(ev: MotionEvent) {
        // Grabbing the panel mid-animation stops the animation so the drag starts from the current
        // translationY.
        if (animator?.isRunning == true) {
            animator?.cancel()
        }
        dragStartTranslationY = translationY
        dragStartRawY = ev.rawY
        dragStartPosition = position
        dragRange = (maxHeight - minHeight).toFloat()
        dragStartTime = System.currentTimeMillis()
        setState(State.DRAGGING)
    }

    private fun settlePosition(animate: Boolean) {
        // A drag in progress owns translationY; the position is applied on release instead.
        if (state == State.DRAGGING) {
            return
        }
        setState(State.ANIMATING)
        val newTranslationY = when (position) {
            Position.EXPANDED -> 0f
            Position.COLLAPSED -> (maxHeight - minHeight).toFloat()
            Position.MIDDLE -> (maxHeight - middleHeight).toFloat()
        }

        // Only moves to FIXED if nothing changed the state meanwhile, such as a new drag starting
        // during the animation.
        val updateState: () -> Unit = {
            if (state == State.ANIMATING) {
                setState(State.FIXED)
            }
        }

        if (animator?.isRunning == true) {
            animator?.cancel()
        }
        if (animate) {
            val localAnimator = ObjectAnimator.ofFloat(this, "translationY", newTranslationY)
            localAnimator.duration = 200
            localAnimator.addUpdateListener {
                notifyScrollPercentageChanged()
            }
            // The listener's cancelled flag stops a cancelled animation, whose end is also
            // reported, from setting FIXED or reporting the animation's end.
            localAnimator.addListener(
                BottomPanelAnimatorListener(
                    updateState,
                    this
                )
            )
            localAnimator.start()
            animator = localAnimator
        } else {
            // Without animation the state becomes FIXED right away, so onPositionChangedCallback
            // runs before this method returns.
            translationY = newTranslationY
            notifyScrollPercentageChanged()
            updateState()
        }
    }

    fun moveToCollapsed(animate: Boolean) {
        // Asking for the current position changes nothing and fires no callback.
        if (position != Position.COLLAPSED) {
            positionChangedByUser = true
            position = Position.COLLAPSED
            settlePosition(animate)
        }
    }

    fun moveToMiddle(animate: Boolean) {
        if (position != Position.MIDDLE) {
            positionChangedByUser = true
            position = Position.MIDDLE
            settlePosition(animate)
        }
    }

    fun moveToExpanded(animate: Boolean) {
        if (position != Position.EXPANDED) {
            positionChangedByUser = true
            position = Position.EXPANDED
            settlePosition(animate)
        }
    }

    fun expandAndLock() {
        moveToExpanded(false)
        // The panel is placed first, then locked; the lock affects only onInterceptTouchEvent.
        locked = true
    }

    private class BottomPanelAnimatorListener(
        private val updateState: (() -> Unit),
        private val panel: BottomPanel
    ) : Animator.AnimatorListener {

        private var cancelled = false

        override fun onAnimationRepeat(animation: Animator) {
        }

        override fun onAnimationEnd(animation: Animator) {
            if (!cancelled) {
                updateState()
                panel.notifyScrollPercentageChanged()
                panel.onPositionChangeAnimationEndedCallback?.invoke(panel.position)
            }
        }

        override fun onAnimationCancel(animation: Animator) {
            cancelled = true
        }

        override fun onAnimationStart(animation: Animator) = Unit
    }

    /**
     * Position of the panel
     */
    enum class Position {
        EXPANDED,
        MIDDLE,
        COLLAPSED
    }

    private enum class State {
        FIXED,
        ANIMATING,
        DRAGGING
    }
}
