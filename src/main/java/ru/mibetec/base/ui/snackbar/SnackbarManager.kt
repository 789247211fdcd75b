/*
 * Keeps one manager per activity, which owns the snackbar currently shown and its auto-hide timer.
 * show replaces the shown snackbar, wires the view's drag callbacks, adds the view at the top of
 * the snackbar's layout and starts the timer. dismiss removes the view and reports why it went.
 * Everything runs on the main thread: show reposts itself there, and the timer and the animations
 * run on the main looper.
 */
package ru.mibetec.base.ui.snackbar

import android.app.Activity
import android.os.Handler
import android.os.Looper
import android.view.Gravity
import android.view.ViewGroup
import android.widget.FrameLayout
import java.util.WeakHashMap

/**
 * Shows the snackbars of one activity one at a time: a new snackbar dismisses the shown one, each
 * snackbar hides itself after its duration unless the user is dragging it, and a swipe dismisses it.
 */
internal class SnackbarManager private constructor() {

    companion object {
        private const val DEFAULT_DURATION_MS = 3000L

        /**
         * Activities are weak keys, so a manager can be collected once its activity is gone. The
         * map is not synchronized.
         */
        private val managers = WeakHashMap<Activity, SnackbarManager>()

        operator fun get(activity: Activity): SnackbarManager =
            managers.getOrPut(activity) { SnackbarManager() }
    }

    /**
     * The way a snackbar was swiped away.
     */
    enum class DismissDirection { TO_TOP, TO_LEFT, TO_RIGHT }

    private val handler = Handler(Looper.getMainLooper())
    private var current: SnackbarPlus? = null
    private var timeout: Runnable? = null

    /**
     * A call from another thread is reposted and returns at once, so the snackbar appears later.
     */
    fun show(snackbar: SnackbarPlus) {
        if (Looper.myLooper() != Looper.getMainLooper()) {
            handler.post { show(snackbar) }
            return
        }
        // The previous snackbar is dismissed with CONSECUTIVE before the new one becomes current.
        current?.let { dismiss(it, SnackbarPlus.DismissEvent.CONSECUTIVE) }
        current = snackbar
        snackbar.shown = true
        val view = snackbar.view
        // Dragging pauses the timer. A cancelled drag springs the view back and starts the full
        // duration again.
        view.onDragStarted = { cancelTimeout() }
        view.onDragCancelled = {
            view.animate().translationX(0f).translationY(0f).start()
            scheduleTimeout(snackbar)
        }
        view.onDismissed = { direction -> swipeOut(snackbar, direction) }
        (view.parent as? ViewGroup)?.removeView(view)
        snackbar.layout.addView(
            view,
            FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.TOP)
        )
        snackbar.onShown()
        scheduleTimeout(snackbar)
    }

    /**
     * The shown flag makes a repeat call a no-op, e.g. a timeout firing after a swipe. The timer
     * is cleared only when it belongs to the current snackbar.
     */
    fun dismiss(snackbar: SnackbarPlus, event: SnackbarPlus.DismissEvent) {
        if (!snackbar.shown) return
        snackbar.shown = false
        if (current === snackbar) {
            cancelTimeout()
            current = null
        }
        snackbar.view.animate().cancel()
        snackbar.layout.removeView(snackbar.view)
        snackbar.onDismissed(event)
    }

    private fun swipeOut(snackbar: SnackbarPlus, direction: DismissDirection) {
        val view = snackbar.view
        val animator = view.animate()
        when (direction) {
            // Moves the view up by its height plus its top, so its bottom edge passes the layout's
            // top; e.g. height 120 and top 40 give -160.
            DismissDirection.TO_TOP -> animator.translationY(-view.height.toFloat() - view.top)
            DismissDirection.TO_LEFT -> animator.translationX(-view.width.toFloat())
            DismissDirection.TO_RIGHT -> animator.translationX(view.width.toFloat())
        }
        animator.withEndAction { dismiss(snackbar, SnackbarPlus.DismissEvent.SWIPE) }.start()
    }

    private fun scheduleTimeout(snackbar: SnackbarPlus) {
        cancelTimeout()
        val runnable = Runnable { dismiss(snackbar, SnackbarPlus.DismissEvent.TIMEOUT) }
        timeout = runnable
        // A null duration falls back to 3000 ms.
        handler.postDelayed(runnable, snackbar.duration?.millis ?: DEFAULT_DURATION_MS)
    }

    private fun cancelTimeout() {
        timeout?.let { handler.removeCallbacks(it) }
        timeout = null
    }
}
