/*
 * Texts of the closing screen. Only the latest call of each setter is replayed to a view attaching
 * later.
 */
package ru.mibetec.client.ui.onboarding_survey.outro

import moxy.MvpView
import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.StateStrategyType

@StateStrategyType(AddToEndSingleStrategy::class)
interface OnboardingOutroView : MvpView {
    fun setTitle(text: String)
    fun setDescription(text: String)
    fun setNextText(text: String)
}
