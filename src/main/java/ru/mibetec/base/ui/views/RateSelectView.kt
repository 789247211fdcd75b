/*
 * Shows a row of star icons, filled up to rateCurrent out of rateMax, and lets a tap choose a
 * rating. Both setRate and clicks rebuild every star from scratch. Clicks report the new rating to
 * the listener unless selection is turned off.
 */
package ru.mibetec.base.ui.views

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import ru.mibetec.base.utils.viewDpToPx
import ui.RateIcons
import ui.StyleAttrs

class RateSelectView(
    context: Context,
    attrs: AttributeSet?
) : LinearLayout(context, attrs), View.OnClickListener {

    var rateCurrent = 0
        private set
    var rateMax = 5
        private set

    private var iconSize: Int
    private var selectionEnabled = true
    private var listener: RateSelectListener? = null

    init {
        val styledAttributes = context.obtainStyledAttributes(attrs, StyleAttrs.RateSelectView)
        // Icon size comes from the style attribute and defaults to 16 dp when it is not set.
        iconSize = styledAttributes.getDimensionPixelSize(
            StyleAttrs.RateSelectIconSize,
            viewDpToPx(16)
        )
        styledAttributes.recycle()
        rebuildViews()
    }

    private fun rebuildViews() {
        removeAllViews()
        for (i in 0 until rateMax) {
            val imageView = ImageView(context)
            imageView.setOnClickListener(this)

            if (i < rateCurrent) {
                imageView.setImageResource(RateIcons.filledStar)
            } else {
                imageView.setImageResource(RateIcons.emptyStar)
            }

            val layoutParams = LayoutParams(iconSize, iconSize)
            layoutParams.gravity = Gravity.CENTER
            // Only stars after the first get a 4 dp start margin, so the spacing sits between
            // icons.
            if (i != 0) {
                layoutParams.marginStart = viewDpToPx(4)
            }

            addView(imageView, layoutParams)
        }
    }

    fun setRate(current: Int, max: Int) {
        rateCurrent = current
        rateMax = max
        rebuildViews()
    }

    override fun onClick(view: View) {
        if (!selectionEnabled) return
        for (i in 0 until childCount) {
            if (getChildAt(i) == view) {
                // The tapped child's index plus one is the rating. Tapping the third star gives 3,
                // which redraws three filled stars before the listener is called.
                setRate(i + 1, rateMax)
                listener?.onRateSelected(i + 1)
                break
            }
        }
    }

    fun setListener(listener: RateSelectListener) {
        this.listener = listener
    }

    /**
     * Only clicks check this flag, so setRate still changes the rating.
     */
    fun setSelectionEnabled(selectionEnabled: Boolean) {
        this.selectionEnabled = selectionEnabled
    }

    fun interface RateSelectListener {

        fun onRateSelected(rate: Int)
    }
}
