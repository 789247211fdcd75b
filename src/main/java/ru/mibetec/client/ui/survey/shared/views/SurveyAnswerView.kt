/*
 * Shows a survey answer's title as text and passes the bound answer to onAnswerClicked when
 * tapped, so answer must be set before the first click.
 */
package ru.mibetec.client.ui.survey.shared.views

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView
import ru.mibetec.model.survey.local.SurveyAnswer

class SurveyAnswerView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : AppCompatTextView(context, attrs, defStyleAttr) {

    var answer: SurveyAnswer? = null
        set(value) {
            field = value
            // Only a non-null answer updates the text, so setting null keeps the previous title on
            // screen.
            answer?.let {
                text = it.title
            }
        }

    var onAnswerClicked: (SurveyAnswer) -> Unit = {}

    init {
        setOnClickListener {
                onAnswerClicked(answer!!)

        }
    }

}
