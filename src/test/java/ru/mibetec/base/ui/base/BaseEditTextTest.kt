/*
 * Checks BaseEditText callbacks. onTextChangedByUser fires only for edits made to the text buffer,
 * not for setText or setPlainText. setPlainText keeps the cursor inside the new text and does
 * nothing for equal text. onTextInputComplete fires on focus loss only when the text changed while
 * focused and is not blank.
 */
package ru.mibetec.base.ui.base

import android.view.ContextThemeWrapper
import android.view.View
import org.robolectric.RuntimeEnvironment
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class BaseEditTextTest {

    private val editText = BaseEditText(
        ContextThemeWrapper(RuntimeEnvironment.getApplication(), androidx.appcompat.R.style.Theme_AppCompat_Light)
    )

    @Test
    fun onlyUserEditsReachOnTextChangedByUser() {
        val changes = mutableListOf<String>()
        editText.onTextChangedByUser = { changes += it }

        editText.setText("abc")
        editText.setPlainText("abcd")
        // Appending to the Editable counts as a user edit, and the callback receives the whole
        // text, abcde.
        editText.text!!.append("e")

        assertEquals(listOf("abcde"), changes)
    }

    @Test
    fun setPlainTextClampsTheCursorAndSkipsEqualText() {
        editText.setText("12345678")
        editText.setSelection(8)
        // Cursor 8 lies beyond the three-character text, so it is clamped to 3; the next call with
        // equal text leaves the cursor at 1.
        editText.setPlainText("abc")
        assertEquals(3, editText.selectionEnd)

        editText.setSelection(1)
        editText.setPlainText("abc")
        assertEquals(1, editText.selectionEnd)
    }

    @Test
    fun inputCompletesOnFocusLossOnlyWhenTextChangedAndNotBlank() {
        val completed = mutableListOf<String>()
        editText.onTextInputComplete = { completed += it }
        val focus = { focused: Boolean -> editText.changeFocus(focused, View.FOCUS_DOWN, null) }

        editText.setText("same")
        // The first cycle leaves the text unchanged and the second ends blank, so only the third
        // cycle, ending with "new", completes.
        focus(true); focus(false)
        focus(true); editText.setText("  "); focus(false)
        focus(true); editText.setText("new"); focus(false)

        assertEquals(listOf("new"), completed)
    }

    /**
     * TextView.onFocusChanged is not public, so reflection calls it to simulate gaining and losing
     * focus.
     */
    private fun BaseEditText.changeFocus(focused: Boolean, direction: Int, rect: android.graphics.Rect?) {
        val method = android.widget.TextView::class.java.getDeclaredMethod(
            "onFocusChanged", Boolean::class.javaPrimitiveType, Int::class.javaPrimitiveType, android.graphics.Rect::class.java
        )
        method.isAccessible = true
        method.invoke(this, focused, direction, rect)
    }
}
