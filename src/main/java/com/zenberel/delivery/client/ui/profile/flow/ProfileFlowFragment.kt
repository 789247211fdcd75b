/*
 * Hosts the profile flow. The fragment's view is a full-size FrameLayout whose id equals
 * containerId, so this view serves as the flow's declared container. Back presses and paths from
 * onPathSelected go to the view model, and switching screens uses no animation.
 */
package com.zenberel.delivery.client.ui.profile.flow

import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.fragment.app.Fragment
import app.resources.ResourceIds
import ru.mibetec.base.ui.base.BaseMvvmFlowFragment
import ru.mibetec.base.ui.base.ScreenAnimation

class ProfileFlowFragment : BaseMvvmFlowFragment<ProfileFlowViewModel, ProfileFlowViewModel.Effect>() {

    override val containerId: Int = ResourceIds.profileFlowContainer

    override fun chooseAnimation(currentFragment: Fragment?, nextFragment: Fragment): ScreenAnimation {
        return ScreenAnimation.NONE
    }

    /**
     * Effect has no subtypes, so there is nothing to handle.
     */
    override fun handleEffect(eff: ProfileFlowViewModel.Effect) = Unit

    override fun onBackPressed(): Boolean {
        viewModel.goBack()
        // Always reports the press as handled, and leaving the flow is left to the router's exit
        // in goBack.
        return true
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): FrameLayout {
        return FrameLayout(requireContext()).apply {
            // Uses the same id as containerId, so the declared container is this view.
            id = ResourceIds.profileFlowContainer
            layoutParams = ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT
            )
        }
    }

    fun onPathSelected(profilePath: ProfilePath) {
        viewModel.onProfilePath(profilePath)
    }

    companion object {
        fun newInstance(): ProfileFlowFragment {
            return ProfileFlowFragment()
        }
    }
}
