/*
 * Shows a survey screen whose title, description, question list and per-question visibility are
 * pushed in by SurveyPresenter through the SurveyView methods, while the fragment only renders
 * them. Each question becomes one inflated SurveyQuestionView appended to questionsContainer, and
 * taps on its answers go back to presenter.onAnswerSelected. Later calls find a row by comparing
 * its question with the one passed in, so setAnswer, showQuestion, hideQuestion and
 * scrollToQuestion expect addQuestion to have run for that question first. The arguments written
 * in newInstance supply the title, the description and the extra bottom padding.
 */
package ru.mibetec.client.ui.survey.shared

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import moxy.ktx.moxyPresenter
import ru.mibetec.base.ui.base.BaseMoxyFragment
import ru.mibetec.base.ui.base.BaseMoxyPresenter
import ru.mibetec.base.utils.contextDpToPx
import ru.mibetec.base.utils.setPaddings
import ru.mibetec.base.utils.viewBinding
import com.zenberel.delivery.client.R
import ru.mibetec.client.ui.survey.databinding.FragmentSurveyBinding
import ru.mibetec.client.ui.survey.shared.views.SurveyQuestionView
import ru.mibetec.model.survey.local.SurveyAnswer
import ru.mibetec.model.survey.local.SurveyQuestion

class SurveyFragment :
    BaseMoxyFragment<SurveyPresenter>(),
    SurveyView {

    /**
     * Read lazily from the arguments written by newInstance; the !! throws if the argument is
     * missing.
     */
    val title by lazy { requireArguments().getString(ARG_TITLE)!! }
    val description by lazy { requireArguments().getString(ARG_DESCRIPTION)!! }
    /**
     * Extra bottom space in dp, used as root padding in onViewCreated and added to the scroll
     * margin in scrollToQuestion; getInt gives 0 when the key is absent.
     */
    val additionalBottomPaddingDp by lazy {
        requireArguments().getInt(
            ARG_ADDITIONAL_BOTTOM_PADDING_DP
        )
    }

    private val binding by viewBinding(FragmentSurveyBinding::inflate)

    override val presenter: SurveyPresenter by moxyPresenter {
        presenterProvider.get() as SurveyPresenter
    }

    /**
     * Rebuilt from the container's children on every access, so it includes rows added later; the
     * cast throws if any child is not a SurveyQuestionView.
     */
    private val questionViews: List<SurveyQuestionView>
        get() {
            val list = mutableListOf<SurveyQuestionView>()
            for (i in 0 until binding.questionsContainer.childCount) {
                list.add(binding.questionsContainer.getChildAt(i) as SurveyQuestionView)
            }
            return list
        }

    private fun findQuestionView(question: SurveyQuestion): SurveyQuestionView? {
        // Returns the first row whose question equals the argument, or null when none was added
        // for it, which makes the !! in the callers throw.
        return questionViews.firstOrNull { it.question == question }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.rootView.setPaddings(
            bottom = requireContext().contextDpToPx(additionalBottomPaddingDp)
        )
    }

    override fun setTitle(title: CharSequence) {
        binding.titleView.text = title
    }

    override fun setDescription(description: CharSequence) {
        binding.descriptionView.text = description
    }

    override fun addQuestion(question: SurveyQuestion) {
        // Inflated with the container as parent but not attached, so it takes the container's
        // layout params, and addView below appends it, keeping rows in the order the presenter
        // adds them.
        val questionView = LayoutInflater.from(requireContext()).inflate(
            R.layout.view_survey_question,
            binding.questionsContainer,
            false
        ) as SurveyQuestionView
        questionView.question = question
        questionView.onAnswerClicked = { clickedQuestion, answer -> presenter.onAnswerSelected(clickedQuestion, answer) }
        binding.questionsContainer.addView(questionView)
    }

    override fun setAnswer(question: SurveyQuestion, answer: SurveyAnswer?) {
        findQuestionView(question)!!.selectAnswer(answer)
    }

    override fun showQuestion(question: SurveyQuestion) {
        findQuestionView(question)!!.visibility = View.VISIBLE
    }

    override fun hideQuestion(question: SurveyQuestion) {
        findQuestionView(question)!!.visibility = View.GONE
    }

    override fun scrollToQuestion(question: SurveyQuestion) {
        val questionView = findQuestionView(question)!!
        // Adds the container's offset to turn the row's bottom into a position in the scroll
        // view's content.
        val questionViewBottom = binding.questionsContainer.top + questionView.top + questionView.height
        val scrollViewBottom = binding.scrollView.scrollY + binding.scrollView.height

        // keep the bottom padding plus a small margin visible below the question
        val extraPadding = requireContext().contextDpToPx(additionalBottomPaddingDp + 32)
        val scrollBottom = questionViewBottom + extraPadding

        // Example: container top 100, row top 400 and height 150 give 650; scrollY 0 and height
        // 600 give 600; if the margin comes to 64 px, scrollBottom is 714 and the view scrolls by
        // 114.
        if (scrollBottom > scrollViewBottom) {
            binding.scrollView.smoothScrollBy(
                0,
                scrollBottom - scrollViewBottom
            )
        }
    }

    companion object {
        fun newInstance(
            title: String,
            description: String,
            coordinator: BaseMoxyPresenter<*>,
            additionalBottomPaddingDp: Int = 0
        ) = SurveyFragment().apply {
            arguments = Bundle().apply {
                putString(ARG_TITLE, title)
                putString(ARG_DESCRIPTION, description)
                putInt(ARG_ADDITIONAL_BOTTOM_PADDING_DP, additionalBottomPaddingDp)
            }

            // Only checks the coordinator's type; it is not stored, because SurveyPresenterFactory
            // finds the coordinator again through the parent chain.
            require(coordinator is SurveyCoordinator)
        }

        private const val ARG_TITLE = "title"
        private const val ARG_DESCRIPTION = "description"
        private const val ARG_ADDITIONAL_BOTTOM_PADDING_DP = "additionalPadding"
    }
}
