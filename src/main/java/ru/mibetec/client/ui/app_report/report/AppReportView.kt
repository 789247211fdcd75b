/*
 * Declares the commands a presenter sends to the report form. Moxy queues them in a view state,
 * and the interface-wide AddToEndSingleStrategy keeps only the latest call of each method, which
 * it replays to a view that attaches later.
 */
package ru.mibetec.client.ui.app_report.report

import moxy.MvpView
import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.OneExecutionStateStrategy
import moxy.viewstate.strategy.StateStrategyType

/**
 * The report form: topic, comment, optional screenshot and the submit button.
 */
@StateStrategyType(AddToEndSingleStrategy::class)
interface AppReportView : MvpView {
    fun setTitleText(text: String)
    fun setCommentHint(text: String)
    fun setFooterText(text: String)
    fun setSubmitText(text: String)
    fun setScreenshotButtonText(text: String)
    fun setSubmitEnabled(isEnabled: Boolean)
    fun setSubmitProgressVisible(isVisible: Boolean)
    fun showTopics(topics: List<String>)
    /**
     * Runs once: the error reaches the current view and is not replayed after the view is
     * recreated.
     */
    @StateStrategyType(OneExecutionStateStrategy::class)
    fun showError(text: String)
    fun setCommentText(text: String)
    fun showTopicError(text: String)
    fun hideTopicError()
    fun showCommentError(text: String)
    fun hideCommentError()
    fun showScreenshot()
    fun hideScreenshot()
    fun hideScreenshotButtonText()
    fun showScreenshotButtonText()
    fun showScreenshotImage(base64Image: String)
    /**
     * Also one-shot, so the picker does not reopen when a view is reattached.
     */
    @StateStrategyType(OneExecutionStateStrategy::class)
    fun openImagePicker()
}
