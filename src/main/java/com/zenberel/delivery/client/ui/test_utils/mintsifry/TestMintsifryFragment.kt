/*
 * Opens a fixed HTTPS page in a WebView with JavaScript, automatic window opening and DOM storage
 * enabled. It shows an error snackbar when loading fails, whether from a general load error or an
 * SSL certificate error. The clients and settings are applied before loadUrl, so the first load
 * already uses them.
 */
package com.zenberel.delivery.client.ui.test_utils.mintsifry

import android.annotation.SuppressLint
import android.net.http.SslError
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.SslErrorHandler
import android.webkit.WebChromeClient
import android.webkit.WebView
import android.webkit.WebViewClient
import app.ui.binding.WebViewBinding
import com.zenberel.delivery.client.ui.BaseFragment
import ru.mibetec.base.ui.snackbar.SnackbarPlus
import ru.mibetec.base.ui.snackbar.showSnackbar
import ru.mibetec.base.utils.viewBinding

class TestMintsifryFragment : BaseFragment() {

    companion object {}

    override fun getTitle(): String = "Test utils"

    private val binding: WebViewBinding by viewBinding(WebViewBinding::inflate)

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View = binding.root

    @SuppressLint("SetJavaScriptEnabled")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.toolbar.title = "Проверка сертификата минцифры"

        binding.webView.apply {
            // The Chrome client is set so JavaScript dialogs, progress and similar browser events
            // have a handler.
            webChromeClient = WebChromeClient()

            webViewClient = object : WebViewClient() {
                override fun onReceivedError(
                    view: WebView,
                    errorCode: Int,
                    description: String?,
                    failingUrl: String?
                ) {
                    super.onReceivedError(view, errorCode, description, failingUrl)
                    this@TestMintsifryFragment.showSnackbar("Loading error", SnackbarPlus.Style.ERROR)
                }

                // The default implementation cancels the load, so a certificate the device does
                // not accept stops the page and only the snackbar reports it.
                override fun onReceivedSslError(view: WebView, handler: SslErrorHandler, error: SslError) {
                    super.onReceivedSslError(view, handler, error)
                    this@TestMintsifryFragment.showSnackbar("Loading error", SnackbarPlus.Style.ERROR)
                }
            }

            // Lint's SetJavaScriptEnabled warning is suppressed on the method because of this
            // line.
            settings.javaScriptEnabled = true
            settings.javaScriptCanOpenWindowsAutomatically = true
            settings.domStorageEnabled = true

            loadUrl("https://3dsec.sberbank.ru/payment/webservices/merchant-ws?wsdl")
        }
    }
}
