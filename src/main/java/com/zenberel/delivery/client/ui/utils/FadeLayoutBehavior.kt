/*
 * Maps the AppBarLayout's bottom edge to an expansion fraction and narrows that fraction to a
 * configurable window. The child's alpha is then interpolated linearly across that window.
 * layoutDependsOn registers any AppBarLayout sibling, so the coordinator calls
 * onDependentViewChanged whenever the app bar moves.
 */
package com.zenberel.delivery.client.ui.utils

import android.content.Context
import android.util.AttributeSet
import android.view.View
import androidx.coordinatorlayout.widget.CoordinatorLayout
import com.google.android.material.appbar.AppBarLayout
import app.resources.StyleableIds
import androidx.core.math.MathUtils

/**
 * Fades the child between two alpha values as the dependent AppBarLayout collapses.
 */
class FadeLayoutBehavior(context: Context,
                         attrs: AttributeSet?
) : CoordinatorLayout.Behavior<View>(context, attrs) {
    /**
     * Without attributes these defaults fade from alpha 0 to 1 over the whole collapse range.
     */
    private var fromAlpha = 0f
    private var toAlpha = 1f
    private var startFraction = 0f
    private var endFraction = 1f

    init {
        if (attrs != null) {
            val styledAttrs = context.obtainStyledAttributes(attrs,StyleableIds.fadeLayoutBehavior)
            fromAlpha = styledAttrs.getFloat(StyleableIds.fromAlpha, fromAlpha)
            toAlpha = styledAttrs.getFloat(StyleableIds.toAlpha, toAlpha)
            startFraction = styledAttrs.getFloat(StyleableIds.startFraction, startFraction)
            endFraction = styledAttrs.getFloat(StyleableIds.endFraction, endFraction)
            styledAttrs.recycle()
        }
    }

    override fun layoutDependsOn(parent: CoordinatorLayout, child: View, dependency: View): Boolean {
        return dependency is AppBarLayout
    }

    override fun onDependentViewChanged(parent: CoordinatorLayout, child: View, dependency: View): Boolean {
        if (dependency is AppBarLayout) {
            // from is the bottom edge when the bar is fully collapsed, and to is the bottom edge
            // when it is fully expanded.
            val from = dependency.height.toFloat() - dependency.totalScrollRange
            val to = dependency.height.toFloat()
            val current = dependency.bottom
            // Worked example: height 300 and totalScrollRange 200 give from 100 and to 300. A
            // bottom of 200 gives a fraction of 0.5. With a window of 0.2 to 0.6, coeff is 0.75,
            // so the alpha for 0 to 1 becomes 0.75.
            val progressFraction = (current - from) / (to - from)
            val coeff = (progressFraction - startFraction) / (endFraction - startFraction)
            val progress = MathUtils.clamp(coeff, 0f, 1f)
            child.alpha = fromAlpha + progress * (toAlpha - fromAlpha)
        }
        // Returns false because only alpha changes, not the child's size or position.
        return false
    }
}
