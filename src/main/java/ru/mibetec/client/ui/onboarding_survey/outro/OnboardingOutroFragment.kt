/*
 * Shows the outro screen. The presenter fills the title, description and next-button label through
 * the view binding, while next, close and the back key are sent to the presenter.
 */
package ru.mibetec.client.ui.onboarding_survey.outro

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import moxy.ktx.moxyPresenter
import ru.mibetec.base.ui.base.BaseMoxyFragment
import ru.mibetec.base.utils.viewBinding
import com.zenberel.delivery.client.databinding.OnboardingOutroFragmentBinding

class OnboardingOutroFragment : BaseMoxyFragment<OnboardingOutroPresenter>(), OnboardingOutroView {

    companion object {
        fun newInstance(): OnboardingOutroFragment =
            OnboardingOutroFragment().apply {
                arguments = Bundle()
            }
    }

    /**
     * The presenter is obtained from presenterProvider and cast, so a provider returning another
     * presenter type makes this throw ClassCastException.
     */
    override val presenter by moxyPresenter {
        presenterProvider.get() as OnboardingOutroPresenter
    }

    val binding by viewBinding(OnboardingOutroFragmentBinding::inflate)

    /**
     * Every back press is consumed by returning true and handed to the presenter's goBack, the
     * same path the close button takes.
     */
    override fun onBackPressed(): Boolean {
        presenter.goBack()
        return true
    }

    override fun setTitle(text: String) {
        binding.titleText.text = text
    }

    override fun setDescription(text: String) {
        binding.descriptionText.text = text
    }

    override fun setNextText(text: String) {
        binding.nextButton.text = text
    }

    /**
     * Returns the binding's root instead of inflating with the given inflater.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        binding.root

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.nextButton.setOnClickListener { presenter.onNextClick() }
        binding.closeButton.setOnClickListener { presenter.goBack() }
    }
}
