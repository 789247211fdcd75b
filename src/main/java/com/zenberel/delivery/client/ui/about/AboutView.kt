/*
 * Lists what a presenter can ask of the About screen: show or hide the logo, fill the title,
 * version and texts, report an error, and open a link, a PDF, service information or the app
 * report.
 */
package com.zenberel.delivery.client.ui.about

import moxy.MvpView

/**
 * The About screen: app title and version, four text items and the screens they open.
 */
interface AboutView : MvpView {
    fun showLogo()
    fun hideLogo()
    fun showError(error: String)
    fun showAppTitle(appTitle: String)
    fun showAppVersion(appVersion: String)
    fun showDisclaimer(text: String)
    fun showSupportText(text: String)
    fun showLegalText(text: String)
    fun showFooterText(text: String)
    fun openUrl(url: String)
    fun openServiceInformation()
    fun openPdf(url: String)
    fun openAppReport()
    fun showPdfViewers(message: String, okButtonText: String, cancelButtonText: String)
}
