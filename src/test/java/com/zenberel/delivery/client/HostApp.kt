package com.zenberel.delivery.client

import android.app.Activity
import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import java.lang.reflect.Method
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import app.AppDependencies
import app.BaseComponent
import com.zenberel.delivery.client.di.AppComponent
import com.zenberel.delivery.client.ui.orders.compose.ZenreRixFormSharedReferenceHolder
import com.zenberel.delivery.client.ui.splash.SplashActivity
import deliverybackend.DeliveryBackendServer
import io.github.aakira.napier.Napier
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.TestLifecycleApplication
import org.robolectric.android.controller.ActivityController
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowNetworkCapabilities
import ru.mibetec.base.model.network.ApiConsts
import ru.mibetec.model.analytics.Analytics

/**
 * The host's part of a start, as a test build has it on a device: the test-build flag, the backend
 * stand-in (a new one for each start) saved as the app's base-URL override once the component (and
 * so the storage) exists and before anything that calls the server is made, and a connected network.
 * An error that nothing handles, which ends the app on a device, fails the running test.
 */
class HostApp : App(), TestLifecycleApplication {

    private var built: AppComponent? = null

    override fun attachBaseContext(base: Context) {
        super.attachBaseContext(base)
        AppDependencies.testBuild = true
        backend?.close()
        backend = DeliveryBackendServer(0).start()
        crash = null
        started.clear()
        // A new process starts with empty statics: analytics' record of the user properties it sent, the order forms' holders.
        for ((type, name) in listOf(Analytics::class.java to "recordedSetProperties", ZenreRixFormSharedReferenceHolder::class.java to "cachedInstances"))
            (type.getDeclaredField(name).apply { isAccessible = true }.get(null) as MutableCollection<*>).clear()
        // and the main screen's "welcome banner shown once per process".
        com.zenberel.delivery.client.ui.main.MainActivity::class.java.getDeclaredField("welcomeShown").apply { isAccessible = true }.set(null, false)
        // The platform's last handler, which Crashlytics hands each such error on to: it ends the app on a device.
        Thread.setDefaultUncaughtExceptionHandler { _, error ->
            if (Looper.myLooper() == Looper.getMainLooper()) throw error
            if (crash == null) crash = error
        }
    }

    override fun beforeTest(method: Method) {}

    override fun prepareTest(test: Any) {}

    override fun afterTest(method: Method) = failOnCrash()

    override fun createDaggerComponent(): AppComponent = super.createDaggerComponent().also {
        built = it
        ApiConsts.baseApiUrlOverride = server.baseUrl
    }

    override fun baseComponent(): BaseComponent = built ?: super.baseComponent()

    override fun onCreate() {
        val connectivity = getSystemService(ConnectivityManager::class.java)!!
        val capabilities = ShadowNetworkCapabilities.newInstance()
        shadowOf(capabilities).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
        shadowOf(connectivity).setNetworkCapabilities(connectivity.activeNetwork, capabilities)
        super.onCreate()
    }

    override fun onTerminate() {
        super.onTerminate()
        // The process ends, and the chat SDK's signed-in user with it.
        io.intercom.android.sdk.Intercom.client().logout()
        // and the log writers that App.onCreate gave the logger.
        Napier.takeLogarithm()
        backend?.close()
        backend = null
        AppDependencies.testBuild = false
    }

    companion object {
        private var backend: DeliveryBackendServer? = null
        @Volatile private var crash: Throwable? = null

        /** Throws the error that ended the app (on an io thread), if one did. */
        private fun failOnCrash() {
            crash?.let { crash = null; throw it }
        }

        /** The stand-in of the running app. */
        val server: DeliveryBackendServer get() = backend!!

        /** Runs what the app posted to the main thread while its io work finishes, for [millis]. */
        fun settle(millis: Long = 1000) {
            val end = System.currentTimeMillis() + millis
            do {
                shadowOf(Looper.getMainLooper()).idle()
                failOnCrash()
                Thread.sleep(20)
            } while (System.currentTimeMillis() < end)
            shadowOf(Looper.getMainLooper()).idle()
            failOnCrash()
        }

        /** The screens started in this process; one that finishes is paused, stopped and destroyed once the next is up, as on a device. */
        val started = mutableListOf<ActivityController<out Activity>>()

        private fun endFinished() {
            started.removeAll { screen -> screen.get().isFinishing.also { if (it) screen.pause().stop().destroy() } }
            settle()
        }

        /** The activity that the app starts next, created, started and resumed from the app's own intent. */
        fun <T : Activity> next(type: Class<T>, waitMillis: Long = 15000): T {
            val app = shadowOf(RuntimeEnvironment.getApplication())
            val end = System.currentTimeMillis() + waitMillis
            while (System.currentTimeMillis() < end) {
                shadowOf(Looper.getMainLooper()).idle()
                failOnCrash()
                val intent = app.nextStartedActivity
                if (intent != null && intent.component?.className == type.name) {
                    return Robolectric.buildActivity(type, intent).setup().also { started += it }.get().also { settle(); endFinished() }
                }
                Thread.sleep(50)
            }
            throw AssertionError("${type.simpleName} was not started")
        }

        /** Starts the app as its launcher does and returns the activity the splash screen opens. */
        fun <T : Activity> start(type: Class<T>): T {
            started += Robolectric.buildActivity(SplashActivity::class.java).setup()
            return next(type)
        }

        /** The activity, its fragments (nested ones indented) and the texts that are shown. */
        fun describe(activity: Activity): String = buildString {
            appendLine("activity ${activity.javaClass.simpleName}")
            fun fragments(manager: FragmentManager, indent: String) {
                for (f in manager.fragments) {
                    appendLine("$indent${f.javaClass.simpleName}${if (f.isVisible) "" else " (hidden)"}")
                    if (f.isAdded) fragments(f.childFragmentManager, "$indent  ")
                }
            }
            if (activity is FragmentActivity) fragments(activity.supportFragmentManager, "  fragment ")
            appendLine("texts " + texts(activity.window.decorView))
        }

        /** The non-empty texts of the shown text views under [view]. */
        fun texts(view: View): List<String> = when {
            !view.isShown -> emptyList()
            view is TextView -> listOfNotNull(view.text?.toString()?.takeIf { it.isNotBlank() })
            view is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
            else -> emptyList()
        }
    }
}
