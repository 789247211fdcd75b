/*
 * Hosts a WebView with JavaScript turned on that takes the user through an external payment page
 * and reports how it ended. The fragment only follows the presenter's commands: it loads URLs,
 * sets the title and shows the loading overlay. It passes every page start and every back action
 * on to the presenter. The flow parameters travel in the arguments Bundle, while the result
 * callback lives in the retained store. The presenter factory reads both from the fragment, so
 * newInstance must have set them first.
 */
package com.zenberel.delivery.client.payment_system_ui

import android.graphics.Bitmap
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import android.webkit.WebViewClient
import com.zenberel.delivery.client.ui.FragmentHostActivity
import databinding.PaymentSystemWebviewFragmentBinding
import moxy.ktx.moxyPresenter
import ru.mibetec.base.ui.base.BaseMoxyFragment
import ru.mibetec.base.ui.base.RetainedScreen
import ru.mibetec.base.utils.setVisible
import ru.mibetec.base.utils.viewBinding

/**
 * A fragment used to pay to payment system and get the result of the payment.
 */
class PaymentSystemFragment : BaseMoxyFragment<PaymentSystemPresenter>(),
    PaymentSystemView,
    RetainedScreen {

    /** The flow's result callback, retained while the screen lives. */
    @Suppress("UNCHECKED_CAST")
    var onResult: (PaymentSystemView.Result) -> Unit
        get() = retrieve<(PaymentSystemView.Result) -> Unit>()!!
        set(value) = store(value)

    /**
     * Read once, on first access. requireArguments throws when no arguments were set, and the cast
     * fails when the key is absent.
     */
    val parameters: PaymentSystemView.FlowParameters by lazy {
        requireArguments().get(FLOW_PARAMETERS_KEY) as PaymentSystemView.FlowParameters
    }

    /**
     * Moxy keeps this presenter across configuration changes, so the parameters and callback it
     * captured when it was created stay in use.
     */
    override val presenter: PaymentSystemPresenter by moxyPresenter { presenterProvider.get() }

    private val binding: PaymentSystemWebviewFragmentBinding by viewBinding(PaymentSystemWebviewFragmentBinding::inflate)

    override fun loadUrl(url: String) {
        binding.webView.loadUrl(url)
    }

    override fun setTitle(text: String) {
        binding.statusText.text = text
    }

    override fun showLoading(visible: Boolean) {
        binding.fullscreenLoadingView.setVisible(visible)
    }

    override fun finishFlow() {
        // Posting delays the pending transactions until the current call returns. In onUrlChanged
        // this means they run after onResult has already been invoked.
        Handler(Looper.getMainLooper()).post {
            (requireActivity() as FragmentHostActivity).executePendingFragmentTransactions()
        }
    }

    /**
     * handleBack always returns true, so every back press is consumed here. The result arrives
     * later, once the order check finishes.
     */
    override fun onBackPressed(): Boolean {
        return presenter.handleBack()
    }

    override fun handleBack() {
        unregister()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.webView.settings.javaScriptEnabled = true
        binding.webView.webViewClient = object : WebViewClient() {
            // Every started URL is reported so the presenter can detect the success and failure pages.
            override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
                super.onPageStarted(view, url, favicon)
                url?.let { presenter.onUrlChanged(it) }
            }
        }
        // This button takes the same order-check path as the system back press. Its boolean result
        // is ignored.
        binding.backButton.setOnClickListener { presenter.handleBack() }
    }

    companion object {
        private const val FLOW_PARAMETERS_KEY = "parameters"

        /**
         * Parameters are parcelled into the arguments, which survive recreation. The callback goes
         * to the retained store instead.
         */
        fun newInstance(parameters: PaymentSystemView.FlowParameters,
                        onResult: (PaymentSystemView.Result) -> Unit): PaymentSystemFragment {
            return PaymentSystemFragment().apply {
                this.onResult = onResult
                arguments = Bundle().apply {
                    putParcelable(FLOW_PARAMETERS_KEY, parameters)
                }
            }
        }
    }
}
