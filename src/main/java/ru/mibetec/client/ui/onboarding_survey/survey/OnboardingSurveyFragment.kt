/*
 * Renders an onboarding survey screen whose presenter drives every visible change through the view
 * interface methods, while clicks on next, previous, back and answers go back to the presenter.
 * The screen has two modes: question mode puts one inflated SurveyQuestionView in
 * questionContainer, and description mode fills answersTabLayout with one SurveyAnswerView tab per
 * possible answer. showSelectedAnswer and selectAnswer act on whatever the last showQuestionMode
 * or showAnswers call built, so the matching show method must run first. Illustrations are SVG
 * strings turned into drawables, with a fade when one is already shown.
 */
package ru.mibetec.client.ui.onboarding_survey.survey

import android.graphics.drawable.TransitionDrawable
import android.os.Bundle
import android.text.Html
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import com.pixplicity.sharp.Sharp

import ru.mibetec.client.ui.onboarding_survey.survey.databinding.OnboardingSurveyFragmentBinding
import ru.mibetec.client.ui.onboarding_survey.survey.views.databinding.SurveyAnswerBinding

import moxy.ktx.MoxyKtxDelegate

import com.zenberel.delivery.client.R

import ru.mibetec.base.ui.base.BaseMoxyFragment
import ru.mibetec.base.ui.snackbar.SnackbarPlus
import ru.mibetec.base.utils.gone
import ru.mibetec.base.utils.show
import ru.mibetec.base.utils.viewBinding
import ru.mibetec.client.ui.onboarding_survey.survey.views.SurveyAnswerView
import ru.mibetec.client.ui.onboarding_survey.survey.views.SurveyQuestionView
import ru.mibetec.model.survey.local.SurveyAnswer
import ru.mibetec.model.survey.local.SurveyQuestion

class OnboardingSurveyFragment : BaseMoxyFragment<OnboardingSurveyPresenter>(), OnboardingSurveyView {

    companion object Factory {
        fun create(): OnboardingSurveyFragment {
            return OnboardingSurveyFragment().apply {
                arguments = Bundle()
            }
        }
    }

    /**
     * Moxy keeps the presenter under this tag, the presenter class name plus ".presenter", and
     * asks presenterProvider for a new one only when none is held under it.
     */
    private val presenterDelegate = MoxyKtxDelegate(
        mvpDelegate,
        OnboardingSurveyPresenter::class.java.name + ".presenter",
    ) { presenterProvider.get() }

    override val presenter: OnboardingSurveyPresenter by presenterDelegate

    private val bindingDelegate = viewBinding(OnboardingSurveyFragmentBinding::inflate)
    val binding: OnboardingSurveyFragmentBinding by bindingDelegate

    /**
     * Reads child 0, which showQuestionMode keeps as the only child; before the first
     * showQuestionMode call there is no child and the cast throws.
     */
    private val currentQuestionView: SurveyQuestionView
        get() = binding.questionContainer.getChildAt(0) as SurveyQuestionView

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The viewBinding delegate inflates the layout itself, so inflater and container are not
        // used here.
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.nextButton.setOnClickListener { presenter.onNextClicked() }
        binding.previousButtonImageView.setOnClickListener { presenter.onPreviousClicked() }
    }

    fun createPresenter(): OnboardingSurveyPresenter {
        return presenter
    }

    /**
     * Returning true consumes every back press here, leaving the presenter to decide whether to
     * step back or leave.
     */
    override fun onBackPressed(): Boolean {
        presenter.handleBack()
        return true
    }

    /**
     * While blockTouches is true the touchBlocker view takes input instead of the screen under it,
     * for example during presenter actions.
     */
    override fun blockTouches() {
        binding.touchBlocker.blockTouches = true
    }

    override fun unblockTouches() {
        binding.touchBlocker.blockTouches = false
    }

    override fun showTitle(title: CharSequence) {
        binding.titleView.show()
        binding.titleView.text = title
    }

    override fun showSubtitle(text: String) {
        binding.subtitleView.text = text
    }

    /**
     * If an illustration is shown, the old drawable becomes layer 0 and the new one layer 1 of a
     * TransitionDrawable. With cross-fade off, layer 0 stays opaque while layer 1 fades in over it
     * during 500 ms. The drawable must be set on the view before startTransition, or the animation
     * is not seen.
     */
    override fun showIllustration(svgString: String) {
        val backgroundDrawable = Sharp.loadString(svgString).getDrawable()
        val foregroundDrawable = binding.illustrationView.drawable
        if (foregroundDrawable != null) {
            // Switch from the current illustration to the new one with a short transition
            val drawable = TransitionDrawable(arrayOf(foregroundDrawable, backgroundDrawable))
            binding.illustrationView.setImageDrawable(drawable)
            drawable.setCrossFadeEnabled(false)
            drawable.startTransition(500)
        } else {
            binding.illustrationView.setImageDrawable(backgroundDrawable)
        }
    }

    override fun showDescription(description: CharSequence) {
        binding.descriptionView.show()
        binding.descriptionView.text = description
    }

    override fun showDescriptionHtml(text: String) {
        // The HTML markup in text is parsed into styled text before it is shown.
        binding.descriptionHtmlView.text = Html.fromHtml(text)
    }

    /**
     * The view is inflated without attaching so it can be set up first. removeAllViews then keeps
     * exactly one child for currentQuestionView. The title is only replaced when description is
     * not null.
     */
    override fun showQuestionMode(question: SurveyQuestion, description: CharSequence?) {
        binding.questionModeContainer.show()
        binding.descriptionModeContainer.gone()

        val view = LayoutInflater
            .from(requireContext())
            .inflate(R.layout.view_onboarding_survey_question, binding.questionContainer, false)
                as SurveyQuestionView
        view.apply {
            this.question = question
            onAnswerClicked = { clickedQuestion, clickedAnswer ->
                presenter.onAnswerSelected(clickedQuestion, clickedAnswer)
            }
            description?.let { title = description }
        }

        binding.questionContainer.removeAllViews()
        binding.questionContainer.addView(view)
    }

    /**
     * All tabs are rebuilt on each call. A click on an answer both selects its tab and reports the
     * answer, so the tab highlight and the presenter stay in step.
     */
    override fun showAnswers(question: SurveyQuestion, selectedAnswer: SurveyAnswer) {
        binding.questionModeContainer.gone()
        binding.descriptionModeContainer.show()

        binding.answersTabLayout.removeAllTabs()
        question.possibleAnswers.forEach { answer ->
            val tab = binding.answersTabLayout.newTab()
            val itemBinding = SurveyAnswerBinding.inflate(layoutInflater, null, false)
            itemBinding.root.apply {
                this.answer = answer
                onAnswerClicked = {
                    binding.answersTabLayout.selectTab(tab)
                    presenter.onAnswerSelected(question, it)
                }
            }
            tab.customView = itemBinding.root
            binding.answersTabLayout.addTab(tab)
        }
    }

    /**
     * Only the answer is passed on, and it may be null. The question argument is not used.
     */
    override fun showSelectedAnswer(question: SurveyQuestion, answer: SurveyAnswer?) {
        currentQuestionView.selectAnswer(answer)
    }

    /**
     * Answers are compared with equals. For example, with three tabs and a match at index 1, tab 1
     * is selected and marked selected while tabs 0 and 2 are cleared. If nothing matches, every
     * view is cleared and the tab selection stays as it was.
     */
    override fun selectAnswer(question: SurveyQuestion, answer: SurveyAnswer) {
        val numTabs = binding.answersTabLayout.tabCount
        for (index in 0 until numTabs) {
            val tab = binding.answersTabLayout.getTabAt(index)!!
            val answerView = tab.customView as SurveyAnswerView
            if (answerView.answer == answer) {
                binding.answersTabLayout.selectTab(tab)
                answerView.isSelected = true
            } else {
                answerView.isSelected = false
            }
        }
    }

    override fun hideDescription() {
        binding.descriptionView.gone()
    }

    override fun hideTitle() {
        binding.titleView.gone()
    }

    override fun hidePreviousButton() {
        binding.previousButtonImageView.gone()
    }

    override fun showPreviousButton() {
        binding.previousButtonImageView.show()
    }

    override fun setNextButtonText(text: String) {
        binding.nextButton.text = text
    }

    override fun showNextButton() {
        binding.nextButton.show()
    }

    override fun hideNextButton() {
        binding.nextButton.gone()
    }

    override fun enableNextButton() {
        binding.nextButton.isEnabled = true
    }

    override fun disableNextButton() {
        binding.nextButton.isEnabled = false
    }

    override fun showActionProgress() {
        binding.actionProgress.show()
    }

    override fun hideActionProgress() {
        binding.actionProgress.gone()
    }

    /**
     * requireView throws if the fragment has no view. Otherwise the error snackbar is anchored to
     * the fragment root.
     */
    override fun showError(text: String) {
        SnackbarPlus
            .makeFromView(requireView(), SnackbarPlus.Style.ERROR, text)
            .show()
    }
}
