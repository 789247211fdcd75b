/*
 * Shows a payment page inside a WebView that the fragment builds in code and adds to the web view
 * container of the shared card-binding layout. The presenter drives loading through loadUrl. The
 * WebViewClient sends it back every finished page URL, every non-web link, and every main-frame,
 * HTTP or SSL error. The three URLs come from the arguments Bundle that newInstance fills, and
 * they are read lazily on first access.
 */
package ru.mibetec.client.ui.top_up.payment

import android.net.http.SslError
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.SslErrorHandler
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

/**
 * Hosts the top-up payment page in a WebView; uses the same web page layout as the card binding
 * screen (title, back button, web view container).
 */
class TopUpWebPaymentFragment : BaseMoxyFragment<TopUpPaymentPresenter>(), TopUpPaymentView {

    private val binding by viewBinding(FragmentBankCardBindingWebBinding::inflate)

    override val presenter: TopUpPaymentPresenter by moxyPresenter { presenterProvider.get() }

    /**
     * Null until onViewCreated runs; loadUrl uses a safe call, so a URL sent before then is
     * dropped, not queued.
     */
    private var webView: WebView? = null

    /**
     * Read once on first access and then cached; the !! throws if the arguments lack this key,
     * which newInstance always sets.
     */
    val paymentUrl: String by lazy { requireArguments().getString("paymentUrl")!! }
    val successUrl: String by lazy { requireArguments().getString("successUrl")!! }
    /**
     * Nullable: newInstance may store null here, and getString then returns null.
     */
    val failUrl: String? by lazy { requireArguments().getString("failUrl") }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Each view creation builds a fresh WebView and replaces the field's reference to the old
        // one.
        webView = createWebView()
        binding.webViewContainer.addView(webView)
        binding.backButton.setOnClickListener { presenter.goBack() }
    }

    private fun createWebView(): WebView {
        return WebView(requireContext()).apply {
            settings.javaScriptEnabled = true
            settings.domStorageEnabled = true

            webViewClient = object : WebViewClient() {
                override fun shouldOverrideUrlLoading(view: WebView, request: WebResourceRequest): Boolean {
                    val scheme = request.url.scheme
                    if (scheme.equals("http", true) || scheme.equals("https", true)) return false
                    presenter.onExternalUrl(request.url.toString())
                    return true
                }

                override fun onPageFinished(view: WebView, url: String) {
                    presenter.onUrlLoaded(url)
                    super.onPageFinished(view, url)
                }

                // Only main-frame failures count, so a broken image or script inside the page
                // never reaches the presenter; a null request counts as not main frame.
                override fun onReceivedError(view: WebView?, request: WebResourceRequest?, error: WebResourceError?) {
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

                // Unlike the two hooks above, every SSL error is reported whatever frame it came
                // from, and then the default handling runs.
                override fun onReceivedSslError(view: WebView?, handler: SslErrorHandler?, error: SslError?) {
                    presenter.onWebError()
                    super.onReceivedSslError(view, handler, error)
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

    override fun setTitle(text: String) {
        binding.titleTextView.text = text
    }

    /**
     * Back press is always consumed, and the presenter decides what to do.
     */
    override fun onBackPressed() = presenter.goBack().run { true }

    companion object {

        /**
         * Stores all three URLs under the keys the lazy properties read; a null failUrl is stored
         * as null.
         */
        fun newInstance(paymentUrl: String, successUrl: String, failUrl: String?): TopUpWebPaymentFragment {
            val fragment = TopUpWebPaymentFragment()
            val args = Bundle()
            args.putString("paymentUrl", paymentUrl)
            args.putString("successUrl", successUrl)
            args.putString("failUrl", failUrl)
            fragment.arguments = args
            return fragment
        }
    }
}
