/*
 * Shows the intro screen. The presenter pushes the title, description and button labels into the
 * view binding, while clicks and the back key are forwarded to the presenter.
 */
package ru.mibetec.client.ui.onboarding_survey.intro

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import moxy.ktx.moxyPresenter
import ru.mibetec.base.ui.base.BaseMoxyFragment
import ru.mibetec.base.utils.viewBinding
import com.zenberel.delivery.client.databinding.OnboardingIntroFragmentBinding

class OnboardingIntroFragment : BaseMoxyFragment<OnboardingIntroPresenter>(), OnboardingIntroView {

    companion object {
        fun newInstance(): OnboardingIntroFragment =
            OnboardingIntroFragment().apply {
                arguments = Bundle()
            }
    }

    /**
     * The presenter comes from presenterProvider and is cast to OnboardingIntroPresenter, so this
     * throws if the provider yields any other type.
     */
    override val presenter by moxyPresenter {
        presenterProvider.get() as OnboardingIntroPresenter
    }

    val binding by viewBinding(OnboardingIntroFragmentBinding::inflate)

    override fun onBackPressed(): Boolean {
        presenter.goBack()
        // Returning true marks every back press as consumed, so only the presenter's coordinator
        // decides where back leads.
        return true
    }

    override fun setTitle(text: String) {
        binding.titleText.text = text
    }

    override fun setDescription(text: String) {
        binding.descriptionText.text = text
    }

    /**
     * The binding's root is returned, so the layout comes from the viewBinding delegate and the
     * given inflater is not used.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        binding.root

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.continueButton.setOnClickListener { presenter.onContinueClick() }
        binding.skipButton.setOnClickListener { presenter.onSkipClick() }
    }

    override fun setContinueText(text: String) {
        binding.continueButton.text = text
    }

    override fun setSkipText(text: String) {
        binding.skipButton.text = text
    }
}
