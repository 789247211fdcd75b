/*
 * Renders one survey question. Setting question writes its title and rebuilds the answers
 * container with one SurveyAnswerView per possible answer, marking the one equal to
 * selectedAnswer. Taps on an answer are forwarded through onAnswerClicked together with the
 * question. selectAnswer later moves the highlight in place over the existing child views without
 * rebuilding them.
 */
package ru.mibetec.client.ui.survey.shared.views

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import com.zenberel.delivery.client.R
import ru.mibetec.client.ui.survey.databinding.SurveyQuestionBinding
import ru.mibetec.model.survey.local.SurveyAnswer
import ru.mibetec.model.survey.local.SurveyQuestion

class SurveyQuestionView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    /**
     * Binds to this view's own children, so the layout must already contain questionText and
     * answersContainer when the binding is first used.
     */
    val binding: SurveyQuestionBinding by lazy {
        SurveyQuestionBinding.bind(this)
    }

    var question: SurveyQuestion? = null
        set(value) {
            field = value
            question?.let {
                binding.questionText.text = it.title

                // Clears the views of a previous question so that rebinding does not stack answer
                // rows.
                binding.answersContainer.removeAllViews()
                val inflater = LayoutInflater.from(context)
                for (answer in it.possibleAnswers) {
                    val view = inflater.inflate(R.layout.view_survey_answer, binding.answersContainer, false)
                    (view as SurveyAnswerView).apply {
                        this.answer = answer
                        isSelected = it.selectedAnswer == answer
                        // The callback reads the question property at click time, so it reports
                        // whichever question is bound when the tap happens.
                        onAnswerClicked = { answer ->
                            this@SurveyQuestionView.onAnswerClicked(question!!, answer)
                        }
                    }
                    binding.answersContainer.addView(view)
                }
            }
        }

    var onAnswerClicked: (SurveyQuestion, SurveyAnswer) -> Unit = { _, _ -> }

    private fun getAnswerViews(): List<SurveyAnswerView> {
        val results = mutableListOf<SurveyAnswerView>()
        for (i in 0 until binding.answersContainer.childCount) {
            // Every child is cast, so the container must hold only SurveyAnswerView children.
            results.add(binding.answersContainer.getChildAt(i) as SurveyAnswerView)
        }
        return results
    }

    fun selectAnswer(answer: SurveyAnswer?) {
        for (answerView in getAnswerViews()) {
            // Matching uses SurveyAnswer equality; passing null deselects every view that has an
            // answer bound.
            answerView.isSelected = answerView.answer == answer
        }
    }
}
