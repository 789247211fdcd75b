/*
 * An edit text that calls an optional listener after the built-in cut, copy or paste menu actions
 * run. It also saves its text when it gains focus and compares against that text when it loses
 * focus.
 */
package com.zenberel.delivery.client.ui.utils

import android.content.Context
import android.graphics.Rect
import android.util.AttributeSet
import ru.mibetec.base.ui.base.BaseEditText

class FocusAwareEditText(context: Context, attrs: AttributeSet) : BaseEditText(context, attrs) {

    /**
     * Text at the moment focus was last gained. It is null until the first focus.
     */
    private var lastText: String? = null
    var onContextMenuActionListener: ContextMenuListener? = null

    override fun onFocusChanged(focused: Boolean, direction: Int, previouslyFocusedRect: Rect?) {
        val s = text.toString()
        when {
            focused -> lastText = s
            lastText != s -> onTextEditedListener?.apply {  }
        }
        super.onFocusChanged(focused, direction, previouslyFocusedRect)
    }

    var onTextEditedListener: OnTextEditedListener?
        get() = null
        set(value) {}


    interface ContextMenuListener {
        fun onCut()

        fun onCopy()

        fun onPaste()
    }

    interface OnTextEditedListener

    /**
     * super runs the action first, so the listener sees the text after the change. The original
     * result is passed through, and other menu ids trigger no callback.
     */
    override fun onTextContextMenuItem(id: Int): Boolean {
        val result = super.onTextContextMenuItem(id)
        when (id) {
            android.R.id.cut -> onContextMenuActionListener?.onCut()
            android.R.id.copy -> onContextMenuActionListener?.onCopy()
            android.R.id.paste -> onContextMenuActionListener?.onPaste()
        }
        return result
    }
}
