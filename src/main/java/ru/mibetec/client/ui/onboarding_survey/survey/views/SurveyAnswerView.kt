/*
 * A clickable text view that shows one survey answer's title and, when tapped, hands the bound
 * answer to onAnswerClicked, which does nothing until a caller replaces it.
 */
package ru.mibetec.client.ui.onboarding_survey.survey.views

import android.content.Context
import android.util.AttributeSet
import android.view.View
import androidx.appcompat.widget.AppCompatTextView
import ru.mibetec.model.survey.local.SurveyAnswer

class SurveyAnswerView @JvmOverloads constructor(
  context: Context,
  attrs: AttributeSet? = null,
  defStyleAttr: Int = 0
) : AppCompatTextView(context, attrs, defStyleAttr) {

  init {
    setOnClickListener {
      handleClick(it)
    }
  }

  var answer: SurveyAnswer? = null
    set(value) {
      field = value
      if (value == null) return
      text = value.title
    }

  var onAnswerClicked: (SurveyAnswer) -> Unit = {}

  private fun handleClick(view: View) {
    // Assumes answer was set before the first tap.
    onAnswerClicked(answer!!)
  }
}
