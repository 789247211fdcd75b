/*
 * An AppCompatEditText that tells edits made by the user apart from text set in code, and reports
 * a finished edit when focus leaves with changed text. The override of setText raises
 * isSettingText for the time of the call, so the watcher added in init ignores programmatic
 * changes.
 */
package ru.mibetec.base.ui.base

import android.content.Context
import android.graphics.Rect
import android.util.AttributeSet
import android.widget.TextView
import androidx.appcompat.widget.AppCompatEditText
import androidx.core.math.MathUtils
import ru.mibetec.base.utils.TextChangeWatcher
import theme.AttrIds

open class BaseEditText
@JvmOverloads
constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = AttrIds.editTextStyle) : AppCompatEditText(context, attrs, defStyleAttr) {

    var onTextChangedByUser: (text: String) -> Unit = {}
    var onTextInputComplete: (text: String) -> Unit = {}
    var isSettingText = false
        private set

    init {
        // The guard keeps setText and setPlainText from firing onTextChangedByUser.
        addTextChangedListener(TextChangeWatcher { text -> if (!isSettingText) onTextChangedByUser(text) })
    }

    fun moveCursorToEnd() {
        val len = text?.length ?: 0
        if (len > 0) {
            setSelection(len)
        }
    }

    private var lastText: String? = null

    // The text is saved when focus is gained and compared when focus is lost. For example, gaining
    // focus with "ab" and leaving with "abc" fires the callback. Leaving with "ab", or with blank
    // text, does not fire it.
    override fun onFocusChanged(focused: Boolean, direction: Int, previouslyFocusedRect: Rect?) {
        val currentText = text.toString()
        if (focused) {
            lastText = currentText
        } else if (lastText != currentText && !currentText.isBlank()) {
            onTextInputComplete(currentText)
        }
        super.onFocusChanged(focused, direction, previouslyFocusedRect)
    }

    fun setPlainText(newText: CharSequence?) {
        // Equal text is skipped, so the cursor stays where it is and the watcher sees no change.
        if (newText.toString() != text.toString()) {
            val oldCursor = selectionEnd
            setText(newText, TextView.BufferType.EDITABLE)
            // The old cursor is kept, but clamped to the new length: a cursor at 10 in new text of
            // length 4 lands at 4. Null text puts it at 0.
            setSelection(MathUtils.clamp(oldCursor, 0, newText?.length ?: 0))
        }
    }

    override fun setText(text: CharSequence?, type: BufferType?) {
        isSettingText = true
        super.setText(text, type)
        isSettingText = false
    }
}
