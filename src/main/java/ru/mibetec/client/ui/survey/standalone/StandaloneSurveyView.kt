/*
 * Lists what the presenter can ask of the standalone survey screen: header texts, error and
 * loading states, the survey itself, the submit button, touch blocking, and closing. Its state
 * object runs closeScreen and showErrorSnackbar only once.
 */
package ru.mibetec.client.ui.survey.standalone

import moxy.MvpView
import ru.mibetec.model.survey.local.Survey

/**
 * The standalone survey screen around the survey body.
 */
interface StandaloneSurveyView : MvpView {
    fun setTitle(title: CharSequence)
    fun setSubtitle(title: CharSequence)
    fun showErrorMessage(message: CharSequence)
    fun hideErrorMessage()
    fun showLoading()
    fun hideLoading()
    fun showSurvey(header: String, description: String, selectionState: Survey)
    fun hideSurvey()
    fun disableSubmitButton()
    fun enableSubmitButton()
    fun showSubmitButton()
    fun hideSubmitButton()
    fun blockTouches()
    fun enableTouches()
    fun closeScreen()
    fun showErrorSnackbar(text: String)
}
