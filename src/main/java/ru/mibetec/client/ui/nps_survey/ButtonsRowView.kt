/*
 * Lays out a centered row of numbered score buttons that report clicks through one listener and
 * show a single activated selection. initButtons must run exactly once before selectButton, since
 * it creates the buttons that selectButton indexes.
 */
package ru.mibetec.client.ui.nps_survey

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.LayoutInflater
import android.widget.LinearLayout
import android.widget.TextView
import ru.mibetec.base.utils.contextDpToPx

class ButtonsRowView(
    context: Context,
    attrs: AttributeSet?,
) : LinearLayout(context, attrs) {
    private val buttons = mutableListOf<TextView>()
    var initialized = false

    var buttonClickListener: ((value: Int) -> Unit)? = null

    fun createButton(
        number: Int,
        marginStartDp: Int,
    ): TextView {
        // Inflating with this row as parent but not attaching gives the view LinearLayout params,
        // which the cast below needs.
        val result = LayoutInflater.from(context).inflate(NpsSurveyLayouts.scoreButton, this, false) as TextView
        result.text = number.toString()
        // The listener is read at click time, so it may be set after the buttons exist; while it
        // is null, clicks do nothing.
        result.setOnClickListener {
            buttonClickListener?.let { clickListener ->
                clickListener.invoke(number)
            }
        }
        val params = result.layoutParams as LayoutParams
        params.setMargins(result.context.contextDpToPx(marginStartDp), 0, 0, 0)
        result.layoutParams = params
        return result
    }

    /**
     * @param count Количество кнопок
     */
    fun initButtons(count: Int) {
        if (initialized) throw IllegalStateException("Double initialization")
        initialized = true
        gravity = Gravity.CENTER
        for (i in 0 until count) {
            // Button i shows number i, and every button after the first gets a 5dp start gap; for
            // example, count 11 gives buttons 0 to 10.
            val button = createButton(i, if (i > 0) 5 else 0)
            buttons.add(button)
            addView(button)
        }
    }

    fun selectButton(index: Int) {
        for (b in buttons) {
            b.isActivated = false
        }
        buttons[index].isActivated = true
    }
}
