/*
 * Runs the app report form: it gathers a topic, a description and an optional base64 screenshot,
 * checks them, builds a log file and passes all four to the coordinator. Topics are fetched once
 * in onFirstViewAttach into a cached Single. reloadTopics replays that cache, or fetches again
 * after a failure, and fills topics, which selectTopic indexes into. The submitting flag stays set
 * while the log is built, so extra submit taps do nothing.
 */
package ru.mibetec.client.ui.app_report.report

import app.logging.LogExporter
import app.logging.LogFacade
import io.reactivex.Single
import moxy.InjectViewState
import ru.mibetec.base.ui.base.BaseMoxyPresenter
import ru.mibetec.base.utils.DelayedProgressSingleTransformer
import ru.mibetec.client.model.app_report.AppReportContract
import ru.mibetec.client.ui.app_report.AppReportFlowNavigation
import ru.mibetec.client.ui.app_report.AppReportStrings
import localization.StringProvider
import ru.mibetec.client.model.app_report.ReportTopic
import schedulers.SchedulerProvider

@Suppress("CheckResult")
@InjectViewState
class AppReportPresenter(
    private val coordinator: AppReportFlowNavigation.ReportEventListener,
    private val strings: StringProvider,
    private val appReportProvider: AppReportContract,
    private val logFileResolver: LogExporter
) : BaseMoxyPresenter<AppReportView>() {

    /**
     * Shared cached topic request. It is reset to null on error so the next reloadTopics call
     * fetches again instead of replaying the failure.
     */
    private var topicsSubscription: Single<List<ReportTopic>>? = null
    /**
     * Set only by selectTopic; while it is null, submission stops with a topic error.
     */
    private var topicId: Long? = null
    private var description: String? = null
    private var _base64Image: String? = null
    private var submitting: Boolean = false
    
    /**
     * Holds the topics in the same order as the names passed to showTopics, so a view index maps
     * straight to an entry here.
     */
    val topics: MutableList<ReportTopic> = mutableListOf()

    val base64Image: String?
        get() = _base64Image

    /**
     * The comment error is hidden as soon as new text arrives.
     */
    fun setDescription(text: String) {
        viewState.hideCommentError()
        description = text
    }

    /**
     * Clearing _base64Image means no screenshot is sent with a later submit.
     */
    fun removeImage() {
        viewState.setCommentText(strings.getString(AppReportStrings.reportRetryLabel))
        viewState.hideScreenshot()
        viewState.showScreenshotButtonText()
        _base64Image = null
    }

    fun openImagePicker() {
        viewState.openImagePicker()
    }

    fun onImagePicked(base64Image: String) {
        viewState.setCommentText(strings.getString(AppReportStrings.reportSuccessMessage))
        viewState.showScreenshotImage(base64Image)
        viewState.showScreenshot()
        viewState.hideScreenshotButtonText()
        // Stored as given; submitReport sends it unchanged as the third argument.
        _base64Image = base64Image
    }

    /**
     * Both fields are checked before returning, so both errors can show at once: with no topic and
     * a blank description, showTopicError and showCommentError both run and no log is built.
     */
    fun submitReport() {
        if (submitting) return

        val topicIdValue = topicId

        val topicIdOrErrorMessage = if (topicIdValue != null) {
            topicIdValue
        } else {
            viewState.showTopicError(strings.getString(AppReportStrings.reportEmailLabel))
            null
        }

        // isNullOrBlank rejects null, an empty string and whitespace-only text such as "   ".
        val descriptionOrErrorMessage = if (description.isNullOrBlank()) {
            viewState.showCommentError(strings.getString(AppReportStrings.reportContactLabel))
            null
        } else {
            // The blank check above has already ruled out null here.
            description!!
        }

        if (topicIdOrErrorMessage != null && descriptionOrErrorMessage != null) {
            // The log is built on the io scheduler, and its result (it) becomes the coordinator's
            // fourth argument.
            logFileResolver.buildLog()
                .subscribeOn(SchedulerProvider.io())
                .doOnSubscribe {
                    // doOnSubscribe and doFinally bracket the flag, so it resets on success, error
                    // or disposal.
                    submitting = true
                }
                .doFinally {
                    submitting = false
                }
                .compose(DelayedProgressSingleTransformer(
                    showProgress = {
                        viewState.setSubmitEnabled(false)
                        viewState.setSubmitProgressVisible(true)
                    },
                    hideProgress = {
                        viewState.setSubmitEnabled(true)
                        viewState.setSubmitProgressVisible(false)
                    }
                ))
                .subscribe(
                    {
                        // _base64Image is read when the log arrives, so an image removed during
                        // the build is not sent.
                        coordinator.onReportSent(
                            topicIdOrErrorMessage,
                            descriptionOrErrorMessage,
                            _base64Image,
                            it,
                        )
                    },
                    {
                        // A failed log build is logged and shown to the user.
                        LogFacade.error { "Failed to construct log" }
                        viewState.showError(strings.getString(AppReportStrings.reportDefaultValue))
                    }
                )
                .addUntilDestroy()
        }
    }

    fun onBackClick() {
        coordinator.onCancel()
    }

    fun reloadTopics() {
        viewState.hideTopicError()
        // If a request already exists, its cached result is replayed and the provider is not
        // called again.
        topicsSubscription = topicsSubscription ?: appReportProvider.getTopics().cache()

        topicsSubscription
            ?.subscribe(
                { topicList ->
                    topics.clear()
                    // The list is cleared just before this, so repeated reloads do not duplicate
                    // entries.
                    topics += topicList
                    viewState.showTopics(topics.map { it.name })
                },
                {
                    topicsSubscription = null
                    LogFacade.error { "Failed to get report topics" }
                    viewState.showError(strings.getString(AppReportStrings.reportDefaultValue))
                }
            )
            ?.addUntilDestroy()
    }

    fun selectTopic(index: Int) {
        // The index must lie within topics; before any successful reload the list is empty and
        // this throws.
        val topic = topics[index]
        viewState.setTitleText(topic.name)
        topicId = topic.id
    }

    override fun onFirstViewAttach() {
        super.onFirstViewAttach()
        viewState.setFooterText(strings.getString(AppReportStrings.reportFooterText))
        viewState.setTitleText(strings.getString(AppReportStrings.reportTitleLabel))
        viewState.setCommentHint(strings.getString(AppReportStrings.reportDescriptionHint))
        viewState.setCommentText(strings.getString(AppReportStrings.reportRetryLabel))
        viewState.setScreenshotButtonText(strings.getString(AppReportStrings.reportPhoneLabel))
        viewState.setSubmitText(strings.getString(AppReportStrings.reportCategoryLabel))

        // The fetch starts as soon as the view first attaches. Its result is ignored here and only
        // shown once reloadTopics subscribes to the same cache.
        topicsSubscription = appReportProvider.getTopics().cache()

        topicsSubscription
            ?.subscribe(
                {
                    // No-op
                },
                {
                    topicsSubscription = null
                    viewState.showError(strings.getString(AppReportStrings.reportDefaultValue))
                    LogFacade.error { "Failed to get report topics" }
                }
            )
            ?.addUntilDestroy()
    }
}
