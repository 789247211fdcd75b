/*
 * Texts the survey intro screen displays. Each setter is replayed to a re-attached view with only
 * its latest value.
 */
package ru.mibetec.client.ui.onboarding_survey.intro

import moxy.MvpView
import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.StateStrategyType

@StateStrategyType(AddToEndSingleStrategy::class)
interface OnboardingIntroView : MvpView {
    fun setTitle(text: String)
    fun setDescription(text: String)
    fun setContinueText(text: String)
    fun setSkipText(text: String)
}
