/*
 * Shows the About screen and forwards its taps to AboutPresenter, which the Moxy delegate builds
 * from presenterProvider. The presenter pushes back the title, version, logo visibility and the
 * four item texts, and asks this view to open a URL, a PDF, the service information screen, the
 * app report or an alert. A failed PDF start is handed back to the presenter through
 * onPdfOpenFailed.
 */
package com.zenberel.delivery.client.ui.about

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import app.logging.LogFacade
import app.ui.binding.AboutFragmentBinding
import dagger.android.support.AndroidSupportInjection
import javax.inject.Provider
import com.zenberel.delivery.client.ui.BaseFragment
import com.zenberel.delivery.client.ui.app_report.AppReportActivity
import com.zenberel.delivery.client.ui.profile.ProfileActivity
import moxy.ktx.moxyPresenter
import ru.mibetec.base.ui.alerts.AlertMessageOption
import ru.mibetec.base.ui.snackbar.SnackbarPlus
import ru.mibetec.base.utils.gone
import ru.mibetec.base.utils.show
import ru.mibetec.base.utils.showAlertWithCallbacks
import ru.mibetec.base.utils.viewBinding
import java.net.URLEncoder

class AboutFragment : BaseFragment(), AboutView {

    companion object {
        fun newInstance() = AboutFragment()
    }

    /**
     * The lambda reads presenterProvider, so it must run only after that field has been assigned
     * during attach.
     */
    private val presenter: AboutPresenter by moxyPresenter { presenterProvider.get() }
    /**
     * lateinit: reading it before it is assigned throws UninitializedPropertyAccessException.
     */
    lateinit var presenterProvider: Provider<AboutPresenter>

    private val binding by viewBinding(AboutFragmentBinding::inflate)

    override val screenName: String? = "about_screen"

    override fun onAttach(context: Context) {
        // Injection runs before super.onAttach, so dependencies are in place before the base
        // class's attach logic and before onCreate, which follows onAttach.
        AndroidSupportInjection.inject(this)
        super.onAttach(context)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): LinearLayout {
        // Returns the binding's root, typed as LinearLayout, instead of inflating with the given
        // inflater.
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Each item tap goes to its own presenter callback. Item texts are set below in a
        // different order: first by showDisclaimer, second by showFooterText, third by
        // showLegalText, fourth by showSupportText.
        binding.btnBack.setOnClickListener { onBackClicked(it) }
        binding.firstItem.setOnClickListener { onFirstItemClicked(it) }
        binding.secondItem.setOnClickListener { onSecondItemClicked(it) }
        binding.thirdItem.setOnClickListener { onThirdItemClicked(it) }
        binding.fourthItem.setOnClickListener { onFourthItemClicked(it) }
    }

    override fun showLogo() {
        binding.logoView.show()
    }

    /**
     * Errors appear as an error-style snackbar on the host activity, not as an alert.
     */
    override fun showError(error: String) {
        SnackbarPlus.make(requireActivity(), SnackbarPlus.Style.ERROR, error).show()
    }

    override fun hideLogo() {
        binding.logoView.gone()
    }

    override fun showAppTitle(appTitle: String) {
        binding.title.text = appTitle
    }

    override fun showAppVersion(appVersion: String) {
        binding.version.text = appVersion
    }

    override fun showDisclaimer(text: String) {
        binding.firstItem.text = text
    }

    override fun showSupportText(text: String) {
        binding.fourthItem.text = text
    }

    override fun showLegalText(text: String) {
        binding.thirdItem.text = text
    }

    override fun showFooterText(text: String) {
        binding.secondItem.text = text
    }

    override fun openUrl(url: String) {
        val intent = Intent(Intent.ACTION_VIEW, Uri.parse(url))
        startActivity(intent)
    }

    /**
     * The profile screen type is sent as the enum's ordinal under ProfileActivity's extra key, so
     * reordering ProfileFragmentType changes the int sent here.
     */
    override fun openServiceInformation() {
        startActivity(
            Intent(requireContext(), ProfileActivity::class.java).putExtra(
                ProfileActivity.getFragmentTypeExtraKey(),
                ProfileActivity.ProfileFragmentType.SERVICE_INFORMATION.ordinal
            )
        )
    }

    override fun openPdf(url: String) {
        try {
            Intent(Intent.ACTION_VIEW).apply {
                // The PDF MIME type limits the match to apps that declare PDF viewing. The
                // read-grant flag lets that app read a content URI if the url is one.
                setDataAndType(Uri.parse(url), "application/pdf")
                addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
            }.run {
                requireContext().startActivity(this)
            }
        } catch (exception : Exception) {
            // Any failure, including no installed viewer, is logged and then reported to the
            // presenter, which decides what to show next.
            LogFacade.error(exception) { "Cannot open document" }
            presenter.onPdfOpenFailed()
        }
    }

    override fun openAppReport() {
        AppReportActivity.start(requireContext())
    }

    override fun showPdfViewers(message: String, okButtonText: String,
                                cancelButtonText: String) {
        // The primary button searches the store for PDF viewers. The secondary button is given no
        // callback.
        requireContext().showAlertWithCallbacks(
            message = message,
            primaryOption = AlertMessageOption(
                okButtonText,
                style = AlertMessageOption.Style.PRIMARY
            ) {
                try {
                    // The term is URL-encoded, so "pdf viewer" becomes "pdf+viewer" in the query.
                    val marketUri = Uri.parse(
                        "market://search?q=" + URLEncoder.encode(
                            "pdf viewer",
                            "UTF-8"
                        ) + "&c=apps"
                    )
                    requireContext().startActivity(
                        Intent(
                            Intent.ACTION_VIEW,
                            marketUri
                        )
                    )
                } catch (ex: Exception) {
                    // A failed store search is only logged; the user sees no message.
                    LogFacade.error(ex) { "No market on device" }
                }
            },
            secondaryOption = AlertMessageOption(
                cancelButtonText,
                style = AlertMessageOption.Style.FLAT
            )
        )
    }

    private fun onBackClicked(view: View) {
        // Uses the same path as the system Back key, so the host activity's own back handling
        // applies.
        requireActivity().onBackPressed()
    }

    private fun onFirstItemClicked(view: View) {
        // Item taps carry no data; the presenter decides what each item opens.
        presenter.onFirstItemClicked()
    }

    private fun onSecondItemClicked(view: View) {
        presenter.onSecondItemClicked()
    }

    private fun onThirdItemClicked(view: View) {
        presenter.onThirdItemClicked()
    }

    private fun onFourthItemClicked(view: View) {
        presenter.onFourthItemClicked()
    }

}
