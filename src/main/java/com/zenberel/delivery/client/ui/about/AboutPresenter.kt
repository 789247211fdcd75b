/*
 * Fills the About screen once, when the first view attaches, then turns item clicks into view
 * commands sent through viewState, which Moxy replays to recreated views. The two document items
 * read their URL from the config at click time and show an error instead when it is missing. The
 * companion builds the presenter from the build's version values.
 */
package com.zenberel.delivery.client.ui.about

import app.AppDependencies
import com.zenberel.delivery.client.R
import localization.StringProvider
import moxy.MvpPresenter
import ru.mibetec.model.appconfig.AppConfigRepository

/**
 * The About screen shows the app name and version and four items: the user agreement (a PDF,
 * first item), the privacy policy (a web page, second), the service information (third) and the
 * problem report (fourth). The documents' addresses come from the client config.
 */
class AboutPresenter(
    private val appVersionName: String,
    private val appVersionCode: Int,
    private val appConfigProvider: AppConfigRepository,
    private val strings: StringProvider
) : MvpPresenter<AboutView>() {

    /**
     * Runs only for the first attached view; a recreated view gets these texts back from the view
     * state, not from a second run.
     */
    override fun onFirstViewAttach() {
        super.onFirstViewAttach()
        viewState.showLogo()
        viewState.showAppTitle(strings.getString(R.string.app_name))
        // Joins version name and code, e.g. name 2.5 and code 120 give "2.5 (120)".
        viewState.showAppVersion("$appVersionName ($appVersionCode)")
        viewState.showDisclaimer(strings.getString(R.string.aboutTitle))
        viewState.showFooterText(strings.getString(R.string.footerTitle))
        viewState.showLegalText(strings.getString(R.string.legalEntityTitle))
        viewState.showSupportText(strings.getString(R.string.report_problem_title))
    }

    fun onFirstItemClicked() {
        val url = appConfigProvider.clientLocal?.eulaUrl
        // A null clientLocal, a null URL and a blank one all give the download error, so no empty
        // address reaches the view.
        if (url.isNullOrBlank()) viewState.showError(strings.getString(R.string.document_download_error))
        else viewState.openPdf(url)
    }

    fun onSecondItemClicked() {
        val url = appConfigProvider.clientLocal?.privacyPolicyUrl
        if (url.isNullOrBlank()) viewState.showError(strings.getString(R.string.document_download_error))
        else viewState.openUrl(url)
    }

    fun onThirdItemClicked() = viewState.openServiceInformation()

    fun onFourthItemClicked() = viewState.openAppReport()

    /** No app could show the PDF: offer to look for a viewer in the store. */
    fun onPdfOpenFailed() {
        viewState.showPdfViewers(
            strings.getString(R.string.pdfViewerPromptMessage),
            strings.getString(R.string.pdfViewerPromptAction),
            strings.getString(R.string.cancelButtonText)
        )
    }

    companion object {
        /** The presenter for this build's version. */
        fun create(appConfigProvider: AppConfigRepository, strings: StringProvider) =
            AboutPresenter(AppDependencies.versionName, AppDependencies.versionCode, appConfigProvider, strings)
    }
}
