/*
 * Commands a presenter sends to the score survey sheet. Each setter keeps only its latest call for
 * replay to a re-attached view. closeSheet runs once and is then dropped, so a rebuilt sheet does
 * not close again.
 */
package ru.mibetec.client.ui.nps_survey

import moxy.MvpView
import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.OneExecutionStateStrategy
import moxy.viewstate.strategy.StateStrategyType

@StateStrategyType(AddToEndSingleStrategy::class)
interface NpsSurveyView : MvpView {
    fun setTitle(text: String)
    fun setSubtitle(text: String)
    fun setPromocodeHint(text: String)
    fun setPreviousScoreCaption(text: CharSequence)
    fun hidePreviousScoreCaption()
    fun setInputHint(text: String)
    fun setButtonText(text: String)
    fun selectScore(value: Int)

    @StateStrategyType(OneExecutionStateStrategy::class)
    fun closeSheet()
}
