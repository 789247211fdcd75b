/*
 * Wraps a single adapter delegate into a list adapter for onboarding pages. The two concrete
 * variants differ only in the page delegate they pass in.
 */
package ru.mibetec.client.ui.onboarding

import com.hannesdorfmann.adapterdelegates4.AdapterDelegate
import com.hannesdorfmann.adapterdelegates4.ListDelegationAdapter

/**
 * Pages of the onboarding pager; setting [items] redraws them.
 */
abstract class OnboardingPagesAdapter(delegate: AdapterDelegate<List<Any>>) : ListDelegationAdapter<List<Any>>(delegate) {

    /**
     * Every new list triggers a full redraw with no diff, so even an identical list rebinds all
     * pages.
     */
    override fun setItems(items: List<Any>?) {
        super.setItems(items)
        notifyDataSetChanged()
    }
}

/** Pages of the app without a start screen (Start button hidden): the legacy page layout. */
class OnboardingPagesAdapterHidden : OnboardingPagesAdapter(onBoardingDelegateLegacy())

/** Pages of the global app, whose Start button is shown: the global page layout. */
class OnboardingPagesAdapterShown : OnboardingPagesAdapter(onBoardingDelegateGlobal())
