/*
 * Commands the onboarding presenter sends to its pager screen. All of them except scrollToPage are
 * replayed to a re-attached view, with the latest call of each kind. scrollToPage runs only once.
 */
package ru.mibetec.client.ui.onboarding

import moxy.MvpView
import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.OneExecutionStateStrategy
import moxy.viewstate.strategy.StateStrategyType

/**
 * The onboarding pager: pages are measured by the view (showItems) and then laid out (showPages).
 */
@StateStrategyType(AddToEndSingleStrategy::class)
interface OnboardingView : MvpView {
    fun showItems(items: List<OnboardingItem>)
    fun showPages(items: List<OnboardingItem>)
    @StateStrategyType(OneExecutionStateStrategy::class)
    fun scrollToPage(position: Int)
    fun showStartButton()
    fun hideStartButton()
    fun setSkipText(text: String)
    fun setTitle(text: String)
    fun setActionText(text: String)
}
