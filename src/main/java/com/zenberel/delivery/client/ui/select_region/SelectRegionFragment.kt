/*
 * Region selection screen with a list of regions, a back button, a subtitle and a country text
 * button, driven by a Moxy presenter. Row taps, back presses and taps on the country text go to
 * the presenter. The presenter calls back through the SelectRegionView methods to fill the list,
 * change texts, show errors or open another screen. The adapter exists only between onViewCreated
 * and onDestroyView, and the two flags come from the arguments that newInstance sets.
 */
package com.zenberel.delivery.client.ui.select_region

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.core.view.isVisible
import androidx.recyclerview.widget.LinearLayoutManager
import app.resources.DimenIds
import com.zenberel.delivery.client.databinding.SelectRegionFragmentBinding
import com.zenberel.delivery.client.ui.FragmentHostActivity
import com.zenberel.delivery.client.ui.onboarding.OnBoardingActivity
import com.zenberel.delivery.client.ui.onboarding_survey.OnboardingSurveyActivity
import com.zenberel.delivery.client.ui.select_country.SelectCountryFragment
import moxy.ktx.moxyPresenter
import ru.mibetec.base.ui.base.BaseMoxyFragment
import ru.mibetec.base.ui.snackbar.SnackbarPlus
import ru.mibetec.base.utils.viewBinding
import app.AppDependencies

class SelectRegionFragment : BaseMoxyFragment<SelectRegionPresenter>(), SelectRegionView {
    /**
     * requireArguments throws if the fragment was made without arguments, so create it through
     * newInstance; a missing key reads as false.
     */
    val shouldBlockNavigationBack: Boolean by lazy { requireArguments().getBoolean(EXTRA_SHOULD_BLOCK_NAVIGATION_BACK) }
    val shouldSkipOnboarding: Boolean by lazy { requireArguments().getBoolean(EXTRA_SHOULD_SKIP_ONBOARDING) }
    private val binding: SelectRegionFragmentBinding by viewBinding(SelectRegionFragmentBinding::inflate)
    /**
     * Null outside the view's lifetime, so displayRegions and updateListItem must only be called
     * while the view exists.
     */
    private var adapter: RegionAdapter? = null

    override val presenter: SelectRegionPresenter by moxyPresenter {
        presenterProvider.get()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        adapter = RegionAdapter { regionViewModel -> presenter.onRegionClicked(regionViewModel) }
        binding.list.layoutManager = LinearLayoutManager(requireContext())
        binding.list.adapter = adapter
        // With no item animator, rows changed through notifyItemChanged redraw at once, without
        // the default change animation.
        binding.list.itemAnimator = null

        binding.button.setOnClickListener { onBackClicked(it) }
        // The title view serves as the country button: setCountryButtonText sets its text, and
        // taps on it go to onContinueClicked.
        binding.title.setOnClickListener { onContinueClicked(it) }

        binding.title.isVisible = AppDependencies.shouldDisplayRegionTariffList()
        binding.button.isVisible = !shouldBlockNavigationBack
        // When the back button is hidden, the subtitle is indented by titleStartMargin; setMargins
        // also sets its top, right and bottom margins to zero.
        val leftMargin = if (shouldBlockNavigationBack) {
            resources.getDimension(DimenIds.titleStartMargin).toInt()
        } else {
            0
        }
        val layoutParams = (binding.subtitle.layoutParams as ViewGroup.MarginLayoutParams)
            .apply { setMargins(leftMargin, 0, 0, 0) }
        binding.subtitle.layoutParams = layoutParams
    }

    override fun onDestroyView() {
        super.onDestroyView()
        adapter = null
    }

    override fun onBackPressed(): Boolean {
        presenter.onBackPressed()
        // Returning true consumes the back press, and what follows is left to the presenter.
        return true
    }

    private fun onBackClicked(view: View) {
        requireActivity().onBackPressed()
    }

    private fun onContinueClicked(view: View) {
        presenter.onContinueClicked()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): LinearLayout {
        return binding.root
    }

    override fun showErrorMessage(text: String) {
        SnackbarPlus.make(
            requireActivity(),
            SnackbarPlus.Style.ERROR,
            text
        ).show()
    }

    override fun setTitle(text: String) {
        binding.subtitle.text = text
    }

    override fun setCountryButtonText(text: String) {
        binding.title.text = text
    }

    /**
     * Assumes the host activity is a FragmentHostActivity; any other host fails the cast.
     */
    override fun openCountrySelectionScreen() {
        (activity as FragmentHostActivity).pushFragment(
            SelectCountryFragment.createInstance(false)
        )
    }

    override fun showRegularOnboarding() {
        OnBoardingActivity.start(requireActivity())
    }

    override fun exit() {
        requireActivity().finish()
    }

    override fun showOnboardingSurvey() {
        OnboardingSurveyActivity.start(requireActivity())
    }

    override fun displayRegions(regions: List<RegionViewModel>) {
        adapter!!.submitItems(regions)
    }

    /**
     * Rebinds a single row. submitItems compares items with equals, so a model changed in place
     * inside a list the adapter already holds shows no difference there, while this call redraws
     * the row.
     */
    override fun updateListItem(position: Int) {
        adapter!!.notifyItemChanged(position)
    }

    companion object {
        private const val EXTRA_SHOULD_BLOCK_NAVIGATION_BACK = "should_block_navigation_back"
        private const val EXTRA_SHOULD_SKIP_ONBOARDING = "should_skip_onboarding"

        fun newInstance(
            shouldBlockNavigationBack: Boolean,
            shouldSkipOnboarding: Boolean
        ): SelectRegionFragment {
            return SelectRegionFragment().apply {
                arguments = Bundle().apply {
                    putBoolean(EXTRA_SHOULD_BLOCK_NAVIGATION_BACK, shouldBlockNavigationBack)
                    putBoolean(EXTRA_SHOULD_SKIP_ONBOARDING, shouldSkipOnboarding)
                }
            }
        }
    }
}
