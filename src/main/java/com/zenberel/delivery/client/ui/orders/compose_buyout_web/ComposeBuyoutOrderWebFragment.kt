/*
 * Runs the buyout order flow as a web page in a WebView and passes page events to the presenter.
 * The presenter drives the screen back through the view methods: progress, error block, titles,
 * loading a URL, exiting, and opening order details or a survey. The WebViewClient set in
 * onViewCreated reports finished pages, main-frame load errors and every navigation attempt. For
 * each navigation, the presenter's handleOrderDoneUrl decides whether the WebView may follow the
 * URL. A back press first steps back through the WebView's history before the host handles it.
 */
package com.zenberel.delivery.client.ui.orders.compose_buyout_web

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.WebChromeClient
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.constraintlayout.widget.ConstraintLayout
import dagger.android.support.AndroidSupportInjection
import javax.inject.Provider
import com.zenberel.delivery.client.ui.BaseFragment
import com.zenberel.delivery.client.ui.survey.StandaloneSurveyActivity
import app.logging.LogFacade
import app.ui.binding.ComposeBuyoutOrderWebFragmentBinding
import javax.inject.Inject
import md.DetailOrderIntentFactory
import moxy.ktx.moxyPresenter
import ru.mibetec.base.utils.gone
import ru.mibetec.base.utils.invisible
import ru.mibetec.base.utils.show
import ru.mibetec.base.utils.viewBinding
import ru.mibetec.model.survey.local.Survey

class ComposeBuyoutOrderWebFragment :
    BaseFragment(),
    ComposeBuyoutOrderWebView {
    companion object {
        private val logTag = "BuyoutWeb"
        fun newInstance() = ComposeBuyoutOrderWebFragment()
    }
    @Inject
    lateinit var presenterProvider: Provider<ComposeBuyoutOrderWebPresenter>
    @Inject
    lateinit var detailOrderIntentFactory: DetailOrderIntentFactory
    /**
     * Moxy creates the presenter lazily from the injected provider, so it must not be touched
     * before onAttach has injected that provider.
     */
    val presenter: ComposeBuyoutOrderWebPresenter by moxyPresenter {
        presenterProvider.get()
    }
    override val screenName: String
        get() = "ComposeBuyoutOrderWeb"

    override fun onAttach(context: Context) {
        // Injection runs before super.onAttach so that the injected fields are already set when
        // the base class's attach logic runs.
        AndroidSupportInjection.inject(this)
        super.onAttach(context)
    }

    private val binding by viewBinding(ComposeBuyoutOrderWebFragmentBinding::inflate)
    /**
     * Returns true when the WebView used the back press to go to the previous page. It returns
     * false at the first page, so the caller handles the press instead.
     */
    override fun onBackPressed(): Boolean {
        if (binding.webView.canGoBack()) {
            binding.webView.goBack()
            return true
        }
        return false
    }
    override fun showLoadingProgress() {
        binding.progressBar.show()
    }

    override fun showErrorBlock() {
        binding.errorContainer.show()
    }

    override fun setErrorText(errorText: String) {
        binding.titleText.text = errorText
    }

    override fun loadUrl(url: String) {
        binding.webView.loadUrl(url)
    }

    override fun hideLoadingProgress() {
        binding.progressBar.gone()
    }

    override fun hideWebView() {
        binding.webView.invisible()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return binding.root
    }

    override fun exit() {
        requireActivity().finish()
    }

    override fun hideErrorBlock() {
        binding.errorContainer.gone()
    }

    override fun setRetryButtonTitle(title: String) {
        binding.actionButton.text = title
    }

    private fun onRetryClick(view: View) {
        presenter.hideLoader()
    }

    private fun onCloseClick(view: View) {
        presenter.refresh()
    }
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.webView.webChromeClient = WebChromeClient()
        binding.webView.webViewClient = object : WebViewClient() {
            // A null URL is passed on as an empty string, as in the other callbacks, because the
            // presenter's methods take non-null strings.
            override fun onPageFinished(view: WebView?, url: String?) {
                LogFacade.debug(logTag) { "onPageFinished($url)" }
                super.onPageFinished(view, url)
                presenter.onPageLoadFinished(url ?: "")
            }

            // This older callback reports errors without saying whether they belong to the main
            // frame. The error counts only when the failing URL equals the URL the WebView is
            // showing, so a failed image or script does not bring up the error block.
            override fun onReceivedError(
                view: WebView?,
                errorCode: Int,
                description: String?,
                failingUrl: String?
            ) {
                super.onReceivedError(view, errorCode, description, failingUrl)
                if (failingUrl == view?.url) {
                    LogFacade.debug(logTag) { "onReceivedError($failingUrl)" }
                    presenter.onPageLoadFailed(failingUrl ?: "")
                }
            }

            // The presenter's answer is returned as is: true stops the WebView from loading the
            // URL, and false lets it navigate normally. Both overloads send the URL through the
            // same handler, so older and newer platform callbacks act alike.
            override fun shouldOverrideUrlLoading(webView: WebView?, url: String?): Boolean {
                LogFacade.debug(logTag) { "shouldOverrideUrlLoading($url)" }
                return presenter.handleOrderDoneUrl(url ?: "")
            }

            override fun shouldOverrideUrlLoading(
                view: WebView?,
                request: WebResourceRequest?
            ): Boolean {
                LogFacade.debug(logTag) { "shouldOverrideUrlLoading(${request?.url})" }
                return presenter.handleOrderDoneUrl(request?.url?.toString() ?: "")
            }

            override fun onReceivedError(
                view: WebView?,
                request: WebResourceRequest?,
                resourceError: WebResourceError?
            ) {
                super.onReceivedError(view, request, resourceError)
                // Only main-frame failures reach the presenter. Errors on subresources are passed
                // to the superclass and otherwise ignored.
                if (request?.isForMainFrame == true) {
                    LogFacade.debug(logTag) { "onReceivedError(\$${request.url})" }
                    presenter.onPageLoadFailed(request.url.toString())
                }
            }
        }
        with (binding) {
            // Every page is fetched from the network instead of the cache. JavaScript, DOM storage
            // and windows opened by scripts are allowed for the loaded pages.
            webView.settings.cacheMode = WebSettings.LOAD_NO_CACHE
            webView.settings.javaScriptEnabled = true
            webView.settings.loadsImagesAutomatically = true
            webView.settings.domStorageEnabled = true
            webView.settings.javaScriptCanOpenWindowsAutomatically = true
            backButton.setOnClickListener(this@ComposeBuyoutOrderWebFragment::onRetryClick)
            actionButton.setOnClickListener(this@ComposeBuyoutOrderWebFragment::onCloseClick)
        }
    }

    override fun showWebView() {
        binding.webView.show()
    }

    override fun setTitle(title: String) {
        binding.subtitleText.text = title
    }

    override fun openOrderDetails(orderId: Long, checkClientPartitionOnCancel: Boolean) {
        // The order details open in a new activity started on top of this one, which stays open.
        // The presenter's flag is passed through unchanged.
        startActivity(detailOrderIntentFactory.createIntent(requireContext(), orderId, false, checkClientPartitionOnCancel))
    }

    override fun openSurvey(survey: Survey) {
        StandaloneSurveyActivity.start(requireContext())
    }
}
