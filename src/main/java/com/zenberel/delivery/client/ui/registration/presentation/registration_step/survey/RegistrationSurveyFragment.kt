/*
 * Shows the registration survey step. The presenter's showSurvey call makes this fragment embed a
 * SurveyFragment, and the presenter, a SurveyCoordinator, is passed to that fragment. The
 * presenter also drives a floating button through setFabButtonState. The fragment stores that
 * state and forwards a tap on the button frame to onContinueClicked only while the state is
 * ACTIVE. Each resume asks the presenter to recompute the state and hides the soft keyboard.
 */
package com.zenberel.delivery.client.ui.registration.presentation.registration_step.survey

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.zenberel.delivery.client.databinding.RegistrationStepSurveyFragmentBinding
import com.zenberel.delivery.client.ui.registration.presentation.registration_step.FabButtonState
import com.zenberel.utils.KeyboardUtils
import moxy.ktx.moxyPresenter
import app.resources.DrawableIds
import com.zenberel.delivery.client.R
import ru.mibetec.base.ui.base.BaseMoxyFragment
import ru.mibetec.base.utils.viewBinding
import ru.mibetec.client.ui.survey.shared.SurveyFragment
import ru.mibetec.model.survey.local.Survey

class RegistrationSurveyFragment : BaseMoxyFragment<RegistrationSurveyPresenter>(),
                                   RegistrationSurveyView {
    companion object {
        fun newInstance(): RegistrationSurveyFragment = RegistrationSurveyFragment()
    }

    /**
     * moxyPresenter keeps the presenter in Moxy's store across view recreation, so
     * presenterProvider.get() runs only when no stored instance exists.
     */
    override val presenter by moxyPresenter { presenterProvider.get() }

    private val binding by viewBinding(RegistrationStepSurveyFragmentBinding::inflate)

    /**
     * Filled only by setFabButtonState; reading it before the first call throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var currentFabButtonState: FabButtonState

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View = binding.root

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.frameLayout.setOnClickListener {
            // Taps while LOADING or INACTIVE are ignored.
            if (currentFabButtonState == FabButtonState.ACTIVE) {
                presenter.onContinueClicked()
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // Recomputes the button state from the survey each time the fragment resumes.
        presenter.refreshFabState()
        KeyboardUtils.hideKeyboard(requireView())
    }

    override fun showSurvey(title: String, description: String, survey: Survey) {
        // The child fragment manager nests the survey inside this fragment, and replace swaps out
        // any earlier SurveyFragment in survey_container rather than stacking another.
        childFragmentManager.beginTransaction().apply {
            replace(
                R.id.survey_container,
                SurveyFragment.newInstance(title, description, presenter, 100)
            )
            commit()
        }
    }

    override fun setFabButtonState(buttonState: FabButtonState) {
        // The state is stored before the branch, so for a value handled by else the click guard
        // still sees it while the views keep their previous look.
        currentFabButtonState = buttonState
        when (buttonState) {
            FabButtonState.LOADING -> {
                binding.imageView.setImageResource(DrawableIds.FAB_LOADING)
                binding.progressBar.visibility = View.VISIBLE
            }
            FabButtonState.ACTIVE -> {
                binding.imageView.setImageResource(DrawableIds.FAB_ACTIVE)
                binding.progressBar.visibility = View.GONE
            }
            FabButtonState.INACTIVE -> {
                binding.imageView.setImageResource(DrawableIds.FAB_INACTIVE)
                binding.progressBar.visibility = View.GONE
            }
            else -> return
        }
    }
}
