package ru.mibetec.base.ui.snackbar

import android.app.Activity
import android.view.View
import android.widget.FrameLayout
import androidx.annotation.ColorInt
import androidx.annotation.DrawableRes
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import org.joda.time.Duration
import ui.Drawables
import ui.Ids

/**
 * Snackbar:
 *
 * Instances of Snackbar are created via builder functions (make and makeFromRes) and can be
 * customized after creation.
 * <code>
 *   val snackbar = SnackbarPlus.make(activity, SnackbarPlus.Style.SUCCESS, "Hello world!")
 *   snackbar.action = Action("Do the thing!") {
 *      // do the thing!
 *   }
 *   snackbar.subtitle = "Or don't :-)"
 *   snackbar.show()
 * </code>
 */
class SnackbarPlus private constructor(
    val activity: Activity,
    val layout: FrameLayout,
    private val style: Style,
    val title: CharSequence,
) {
    companion object {
        @JvmStatic
        fun make(activity: Activity, style: Style, title: CharSequence): SnackbarPlus =
            createWithLayout(activity, style, title)

        @JvmStatic
        fun makeFromRes(parent: View, style: Style, resId: Int): SnackbarPlus =
            createFromResId(parent, style, resId)

        @JvmStatic
        fun makeFromView(parent: View, style: Style, title: CharSequence): SnackbarPlus =
            createOnViewWithLayout(parent, style, title)

        /**
         * Walks the fragment tree depth-first, adding each fragment before its children. For A
         * containing B, and a sibling C, the result is [A, B, C].
         */
        private fun collectFragments(manager: FragmentManager): List<Fragment> {
            val fragments = mutableListOf<Fragment>()
            manager.fragments.forEach { fragment ->
                fragments.add(fragment)
                fragments.addAll(collectFragments(fragment.childFragmentManager))
            }
            return fragments
        }

        /**
        Finds the snackbar container in the activity's fragments, falling back to the content view
         */
        private fun findContainer(activity: Activity): FrameLayout {
            // Only AppCompatActivity exposes supportFragmentManager. For any other Activity the
            // fragment list is empty and the content view is always used.
            val fragmentManager = (activity as? AppCompatActivity)?.supportFragmentManager
            val fragmentsContainers = fragmentManager?.let { collectFragments(it) }
                .orEmpty()
                .mapNotNull { fragment ->
                    fragment.view?.findViewById<FrameLayout>(Ids.snackbarContainer)
                }

            // A snackbarContainer inside any fragment's view wins over the window content view.
            // The first match in depth-first, parent-before-child order is used, so an outer
            // fragment's container is preferred over a nested one.
            return fragmentsContainers.firstOrNull()
                ?: activity.window.decorView.findViewById<FrameLayout>(android.R.id.content)!!
        }

        fun createWithLayout(
            activity: Activity,
            style: Style,
            title: CharSequence,
            layout: FrameLayout? = null
        ): SnackbarPlus =
            SnackbarPlus(activity, layout ?: findContainer(activity), style, title)

        fun createFromResId(
            parent: View,
            style: Style,
            resId: Int,
            layout: FrameLayout? = null
        ): SnackbarPlus {
            // The resource is resolved to a plain String here, so any styled spans in the resource
            // are not kept.
            val title = parent.context.getString(resId)
            return createOnViewWithLayout(parent, style, title, layout)
        }

        fun createOnViewWithLayout(
            parent: View,
            style: Style,
            title: CharSequence,
            layout: FrameLayout? = null
        ): SnackbarPlus {
            // Throws IllegalStateException when the view's context is not itself an Activity, for
            // example a ContextWrapper around one.
            val activity = parent.context as? Activity
                ?: error("Can only show snackbar from activity context")
            return createWithLayout(activity, style, title, layout)
        }
    }

    /** The view that contains style and layout definition for the snackbar. */
    internal val view = SnackbarPlusView(activity, style, title)

    /** The manager responsible for showing and dismissing the snackbar. */
    private val manager by lazy { SnackbarManager[activity] }

    internal var shown: Boolean = false

    data class Action(val title: CharSequence, val onClickListener: () -> Unit)

    /** Used to store the representation of the action button. */
    var action: Action? = null
        set(value) {
            // The unwrapped action is stored, so reading action back returns what the caller set,
            // not the wrapper handed to the view.
            field = value
            // The view receives a wrapped listener. A click first dismisses this snackbar with
            // ACTION and then runs the caller's listener, so the listener runs after dismiss has
            // been requested.
            view.action = (
                value?.let { h ->
                    Action(
                        title = h.title,
                        onClickListener = {
                            manager.dismiss(this, DismissEvent.ACTION)
                            h.onClickListener.invoke()
                        }
                    )
                }
            )
        }

    /** The duration of the snackbar. */
    var duration: Duration? = null

    /** Secondary text, passed on to the view. */
    var subtitle: CharSequence? = null
        set(value) {
            field = value
            view.subtitle = value
        }

    var onShown: () -> Unit = {}

    var onDismissed: (event: DismissEvent) -> Unit = {}

    fun dismiss() {
        // Dismissing a snackbar that is not shown does nothing, so repeated calls are harmless.
        if (!this.shown) return
        manager.dismiss(this, DismissEvent.MANUAL)
    }

    fun show() {
        // Calling show() again while shown does nothing, so the snackbar is never queued twice.
        if (shown) return
        manager.show(this)
    }

    /**
     * The Style for the SnackbarPlus determines the background, icon and button color.
     */
    enum class Style(
        @DrawableRes internal val background: Int,
        @DrawableRes internal val defaultIcon: Int?,
        @ColorInt internal val actionButtonColor: Int
    ) {
        /**
         * Action button colors are ARGB literals with full alpha. toInt() keeps the bit pattern,
         * giving a negative Int.
         */
        SUCCESS(Drawables.successBackground, Drawables.successIcon, 0xFF53BB01.toInt()),
        ERROR(Drawables.errorBackground, Drawables.errorIcon, 0xFFFF3800.toInt()),
        NEUTRAL(Drawables.neutralBackground, Drawables.neutralIcon, 0xFF2D2928.toInt())
    }

    /**
     * The reason a snackbar has been dismissed.
     */
    enum class DismissEvent { SWIPE, ACTION, TIMEOUT, MANUAL, CONSECUTIVE }
}
