/*
 * Shows the captcha page full-screen in a JavaScript-enabled WebView and treats any page that
 * finishes loading at a different URL as completion. On dismissal it publishes End to the shared
 * CaptchaListener state if the captcha was completed, and Begin otherwise. While the dialog is
 * started, it also closes itself when Begin arrives from that state. Chat message visibility is
 * switched off in onStart and restored from the host activity on dismiss. The arguments must be
 * set through create, because onCreate reads them before onViewCreated loads captchaUrl.
 */
package com.zenberel.delivery.client.ui.registration.presentation

import android.content.DialogInterface
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.LinearLayout
import dialogs.BaseDialogFragment
import com.zenberel.delivery.client.databinding.CaptchaFragmentLayoutBinding
import com.zenberel.delivery.client.ui.BaseActivity
import io.reactivex.disposables.Disposable
import javax.inject.Inject
import localization.StringProvider
import app.resources.StringResIds
import ru.mibetec.base.utils.viewBinding
import ru.mibetec.client.ui.chat.ChatDeepLinkHandler
import state.CaptchaListener
import state.Command

class CaptchaDialogFragment : BaseDialogFragment() {
	
	private val binding by viewBinding(CaptchaFragmentLayoutBinding::inflate)
	/**
	 * Set in onCreate from the arguments; creating the fragment without create() makes the !!
	 * there throw.
	 */
	private lateinit var captchaUrl: String
	private lateinit var methodName: String
	/**
	 * Becomes true only in onPageFinished, and decides whether onDismiss emits End or Begin.
	 */
	private var completed = false
	private var stateSubscription: Disposable? = null

	@Inject
	lateinit var strings: StringProvider

	@Inject
	lateinit var chat: ChatDeepLinkHandler

	@Inject
	lateinit var captchaManager: CaptchaListener

	private fun createWebViewClient(): WebViewClient {
		return object : WebViewClient() {
			override fun onPageFinished(view: WebView, url: String) {
				super.onPageFinished(view, url)

				// The comparison is a case-insensitive suffix match. If captchaUrl is "a/check", a
				// page that finishes at "A/CHECK" does nothing, while a redirect to "a/done" sets
				// completed and dismisses the dialog.
				if (!url.endsWith(captchaUrl, true)) {
					completed = true
					dismiss()
				}
			}
		}
	}
	
	private fun setupDialogWindow() {
		dialog?.window?.let { window ->
			val layoutParams = window.attributes
			layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT
			layoutParams.height = ViewGroup.LayoutParams.MATCH_PARENT
			window.attributes = layoutParams
			// The transparent background lets the match-parent layout root fill the whole window
			// without the default dialog frame.
			window.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
		}
	}

	override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): LinearLayout {
		return binding.root
	}

	override fun onCreate(savedInstanceState: Bundle?) {
		super.onCreate(savedInstanceState)
		captchaUrl = requireArguments().getString(CAPTCHA_URL)!!
		methodName = requireArguments().getString(METHOD_NAME)!!
	}

	override fun onDismiss(dialog: DialogInterface) {
		super.onDismiss(dialog)
		// The subscription is disposed before emitting, so the Begin sent on a cancelled dismissal
		// does not reach this dialog's own handler and call dismiss again.
		stateSubscription?.dispose()
		captchaManager.state.onNext(if (completed) Command.End else Command.Begin)
		// Chat visibility is restored from the host's shouldShowMessages. The host is cast to
		// BaseActivity, so any other host activity throws ClassCastException.
		activity?.let { chat.setMessageVisibility((it as BaseActivity).shouldShowMessages()) }
	}

	override fun onStart() {
		super.onStart()
		setupDialogWindow()
		chat.setMessageVisibility(false)

		// This subscription lives from onStart to onStop or dismissal. A Begin pushed by other
		// code while the dialog is visible closes it.
		stateSubscription = captchaManager.state.subscribe {
			if (it == Command.Begin) {
				dismiss()
			}
		}
	}

	override fun onStop() {
		super.onStop()
		stateSubscription?.dispose()
	}

	override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
		super.onViewCreated(view, savedInstanceState)
		binding.titleText.text = strings.getString(StringResIds.captcha_title)
		binding.backButton.setOnClickListener { dismiss() }
		binding.webView.webViewClient = createWebViewClient()
		binding.webView.settings.javaScriptEnabled = true
		binding.webView.loadUrl(captchaUrl)
	}

	companion object {

		private const val CAPTCHA_URL = "CAPTCHA_URL"
		private const val METHOD_NAME = "METHOD_NAME"

		@JvmStatic
		fun create(captchaUrl: String, methodName: String): CaptchaDialogFragment {
			val fragment = CaptchaDialogFragment()
			val args = Bundle()
			args.putString(CAPTCHA_URL, captchaUrl)
			args.putString(METHOD_NAME, methodName)
			fragment.arguments = args
			return fragment
		}
	}
}
