/*
 * Hosts a survey screen driven by a Moxy presenter. It implements StandaloneSurveyView by toggling
 * the visibility and state of the loading, error, survey and submit views, and it forwards button
 * taps and back presses to the presenter. The survey content is a SurveyFragment that is created
 * once in a child container and given the same presenter. Click listeners are attached in
 * onViewCreated, after onCreateView has returned the binding's root as the fragment's view.
 */
package ru.mibetec.client.ui.survey.standalone

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import moxy.ktx.moxyPresenter
import ru.mibetec.base.ui.base.BaseMoxyFragment
import ru.mibetec.base.ui.snackbar.SnackbarPlus
import ru.mibetec.base.utils.viewBinding
import com.zenberel.delivery.client.R
import ru.mibetec.client.ui.survey.databinding.FragmentStandaloneSurveyBinding
import ru.mibetec.client.ui.survey.shared.SurveyFragment
import ru.mibetec.model.survey.local.Survey

class StandaloneSurveyFragment : BaseMoxyFragment<StandaloneSurveyPresenter>(), StandaloneSurveyView {

    companion object {
        fun newInstance(): StandaloneSurveyFragment {
            val fragment = StandaloneSurveyFragment()
            // An empty bundle is attached because the screen takes no parameters.
            fragment.arguments = Bundle()

            return fragment
        }
    }

    private val binding by viewBinding(FragmentStandaloneSurveyBinding::inflate)

    /**
     * The presenter is obtained from presenterProvider through Moxy's moxyPresenter delegate
     * rather than being constructed here.
     */
    override val presenter: StandaloneSurveyPresenter by moxyPresenter {
        presenterProvider.get()
    }

    override fun setTitle(title: CharSequence) {
        binding.submitButton.text = title
    }

    override fun setSubtitle(title: CharSequence) {
        binding.retryButton.text = title
    }

    override fun showErrorMessage(message: CharSequence) {
        binding.errorMessage.text = message
        binding.errorContainer.visibility = View.VISIBLE
    }

    override fun hideErrorMessage() {
        binding.errorContainer.visibility = View.GONE
    }

    override fun showLoading() {
        binding.loadingView.visibility = View.VISIBLE
    }

    override fun hideLoading() {
        binding.loadingView.visibility = View.GONE
    }

    override fun showSurvey(
        title: String,
        description: String,
        survey: Survey
    ) {
        // The child fragment is added only when the container is empty, so repeated showSurvey
        // calls or a restored child keep the existing SurveyFragment, and later title and
        // description values are not reapplied; those calls only reveal the container.
        if (childFragmentManager.findFragmentById(R.id.survey_fragment_container) == null) {
            childFragmentManager.beginTransaction()
                .replace(
                    R.id.survey_fragment_container,
                    SurveyFragment.newInstance(
                        title,
                        description,
                        presenter
                    )
                )
                .commit()
        }
        binding.surveyContainer.visibility = View.VISIBLE
    }

    override fun hideSurvey() {
        binding.surveyContainer.visibility = View.GONE
    }

    override fun disableSubmitButton() {
        binding.submitButton.isEnabled = false
    }

    override fun enableSubmitButton() {
        binding.submitButton.isEnabled = true
    }

    override fun showSubmitButton() {
        binding.submitButton.visibility = View.VISIBLE
    }

    override fun hideSubmitButton() {
        // INVISIBLE rather than GONE keeps the button's space in the layout, so surrounding views
        // do not shift.
        binding.submitButton.visibility = View.INVISIBLE
    }

    override fun blockTouches() {
        // While this flag is set the touchBlocker is meant to stop input from reaching the screen,
        // for example during a pending request.
        binding.touchBlocker.blockTouches = true
    }

    override fun enableTouches() {
        binding.touchBlocker.blockTouches = false
    }

    override fun closeScreen() {
        // Finishes the whole hosting activity, not just this fragment.
        requireActivity().finish()
    }

    private fun onSubmitClicked(v: View) {
        presenter.onActionButtonClicked()
    }

    private fun onCloseClicked(v: View) {
        presenter.onCloseButtonClicked()
    }

    private fun onRetryClicked(v: View) {
        presenter.onCloseButtonClicked()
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
        binding.submitButton.setOnClickListener(::onSubmitClicked)
        binding.closeButton.setOnClickListener(::onCloseClicked)
        binding.retryButton.setOnClickListener(::onRetryClicked)
    }

    override fun showErrorSnackbar(text: String) {
        // Anchored on requireView, so it may only be called while the fragment's view exists.
        SnackbarPlus.createOnViewWithLayout(requireView(), SnackbarPlus.Style.ERROR, text)
            .show()
    }

    /**
     * Returning true marks the back press as handled, which leaves the presenter to decide whether
     * the screen closes.
     */
    override fun onBackPressed(): Boolean {
        presenter.onCloseButtonClicked()

        return true
    }
}
