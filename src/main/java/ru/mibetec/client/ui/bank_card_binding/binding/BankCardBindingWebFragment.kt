/*
 * Hosts the card binding page in a WebView created at runtime and serves as the Moxy view for
 * BankCardBindingPresenter. The three URLs are stored as fragment arguments by newInstance and
 * read lazily. Page-finished and error callbacks from the WebView are forwarded to the presenter,
 * which answers through setTitle, loadUrl and the snackbar methods. Popups that the page opens
 * each get their own WebView in the same container.
 */
package ru.mibetec.client.ui.bank_card_binding.binding

import android.net.http.SslError
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.os.Message
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.SslErrorHandler
import android.webkit.WebChromeClient
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebResourceResponse
import android.webkit.WebView
import android.webkit.WebViewClient
import moxy.ktx.moxyPresenter
import ru.mibetec.base.ui.base.BaseMoxyFragment
import ru.mibetec.base.ui.snackbar.SnackbarPlus
import ru.mibetec.base.utils.viewBinding
import ru.mibetec.client.ui.bank_card_binding.databinding.FragmentBankCardBindingWebBinding

class BankCardBindingWebFragment : BaseMoxyFragment<BankCardBindingPresenter>(), BankCardBindingView {

    private val binding by viewBinding(FragmentBankCardBindingWebBinding::inflate)

    override val presenter: BankCardBindingPresenter by moxyPresenter { presenterProvider.get() }

    /**
     * Holds the most recently created WebView, so after a popup opens, loadUrl targets the popup's
     * WebView.
     */
    private var webView: WebView? = null

    /**
     * The keys must match the ones newInstance writes; if an argument is missing, the first read
     * throws through !!.
     */
    val bindingUrl: String by lazy { requireArguments().getString("bindingUrl")!! }
    val successUrl: String by lazy { requireArguments().getString("successUrl")!! }
    val failUrl: String by lazy { requireArguments().getString("failUrl")!! }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // loadUrl does nothing while this field is null, so no page loads until this line has run.
        webView = createWebView()
        binding.webViewContainer.addView(webView)
        binding.backButton.setOnClickListener { presenter.goBack() }
    }

    fun createWebView(): WebView {
        return WebView(requireContext()).apply {
            // Together, the window flags let the page's popups reach onCreateWindow below.
            settings.javaScriptEnabled = true
            settings.javaScriptCanOpenWindowsAutomatically = true
            settings.setSupportMultipleWindows(true)
            settings.domStorageEnabled = true

            webViewClient = object : WebViewClient() {
                // Each finished page URL goes to the presenter, which compares it with the success
                // and fail addresses.
                override fun onPageFinished(view: WebView, url: String) {
                    presenter.onUrlLoaded(url)
                    super.onPageFinished(view, url)
                }

                override fun onReceivedError(view: WebView?, request: WebResourceRequest?, error: WebResourceError?) {
                    // Only main-frame failures are reported; a failing image or script inside the
                    // page is ignored.
                    if (request?.isForMainFrame == true) presenter.onWebError()
                    super.onReceivedError(view, request, error)
                }

                override fun onReceivedHttpError(
                    view: WebView?,
                    request: WebResourceRequest?,
                    errorResponse: WebResourceResponse?
                ) {
                    if (request?.isForMainFrame == true) presenter.onWebError()
                    super.onReceivedHttpError(view, request, errorResponse)
                }

                // This is reported for any frame, and the default super implementation cancels the
                // request, so loading stops at an SSL error.
                override fun onReceivedSslError(view: WebView?, handler: SslErrorHandler?, error: SslError?) {
                    presenter.onWebError()
                    super.onReceivedSslError(view, handler, error)
                }
            }

            webChromeClient = object : WebChromeClient() {
                // Each popup gets a new WebView with the same settings and clients, added to the
                // container. Handing it to the transport and sending the message makes WebView
                // load the popup into it, and returning true confirms the window was created; a
                // null msg throws.
                override fun onCreateWindow(view: WebView?, isDialog: Boolean, isUserGesture: Boolean, msg: Message?): Boolean {
                    val transport = msg!!.obj as WebView.WebViewTransport
                    webView = createWebView()
                    binding.webViewContainer.addView(webView)
                    transport.webView = webView
                    msg.sendToTarget()
                    return true
                }
            }
        }
    }

    override fun showSuccessMessage(text: String) {
        SnackbarPlus.makeFromView(binding.containerLinearLayout, SnackbarPlus.Style.SUCCESS, text).show()
    }

    override fun showFailureMessage(text: String) {
        SnackbarPlus.makeFromView(binding.containerLinearLayout, SnackbarPlus.Style.ERROR, text).show()
    }

    override fun loadUrl(url: String) {
        webView?.loadUrl(url)
    }

    /**
     * Sends back presses to the presenter's cancel path, then returns true.
     */
    override fun onBackPressed() = presenter.goBack().run { true }

    override fun setTitle(text: String) {
        binding.titleTextView.setText(text)
    }

    /// Fragment creation

    companion object {

        /**
         * The failure URL is stored under the key "failUrl", the same key the failUrl property
         * reads.
         */
        fun newInstance(bindingUrl: String, successUrl: String, failureUrl: String): BankCardBindingWebFragment {
            val fragment = BankCardBindingWebFragment()
            val args = Bundle()
            args.putString("bindingUrl", bindingUrl)
            args.putString("successUrl", successUrl)
            args.putString("failUrl", failureUrl)
            fragment.arguments = args
            return fragment
        }
    }

    /// Pending Actions

    private val pendingActions = arrayListOf<Runnable>()

    override fun onResume() {
        super.onResume()
        pendingActions.forEach { action ->
            // the posted block only captures the action and does not run it
            Handler(Looper.getMainLooper()).post { action }
        }
        pendingActions.clear()
    }
}
