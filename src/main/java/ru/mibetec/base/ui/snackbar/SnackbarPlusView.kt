/*
 * Builds the snackbar's content view from an inflated layout and lets the user drag it away. The
 * title, subtitle and action setters switch child visibility, and init applies the style's
 * background and action colour before resetting subtitle and action. Touch handling is split:
 * onInterceptTouchEvent watches a gesture until it passes the system touch slop, then sets
 * dragging so that onTouchEvent receives the rest and moves the view along one axis. On release
 * the view reports either onDragCancelled or onDismissed with a direction, leaving the owner to
 * decide what happens next. Height changes re-anchor the action through a deferred constraint
 * update.
 */
package ru.mibetec.base.ui.snackbar

import android.annotation.SuppressLint
import android.content.Context
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import androidx.constraintlayout.widget.ConstraintSet
import databinding.SnackbarPlusBinding
import ru.mibetec.base.ui.base.BaseFrameLayout
import ru.mibetec.base.utils.dpToPxFloat
import ru.mibetec.base.utils.dpToPxInt
import kotlin.math.abs
import kotlin.math.max
import kotlin.math.roundToInt

internal class SnackbarPlusView(
    context: Context,
    private val style: SnackbarPlus.Style,
    title: CharSequence,
) : BaseFrameLayout(context) {

    /**
     * Inflated with attachToParent true, so the layout becomes this frame's child; the lazy
     * delegate means the first access, in init, does the inflation.
     */
    private val binding: SnackbarPlusBinding by lazy {
        SnackbarPlusBinding.inflate(LayoutInflater.from(context), this, true)
    }

    var action: SnackbarPlus.Action? = null
        set(value) {
            field = value
            // With no action, a style that has a default icon still shows the container, with the
            // icon in place of the button and a click handler that does nothing; otherwise the
            // whole container is hidden.
            if (value == null) {
                if (style.defaultIcon == null) {
                    binding.actionContainer.visibility = View.GONE
                } else {
                    binding.actionContainer.visibility = View.VISIBLE
                    binding.actionContainer.setOnClickListener { ignoreClick(it) }
                    binding.actionButton.visibility = View.GONE
                    binding.actionIcon.visibility = View.VISIBLE
                    binding.actionIcon.setImageResource(style.defaultIcon)
                }
            } else {
                binding.actionContainer.visibility = View.VISIBLE
                // The listener captures this action, so assigning a new action replaces it.
                binding.actionContainer.setOnClickListener { invokeAction(value, it) }
                binding.actionButton.visibility = View.VISIBLE
                binding.actionIcon.visibility = View.GONE
                binding.actionButton.text = value.title
            }
        }

    var title: CharSequence
        get() = binding.titleView.text
        set(value) {
            binding.titleView.text = value
        }

    var subtitle: CharSequence?
        get() = binding.subtitleView.text
        set(value) {
            // Null or blank text hides the subtitle but leaves the old text in the view, so the
            // getter can still return it.
            if (value.isNullOrBlank()) {
                binding.subtitleView.visibility = View.GONE
            } else {
                binding.subtitleView.visibility = View.VISIBLE
                binding.subtitleView.text = value
            }
        }

    /**
     * Runs before the properties declared below it are initialized; the setters called here touch
     * only binding, style and the title parameter.
     */
    init {
        setBackgroundResource(style.background)
        binding.actionButton.setTextColor(style.actionButtonColor)
        this.title = title
        subtitle = null
        action = null
    }

    /**
     * Callbacks the owner assigns; the defaults do nothing.
     */
    var onDragStarted: () -> Unit = {}
    var onDragCancelled: () -> Unit = {}
    var onDismissed: (SnackbarManager.DismissDirection) -> Unit = {}

    private var dragging = false
    val isDragging get() = dragging

    /**
     * Raw screen coordinates and translation captured when a drag starts, so movement is measured
     * from there and the view continues from wherever it already sat.
     */
    private var dragStartRawX = 0F
    private var dragStartRawY = 0F
    private var startTranslationX = 0F
    private var startTranslationY = 0F

    private val touchSlop = ViewConfiguration.get(context).scaledTouchSlop
    private var touchDownX = 0
    private var touchDownY = 0
    private var dragOrientation = DragOrientation.VERTICAL
    /**
     * Below minDragDistance the drag axis may still switch; a release with less than
     * dismissDistance of movement counts as cancelled.
     */
    private val minDragDistance = 16F.dpToPxFloat
    private val dismissDistance = 32F.dpToPxFloat

    override fun onInterceptTouchEvent(event: MotionEvent): Boolean {
        // Once dragging, every event is intercepted so children stop receiving it.
        if (dragging) return true
        if (event.action == MotionEvent.ACTION_DOWN) {
            touchDownX = event.rawX.roundToInt()
            touchDownY = event.rawY.roundToInt()
        } else if (event.action == MotionEvent.ACTION_MOVE) {
            val diffX = abs(event.rawX.roundToInt() - touchDownX)
            val diffY = abs(event.rawY.roundToInt() - touchDownY)
            // Example: with a touch slop of 8px, a move of 10px right and 3px down starts a
            // horizontal drag.
            if (max(diffX, diffY) > touchSlop) {
                dragging = true
                dragStartRawX = event.rawX
                dragStartRawY = event.rawY
                startTranslationX = translationX
                startTranslationY = translationY
                dragOrientation = if (diffX > diffY) DragOrientation.HORIZONTAL else DragOrientation.VERTICAL
                onDragStarted.invoke()
                // Returning true takes over the gesture; later events go to onTouchEvent.
                return true
            }
        }
        return false
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        if (oldh != h) {
            // Deferred through the view's handler so the constraint change runs after the current
            // size change.
            handler.post { updateConstraints(h) }
        }
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun onTouchEvent(event: MotionEvent): Boolean {
        // Not dragging: fall back to the normal click handling.
        if (!dragging) return super.onTouchEvent(event)

        // Distances are measured from the drag start, not from the first touch down, so the slop
        // already travelled is not counted.
        val diffX = abs(event.rawX.roundToInt() - dragStartRawX)
        val diffY = abs(event.rawY.roundToInt() - dragStartRawY)
        // Switch the drag axis while the movement along the current one is still small
        when (dragOrientation) {
            DragOrientation.VERTICAL -> {
                if (diffX > diffY && diffY < minDragDistance) {
                    dragOrientation = DragOrientation.HORIZONTAL
                }
            }
            DragOrientation.HORIZONTAL -> {
                if (diffY > diffX && diffX < minDragDistance) {
                    dragOrientation = DragOrientation.VERTICAL
                }
            }
        }

        // Only the chosen axis follows the finger; the other is reset to its start translation.
        when (dragOrientation) {
            DragOrientation.VERTICAL -> {
                translationX = startTranslationX
                translationY = startTranslationY + (event.rawY.roundToInt() - dragStartRawY)
            }
            DragOrientation.HORIZONTAL -> {
                translationX = startTranslationX + (event.rawX.roundToInt() - dragStartRawX)
                translationY = startTranslationY
            }
        }

        // The final position is applied before this check, so a cancelled drag leaves the view
        // translated until the owner reacts.
        if (event.action == MotionEvent.ACTION_UP || event.action == MotionEvent.ACTION_CANCEL) {
            dragging = false
            // Example: with a dismiss distance of 32dp, a 20dp swipe calls onDragCancelled and a
            // 40dp swipe dismisses.
            if (max(diffX, diffY) < dismissDistance) {
                onDragCancelled.invoke()
            } else {
                val direction = when {
                    // Every vertical dismissal reports TO_TOP, whether the finger moved up or
                    // down.
                    dragOrientation == DragOrientation.VERTICAL -> SnackbarManager.DismissDirection.TO_TOP
                    event.rawX.roundToInt() > dragStartRawX -> SnackbarManager.DismissDirection.TO_RIGHT
                    else -> SnackbarManager.DismissDirection.TO_LEFT
                }
                onDismissed.invoke(direction)
            }
        }

        // Consumes every event while dragging, including the final up or cancel.
        return true
    }

    /**
     * Click target for the default icon; it does nothing.
     */
    private fun ignoreClick(@Suppress("UNUSED_PARAMETER") view: View) {}

    /**
     * Runs the action's listener; the clicked view is not used.
     */
    private fun invokeAction(action: SnackbarPlus.Action, @Suppress("UNUSED_PARAMETER") view: View) {
        action.onClickListener()
    }

    // Short snackbars pin the action to the top; taller ones leave it at the bottom with a margin
    private fun updateConstraints(height: Int) {
        // Cloned from the live layout so that only the action container's constraints change and
        // all others are kept.
        val constraints = ConstraintSet().apply {
            clone(binding.constraintLayout)
            // Example: at a height of 60dp the action is tied to the parent top with no bottom
            // margin.
            if (height < 80.dpToPxInt) {
                connect(
                    binding.actionContainer.id,
                    ConstraintSet.TOP,
                    ConstraintSet.PARENT_ID,
                    ConstraintSet.TOP
                )
                setMargin(binding.actionContainer.id, ConstraintSet.BOTTOM, 0)
            } else {
                clear(binding.actionContainer.id, ConstraintSet.TOP)
                setMargin(binding.actionContainer.id, ConstraintSet.BOTTOM, 16.dpToPxInt)
            }
        }
        constraints.applyTo(binding.constraintLayout)
    }

    /**
     * Axis that a drag is locked to.
     */
    private enum class DragOrientation {
        VERTICAL,
        HORIZONTAL
    }
}
