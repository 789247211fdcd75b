/*
 * Custom view for entering a numeric confirmation code. It draws codeLength underlined cells,
 * colours the underline of the next empty cell as a cursor and draws the entered digits above the
 * lines. Keyboard input reaches a private Editable through VerificationInputConnection, which caps
 * its length. The code setter writes into the same Editable through that connection. A
 * TextChangeWatcher span on the Editable has a callback that redraws the view and passes the text
 * to inputListener. Digit positions use metrics computed in onSizeChanged, so the layout is
 * correct only once the view has a size.
 */
package com.zenberel.delivery.client.ui.registration.presentation.registration_step.phone_confirmation

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Rect
import android.graphics.Typeface
import android.text.Editable
import android.text.InputType
import android.text.Selection
import android.text.Spanned
import android.util.AttributeSet
import android.view.KeyEvent
import android.view.View
import android.view.inputmethod.BaseInputConnection
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputConnection
import android.view.inputmethod.InputMethodManager
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import resources.ColorIds
import resources.FontIds
import ru.mibetec.base.utils.TextChangeWatcher
import ru.mibetec.base.utils.dpToPxForView

/**
 * UI-компонент для ввода кода подтверждения.
 */
class VerificationCodeView : View, View.OnClickListener {

    /**
     * Callback на ввод цифр/стирание с последующим выводом введенного значения
     */
    var inputListener: ((String) -> Unit)? = null

    /**
     * Код, отображаемый на экране
     */
    var code: String = ""
        set(value) {
            // Skips all work when the Editable already holds this text, so setting the same code
            // again does not clear and retype it.
            if (editable.toString() == value) {
                return
            }
            // Replaces the first codeLength characters with empty composing text and finishes it,
            // emptying the field before the new value is written.
            inputConnection.setComposingRegion(0, codeLength)
            inputConnection.setComposingText("", NEW_CURSOR_POSITION)
            inputConnection.finishComposingText()
            if (value.isNotEmpty()) {
                // Non-digits are stripped here, and setComposingText below trims to the
                // connection's maxLength; with codeLength 4, "12-345" becomes "12345" and then
                // "1234".
                val finalValue = value.replace(nonDigitPattern.toRegex(), "")
                inputConnection.setComposingText(finalValue, NEW_CURSOR_POSITION_AFTER_TEXT)
                inputConnection.finishComposingText()
            }
            field = value
        }

    /**
     * Количество знаков в коде
     */
    var codeLength: Int = 4
        set(value) {
            // Lengths up to MAX_LENGTH, 8, are accepted; 9 or more throws.
            if (value > MAX_LENGTH) {
                throw RuntimeException("verification code length must be less then $MAX_LENGTH")
            }
            if (value == field) {
                return
            }
            field = value
            // A connection's maxLength is fixed when it is built, so a new connection is created
            // for the new length. The entered text is then cleared, and restartInput makes the
            // keyboard fetch the new connection through onCreateInputConnection. The initial value
            // 4 is assigned without running this setter, which is why the constructor creates the
            // first connection itself.
            inputConnection = VerificationInputConnection(this, true, field)
            editable.clear()
            inputMethodManager.restartInput(this)
            invalidate()
        }

    private val textSize = dpToPxForView(24).toFloat()
    private val cursorStrokeWidth = dpToPxForView(1)
    private val lineStrokeWidth = dpToPxForView(1)
    private val verticalOffset = dpToPxForView(2)
    private val horizontalPadding = dpToPxForView(2)
    private val cellWidth = dpToPxForView(32).toFloat()
    private val cellSpacing = dpToPxForView(8)
    /**
     * Sample glyph measured in updateTextMetrics; every digit is centred as if it had this glyph's
     * width.
     */
    private val emptyChar = "0"
    private val nonDigitPattern = "[^0-9]"
    private val textBounds = Rect()
    private val textColor: Int
    private val lineColor: Int
    private val cursorColor: Int
    private val inputMethodManager: InputMethodManager
    private val editable: Editable
    private val textPaint: Paint
    private val linePaint: Paint
    private val cursorPaint: Paint

    private var inputConnection: VerificationInputConnection
    private var textWidth = 0f
    private var lineY = 0f
    private var textBaselineY = 0f

    /**
     * Отрисовываем введённые цифры
     */
    private fun drawCodeDigits(canvas: Canvas) {
        val end = editable.length
        for (i in 0 until end) {
            // x centres a glyph of textWidth in cell i: the cell starts at i * cellWidth +
            // cellSpacing * i + horizontalPadding, then half a cell is added and half the glyph
            // subtracted. With the values passed to dpToPxForView (32, 8, 2), cell 1 starts at 42
            // and its digit at 58 - textWidth / 2.
            canvas.drawText(
                charArrayOf(editable[i]),
                0,
                1,
                i * cellWidth + cellWidth / 2 - textWidth / 2 +
                    (if (i == 0) 0 else cellSpacing * i) + horizontalPadding,
                textBaselineY,
                textPaint
            )
        }
    }

    /**
     * Отрисовываем черты для курсора ввода
     */
    private fun drawCodeLines(canvas: Canvas) {
        for (i in 0 until codeLength) {
            val currentX = i * cellWidth + ((if (i == 0) 0 else cellSpacing * i) + horizontalPadding)
            val nextX = currentX + cellWidth
            // Index editable.length is the next cell to fill and gets cursorPaint. With 2 of 4
            // digits entered, cell 2 is highlighted; once all cells are full no index matches and
            // no cursor line is drawn.
            if (i == editable.length) {
                canvas.drawLine(currentX, lineY, nextX, lineY, cursorPaint)
            } else {
                canvas.drawLine(currentX, lineY, nextX, lineY, linePaint)
            }
        }
    }

    private fun showKeyboard() {
        inputMethodManager.showSoftInput(this, 0)
    }

    private fun updateTextMetrics(w: Int, h: Int) {
        textWidth = textPaint.measureText(emptyChar)
        textPaint.getTextBounds(emptyChar, 0, 1, textBounds)
        val canvasCenterY = h / 2
        // The underline sits verticalOffset above the bottom padding. The baseline is the middle
        // of the view (integer division) plus half the measured glyph height, raised by the same
        // offset, so the digit is vertically centred above the line.
        lineY = h.toFloat() - paddingBottom - verticalOffset
        textBaselineY = canvasCenterY + textBounds.height() / 2.0f - verticalOffset
    }

    inner class VerificationInputConnection(
        targetView: View,
        fullEditor: Boolean,
        private val maxLength: Int
    ) : BaseInputConnection(targetView, fullEditor) {
        /**
         * The cast requires the target to be a VerificationCodeView. The connection then works on
         * that view's own Editable, which getEditable hands to the base class so every edit lands
         * there.
         */
        private val editable = (targetView as VerificationCodeView).editable

        override fun commitText(text: CharSequence, newCursorPosition: Int): Boolean {
            // Accepts a commit only if the result fits in maxLength, then keeps just its first
            // character. With maxLength 4 and "123" entered, "4" is committed and "45" is rejected
            // with false; with "1" entered, "56" commits only "5".
            return if (editable.length + text.length <= maxLength) {
                // An empty text passes the length check and is committed as it is.
                super.commitText(if (text.isEmpty()) text else text.subSequence(0, 1), newCursorPosition)
            } else false
        }

        override fun getEditable(): Editable {
            return editable
        }

        override fun sendKeyEvent(event: KeyEvent): Boolean {
            if (event.action == KeyEvent.ACTION_DOWN) {
                if (event.keyCode >= KeyEvent.KEYCODE_0 && event.keyCode <= KeyEvent.KEYCODE_9) {
                    // Key events for 0 to 9 go through commitText, so the same length cap applies,
                    // and DEL removes one character before the cursor. The event is still passed
                    // to the base implementation afterwards.
                    commitText(
                        event.keyCharacterMap.getNumber(event.keyCode).toString(),
                        NEW_CURSOR_POSITION_AFTER_TEXT
                    )
                } else if (event.keyCode == KeyEvent.KEYCODE_DEL) {
                    deleteSurroundingText(1, 0)
                }
            }
            return super.sendKeyEvent(event)
        }

        override fun setComposingText(text: CharSequence, newCursorPosition: Int): Boolean {
            // Composing text, used by the code setter, is cut to maxLength characters rather than
            // rejected.
            return super.setComposingText(
                if (text.length > maxLength) text.subSequence(0, maxLength) else text,
                newCursorPosition
            )
        }
    }

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        textColor = ContextCompat.getColor(context, ColorIds.CODE_TEXT)
        lineColor = ContextCompat.getColor(context, ColorIds.CODE_LINE)
        cursorColor = ContextCompat.getColor(context, ColorIds.CODE_CURSOR)
        inputMethodManager =
            context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        editable = Editable.Factory.getInstance().newEditable("")
        textPaint = Paint().apply {
            color = textColor
            textSize = this@VerificationCodeView.textSize
            // In the layout editor's edit mode, a default typeface replaces the FontIds.REGULAR
            // font resource.
            if (isInEditMode) {
                typeface = Typeface.create(Typeface.DEFAULT, Typeface.NORMAL)
            } else {
                typeface = ResourcesCompat.getFont(context, FontIds.REGULAR)
            }
            isAntiAlias = true
        }
        linePaint = Paint().apply {
            color = lineColor
            strokeWidth = lineStrokeWidth.toFloat()
        }
        cursorPaint = Paint().apply {
            color = cursorColor
            strokeWidth = cursorStrokeWidth.toFloat()
        }
        setOnClickListener(this)
        // showSoftInput in onClick acts on a focused view, so the view must be able to take focus
        // in touch mode.
        isFocusable = true
        isFocusableInTouchMode = true
        // The span starts zero-length at 0 with INCLUSIVE_INCLUSIVE flags, so it grows to cover
        // text inserted there.
        editable.setSpan(
            TextChangeWatcher {
                invalidate()
                inputListener?.invoke(it)
            },
            0, editable.length, Spanned.SPAN_INCLUSIVE_INCLUSIVE
        )
        // Puts the cursor at 0 so the input connection's commits and deletions have a selection to
        // act at.
        Selection.setSelection(editable, 0)
        inputConnection = VerificationInputConnection(this, true, codeLength)
    }

    override fun onDraw(canvas: Canvas) {
        drawCodeLines(canvas)
        drawCodeDigits(canvas)
    }

    override fun onClick(v: View) {
        showKeyboard()
    }

    override fun onCreateInputConnection(outAttrs: EditorInfo): InputConnection {
        // Requests a number keyboard with the password variation and hands out the current
        // connection; a replaced inputConnection only reaches the keyboard after restartInput.
        outAttrs.inputType = InputType.TYPE_CLASS_NUMBER or InputType.TYPE_NUMBER_VARIATION_PASSWORD
        outAttrs.initialSelStart = 0
        return inputConnection
    }

    override fun onSizeChanged(width: Int, height: Int, oldWidth: Int, oldHeight: Int) {
        super.onSizeChanged(width, height, oldWidth, oldHeight)
        // Metrics depend on the height, so they are recomputed whenever the size changes.
        updateTextMetrics(width, height)
    }

    companion object {
        /**
         * MAX_LENGTH bounds codeLength. The cursor constants follow InputConnection rules: 1 puts
         * the cursor right after the inserted text, 0 puts it at its start.
         */
        private const val MAX_LENGTH = 8
        private const val NEW_CURSOR_POSITION_AFTER_TEXT = 1
        private const val NEW_CURSOR_POSITION = 0
    }
}
