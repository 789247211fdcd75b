/*
 * Shows the launch screen and, once the presenter decides, forwards the user to the main screen,
 * the welcome screen or a chat deep link, finishing itself each time. onCreate installs the splash
 * screen before calling super.onCreate. Unless the launch intent carries SHOULD_USE_CUSTOM_LAYOUT
 * set to true, the system splash stays up until the activity leaves. The presenter drives
 * navigation through the SplashView callbacks.
 */
package com.zenberel.delivery.client.ui.splash

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.core.splashscreen.SplashScreen.Companion.installSplashScreen
import app.resources.LayoutIds
import com.zenberel.delivery.client.ui.main.MainActivity
import com.zenberel.delivery.client.ui.main.MainPath
import com.zenberel.delivery.client.ui.welcome.WelcomeActivity
import javax.inject.Inject
import moxy.ktx.moxyPresenter
import ru.mibetec.base.ui.base.BaseMvpActivity
import ru.mibetec.client.ui.chat.ChatDeepLinkHandler

open class SplashActivity : BaseMvpActivity(), SplashView {

    @Suppress("LeakingThis")
    private val presenter: SplashPresenter by moxyPresenter { presenterProvider.get() as SplashPresenter }

    @Inject
    lateinit var chat: ChatDeepLinkHandler

    override fun onCreate(savedInstanceState: Bundle?) {
        val splashScreen = installSplashScreen()
        // A missing extras bundle or missing key both yield false, so the system splash is the
        // default.
        val shouldUseCustomLayout = intent?.extras?.getBoolean("SHOULD_USE_CUSTOM_LAYOUT") ?: false

        if (!shouldUseCustomLayout) {
            // Keeps the system splash screen visible while the condition returns `true`.
            splashScreen.setKeepOnScreenCondition { true }
        }

        // The androidx splash screen must be installed before super.onCreate, which is why this
        // call comes second.
        super.onCreate(savedInstanceState)

        if (shouldUseCustomLayout) {
            setContentView(LayoutIds.activity_splash_custom)
        }
    }

    // region Proceeding
    override fun proceedToMain(shouldOpenCreateOrder: Boolean) {
        val intent = MainActivity.newIntent(
            this, MainPath.Root, shouldOpenCreateOrder
        )!!

        // Launch data and extras such as PUSH_ID are carried over to MainActivity; putExtras
        // overwrites any same-named extra newIntent already set.
        copyLaunchData(intent)

        startActivity(intent)
        // Finishing removes the splash from the back stack so Back does not return to it.
        finish()
    }

    private fun copyLaunchData(target: Intent) {
        intent?.data?.let { target.setData(it) }
        intent?.extras?.let { target.putExtras(it) }
    }

    override fun handleChatDeepLink(path: String) {
        chat.handleChatDeepLink(path, this)
        finish()
    }

    override fun proceedToWelcome() {
        WelcomeActivity.start(this)
        finish()
    }
    // endregion Proceeding
    
    companion object {
        /**
         * CLEAR_TASK with NEW_TASK makes the splash the root of a fresh task, replacing the
         * existing one. A null pushId is still stored under PUSH_ID.
         */
        fun createIntent(
            context: Context,
            pushId: String?
        ): Intent {
            val intent = Intent(context, SplashActivity::class.java).apply {
                flags = Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_NEW_TASK
            }

            intent.putExtra("PUSH_ID", pushId)

            return intent
        }
    }
}
