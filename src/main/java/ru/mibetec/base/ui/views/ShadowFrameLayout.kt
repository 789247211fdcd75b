/*
 * A FrameLayout that keeps optional top and bottom ShadowViews over its content and hands each
 * RecyclerView or SupportScrollView child to them as it is added. The shadows are created in init
 * and start fully transparent. They are raised above every later child so they stay on top.
 */
package ru.mibetec.base.ui.views

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.recyclerview.widget.RecyclerView
import ru.mibetec.base.utils.contextDpToPx
import ui.StyleAttrs

class ShadowFrameLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    private var topEnabled = true
    private var bottomEnabled = true
    private val topShadow: ShadowView?
    private val bottomShadow: ShadowView?

    init {
        attrs?.let {
            context.obtainStyledAttributes(it, StyleAttrs.ShadowFrameLayout, 0, 0).apply {
                // Both flags default to true, and with no attrs both shadows are created.
                topEnabled = getBoolean(StyleAttrs.ShadowTopEnabled, true)
                bottomEnabled = getBoolean(StyleAttrs.ShadowBottomEnabled, true)
                recycle()
            }
        }
        topShadow = if (topEnabled) createShadow(ShadowView.ShadowPosition.TOP) else null
        bottomShadow = if (bottomEnabled) createShadow(ShadowView.ShadowPosition.BOTTOM) else null
    }

    private fun createShadow(shadowPosition: ShadowView.ShadowPosition): ShadowView {
        val shadowView = ShadowView(context)
        shadowView.setPosition(shadowPosition)
        shadowView.alpha = 0f
        addView(
            shadowView,
            FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, context.contextDpToPx(28))
                .apply {
                    gravity = if (shadowPosition == ShadowView.ShadowPosition.TOP) {
                        Gravity.TOP
                    } else {
                        Gravity.BOTTOM
                    }
                }
        )
        return shadowView
    }

    override fun onViewAdded(child: View?) {
        super.onViewAdded(child)
        when (child) {
            is RecyclerView -> {
                topShadow?.attachRecyclerView(child)
                bottomShadow?.attachRecyclerView(child)
            }
            is SupportScrollView -> {
                topShadow?.attachScrollView(child)
                bottomShadow?.attachScrollView(child)
            }
        }
        // Adding a child draws it above earlier ones, so the shadows are moved back to the front
        // after each addition.
        topShadow?.bringToFront()
        bottomShadow?.bringToFront()
    }
}
