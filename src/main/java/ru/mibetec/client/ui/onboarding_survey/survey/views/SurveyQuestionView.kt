/*
 * Renders a survey question as a title plus one SurveyAnswerView per possible answer, built inside
 * the answers container. Assigning question rebuilds that list and highlights the answer equal to
 * selectedAnswer, and each answer tap is forwarded to onAnswerClicked together with the question.
 * selectAnswer later moves the highlight in place without rebuilding the views.
 */
package ru.mibetec.client.ui.onboarding_survey.survey.views

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import ru.mibetec.model.survey.local.SurveyAnswer
import ru.mibetec.model.survey.local.SurveyQuestion
import ru.mibetec.client.ui.onboarding_survey.survey.views.databinding.SurveyAnswerBinding
import ru.mibetec.client.ui.onboarding_survey.survey.views.databinding.SurveyQuestionBinding

class SurveyQuestionView @JvmOverloads constructor(
  context: Context,
  attrs: AttributeSet? = null,
  defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {
  private val binding: SurveyQuestionBinding by lazy { SurveyQuestionBinding.bind(this) }

  var title: CharSequence
    get() = binding.question.text
    set(value) {
      binding.question.text = value
    }

  var onAnswerClicked: (SurveyQuestion, SurveyAnswer) -> Unit = { _, _ -> }

  var question: SurveyQuestion? = null
    set(value) {
      field = value
      if (value == null) return
      binding.question.text = value.title
      // Clearing first keeps answers from an earlier question from piling up when question is
      // reassigned.
      binding.answers.removeAllViews()
      val inflater = LayoutInflater.from(context)
      for (answerOption in value.possibleAnswers) {
        val binding = SurveyAnswerBinding.inflate(inflater, null, false)
        val view = binding.root
        view.answer = answerOption
        view.isSelected = (value.selectedAnswer == answerOption)
        // The question property is read at click time, so a tap reports whichever question is
        // assigned then.
        view.onAnswerClicked = {
          onAnswerClicked(question!!, it)
        }
        this.binding.answers.addView(view)
      }
    }

  private fun getAnswerViews(): List<SurveyAnswerView> {
    val result = mutableListOf<SurveyAnswerView>()
    for (i in 0 until binding.answers.childCount) {
      // The cast relies on the container holding only views added by the question setter.
      result.add(binding.answers.getChildAt(i) as SurveyAnswerView)
    }
    return result
  }

  fun selectAnswer(answer: SurveyAnswer?) {
    getAnswerViews().forEach {
      it.isSelected = it.answer == answer
    }
  }
}
