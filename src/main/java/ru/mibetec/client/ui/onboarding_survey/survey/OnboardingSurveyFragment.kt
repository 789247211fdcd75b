package ru.mibetec.client.ui.onboarding_survey.survey

import android.graphics.drawable.TransitionDrawable
import android.os.Bundle
import android.text.Html
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import com.pixplicity.sharp.Sharp

import databinding.OnboardingSurveyFragmentBinding
import databinding.SurveyAnswerBinding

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

/**
 * Screen is split into two modes: question mode, a single question view in questionContainer, and
 * description mode, one tab per answer. The presenter chooses which mode is visible.
 */
class OnboardingSurveyFragment : BaseMoxyFragment<OnboardingSurveyPresenter>(), OnboardingSurveyView {

    companion object Factory {
        fun create(): OnboardingSurveyFragment {
            return OnboardingSurveyFragment().apply {
                arguments = Bundle()
            }
        }
    }

    private val presenterDelegate = MoxyKtxDelegate(
        mvpDelegate,
        OnboardingSurveyPresenter::class.java.name + ".presenter",
    ) { presenterProvider.get() }

    private val presenter: OnboardingSurveyPresenter by presenterDelegate

    private val bindingDelegate = viewBinding(OnboardingSurveyFragmentBinding::inflate)
    val binding: OnboardingSurveyFragmentBinding by bindingDelegate

    /**
     * Valid only after showQuestionMode has run, because the cast needs a SurveyQuestionView at
     * index 0. If the container is empty or holds another view, this throws.
     */
    private val currentQuestionView: SurveyQuestionView
        get() = binding.questionContainer.getChildAt(0) as SurveyQuestionView

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.nextButton.setOnClickListener { presenter.onNextClicked() }
        binding.previousButtonImageView.setOnClickListener { presenter.onPreviousClicked() }
    }

    override fun createPresenter(): OnboardingSurveyPresenter {
        return presenter
    }

    /**
     * Back is always consumed; the presenter decides whether to step back or leave.
     */
    override fun onBackPressed(): Boolean {
        presenter.handleBack()
        return true
    }

    /**
     * While this is set, the overlay swallows input, for example during an ongoing action.
     */
    override fun blockTouches() {
        binding.touchBlocker.blockTouches = true
    }

    override fun unblockTouches() {
        binding.touchBlocker.blockTouches = false
    }

    override fun showTitle(title: CharSequence) {
        show(binding.titleView)
        binding.titleView.text = title
    }

    override fun showSubtitle(text: String) {
        binding.subtitleView.text = text
    }

    override fun showIllustration(svgString: String) {
        val backgroundDrawable = Sharp.C(svgString).u()
        val foregroundDrawable = binding.illustrationView.drawable
        if (foregroundDrawable != null) {
            // Switch from the current illustration to the new one with a short transition
            val drawable = TransitionDrawable(arrayOf(foregroundDrawable, backgroundDrawable))
            binding.illustrationView.setImageDrawable(drawable)
            // With cross-fade off, the old layer stays opaque while the new one fades in on top of
            // it.
            drawable.setCrossFadeEnabled(false)
            // Transition duration in milliseconds.
            drawable.startTransition(500)
        } else {
            binding.illustrationView.setImageDrawable(backgroundDrawable)
        }
    }

    override fun showDescription(description: CharSequence) {
        show(binding.descriptionView)
        binding.descriptionView.text = description
    }

    override fun showDescriptionHtml(text: String) {
        binding.descriptionHtmlView.text = Html.fromHtml(text)
    }

    override fun showQuestionMode(question: SurveyQuestion, description: CharSequence?) {
        show(binding.questionModeContainer)
        gone(binding.descriptionModeContainer)

        val view = LayoutInflater
            .from(requireContext())
            .inflate(R.layout.view_onboarding_survey_question, binding.questionContainer, false)
                as SurveyQuestionView
        view.apply {
            setQuestion(question)
            onAnswerClicked = { clickedQuestion, clickedAnswer ->
                presenter.onAnswerSelected(clickedQuestion, clickedAnswer)
            }
            description?.let { setTitle(description) }
        }

        // Old views are cleared before the new one is added, so the question view stays at index 0
        // for currentQuestionView.
        binding.questionContainer.removeAllViews()
        binding.questionContainer.addView(view)
    }

    override fun showAnswers(question: SurveyQuestion, selectedAnswer: SurveyAnswer) {
        gone(binding.questionModeContainer)
        show(binding.descriptionModeContainer)

        // Tabs are rebuilt from scratch on every call, so answers from an earlier question never
        // stay behind.
        binding.answersTabLayout.removeAllTabs()
        question.answers.forEach { answer ->
            val tab = binding.answersTabLayout.newTab()
            val itemBinding = SurveyAnswerBinding.inflate(layoutInflater, null, false)
            itemBinding.root.apply {
                this.answer = answer
                // Selects this tab first so the tab highlight matches before the presenter reacts
                // to the answer.
                onAnswerClicked = {
                    binding.answersTabLayout.selectTab(tab)
                    presenter.onAnswerSelected(question, it)
                }
            }
            tab.customView = itemBinding.root
            binding.answersTabLayout.addTab(tab)
        }
    }

    override fun showSelectedAnswer(question: SurveyQuestion, answer: SurveyAnswer?) {
        // Question mode only; called before showQuestionMode, it throws through
        // currentQuestionView.
        currentQuestionView.selectAnswer(answer)
    }

    /**
     * Tabs are matched to answers by equality on SurveyAnswer. Every tab that does not match is
     * deselected, so at most the matching tabs stay highlighted. If nothing matches, all are
     * cleared, but the layout's own selected tab is left unchanged.
     */
    override fun selectAnswer(question: SurveyQuestion, answer: SurveyAnswer) {
        val numTabs = binding.answersTabLayout.tabCount
        for (index in 0 until numTabs) {
            // The index is always below tabCount, so getTabAt is not expected to return null here.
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
        gone(binding.descriptionView)
    }

    override fun hideTitle() {
        gone(binding.titleView)
    }

    override fun hidePreviousButton() {
        gone(binding.previousButtonImageView)
    }

    override fun showPreviousButton() {
        show(binding.previousButtonImageView)
    }

    override fun setNextButtonText(text: String) {
        binding.nextButton.text = text
    }

    override fun showNextButton() {
        show(binding.nextButton)
    }

    override fun hideNextButton() {
        gone(binding.nextButton)
    }

    override fun enableNextButton() {
        binding.nextButton.isEnabled = true
    }

    override fun disableNextButton() {
        binding.nextButton.isEnabled = false
    }

    override fun showActionProgress() {
        show(binding.actionProgress)
    }

    override fun hideActionProgress() {
        gone(binding.actionProgress)
    }

    override fun showError(text: String) {
        SnackbarPlus
            .makeFromView(requireView(), SnackbarPlus.Style.ERROR, text)
            .show()
    }
}
