/*
 * Drives a standalone survey screen. On first attach it takes the survey from the repository, or
 * closes the screen if there is none, and then shows either the survey form or the skipped
 * message. The action button sends the survey on the io scheduler. On success it sets skipMarked
 * and replaces the form with the skipped message. On failure it shows a snackbar and brings back
 * the submit button. Closing before a successful submit starts a clearSurvey call that is retried
 * with backoff and whose result is only logged.
 */
package ru.mibetec.client.ui.survey.standalone

import app.logging.logDebug
import app.logging.logError
import ru.mibetec.base.model.network.error.ApiException
import ru.mibetec.base.ui.base.BaseMoxyPresenter
import ru.mibetec.base.utils.ExponentialBackoff
import ru.mibetec.base.utils.ignoreDisposable
import ru.mibetec.client.ui.survey.shared.SurveyCoordinator
import ru.mibetec.model.analytics.Analytics
import ru.mibetec.model.analytics.events.SegmentationOpened
import ru.mibetec.model.analytics.events.SurveySkipped
import ru.mibetec.model.survey.SurveyRepository
import ru.mibetec.model.survey.local.Survey
import localization.StringProvider
import apierror.ApiErrorFormatter
import schedulers.SchedulerProvider

class StandaloneSurveyPresenter(
    private val surveyProvider: SurveyRepository,
    val strings: StringProvider
) : BaseMoxyPresenter<StandaloneSurveyView>(), SurveyCoordinator {

    /**
     * Set in onFirstViewAttach from the repository, so reading it before a survey has been found
     * throws UninitializedPropertyAccessException.
     */
    override lateinit var survey: Survey

    /**
     * Starts false and turns true only after a successful submit. onFirstViewAttach reads it to
     * choose the skipped layout, and onCloseButtonClicked reads it to decide whether to clear the
     * survey.
     */
    private var skipMarked = false
    override fun onFirstViewAttach() {
        // With no survey, return leaves the method early, so super.onFirstViewAttach, the
        // analytics event and the titles never run in that case.
        surveyProvider.getSurvey()?.let { survey = it } ?: run {
            logError { "Missing survey in SurveyProvider" }
            viewState.closeScreen()
            return
        }

        super.onFirstViewAttach()
        Analytics.track(SegmentationOpened.INSTANCE)

        viewState.setTitle(strings.getString(Strings.surveyTitle))
        viewState.setSubtitle(strings.getString(Strings.surveySubtitle))

        if (skipMarked) {
            viewState.hideSurvey()
            viewState.hideSubmitButton()
            viewState.hideLoading()
            viewState.showErrorMessage(strings.getString(Strings.skippedMessage))
        } else {
            viewState.showSurvey(
                header = strings.getString(Strings.surveyHeader),
                description = strings.getString(Strings.surveyDescription),
                selectionState = survey
            )
            viewState.hideErrorMessage()
            viewState.showSubmitButton()
            viewState.hideLoading()
            // Sets the initial enabled state of the submit button from isCompleted.
            updateSurvey(survey)
        }
    }

    fun onActionButtonClicked() {
        surveyProvider.submitSurvey(survey)
            .subscribeOn(SchedulerProvider.io())
            .observeOn(SchedulerProvider.mainThread())
            .doOnSubscribe {
                viewState.blockTouches()
                viewState.hideSubmitButton()
                viewState.showLoading()
            }
            .doAfterTerminate { viewState.enableTouches() }
            .subscribe(
                {
                    Analytics.track(SurveySkipped(survey.userType?.analyticsValue))
                    // Once this is set, a later close no longer calls clearSurvey.
                    skipMarked = true
                    viewState.hideSurvey()
                    viewState.hideLoading()
                    viewState.showErrorMessage(strings.getString(Strings.skippedMessage))
                },
                {
                    // A failure other than an ApiException shows its own message. An empty error
                    // list gives an empty snackbar.
                    val apiErrors = (it as? ApiException)?.apiErrors
                    // Each API error is formatted and the results are joined with a comma and a
                    // space, so two errors A and B show as "A, B".
                    val info = apiErrors?.map { e -> ApiErrorFormatter.format(e, strings) }?.joinToString(", ")
                        ?: it.localizedMessage.orEmpty()
                    viewState.showErrorSnackbar(info)
                    viewState.hideLoading()
                    viewState.showSubmitButton()
                }
            )
            .addUntilDestroy()
    }

    fun onCloseButtonClicked() {
        if (!skipMarked) {
            // The screen closes without waiting for this call, and its outcome only reaches the
            // log.
            surveyProvider.clearSurvey()
                .retryWhen(ExponentialBackoff())
                .subscribe({
                    logDebug { "Marked survey as skipped" }
                }, {
                    logError { "Cannot mark survey as skipped" }
                })
                .ignoreDisposable()
        }
        // Reached on both paths, whether or not clearSurvey was started.
        viewState.closeScreen()
    }

    /**
     * Called at first attach and through SurveyCoordinator. For example, a survey whose
     * isCompleted is false leaves the submit button disabled.
     */
    override fun updateSurvey(survey: Survey) {
        when {
            survey.isCompleted -> viewState.enableSubmitButton()
            else -> viewState.disableSubmitButton()
        }
    }
}
