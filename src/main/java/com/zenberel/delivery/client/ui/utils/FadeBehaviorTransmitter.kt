/*
 * A view that copies each setAlpha call onto a sibling whose id comes from a layout attribute.
 * Anything that fades this view therefore also fades that sibling.
 */
package com.zenberel.delivery.client.ui.utils

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import app.resources.StyleableIds

class FadeBehaviorTransmitter
@JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
): View(context, attrs, defStyle) {

    private var transmitTargetId: Int = 0

    // Looked up lazily from the parent on the first setAlpha. The !! throws if no view with that
    // id exists there.
    private val transmitTarget: View by lazy { (parent as ViewGroup).findViewById<View>(transmitTargetId)!! }

    init {
        if (attrs != null) {
            val styledAttrs = context.obtainStyledAttributes(attrs, StyleableIds.fadeBehaviorTransmitter)
            transmitTargetId = styledAttrs.getResourceId(StyleableIds.transmitTargetId, 0)
            styledAttrs.recycle()
        }
    }

    override fun setAlpha(alpha: Float) {
        super.setAlpha(alpha)
        transmitTarget.alpha = alpha
    }
}
