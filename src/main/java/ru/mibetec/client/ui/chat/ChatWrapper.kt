/*
 * Passes every chat handler call on to a handler that it fetches from the provider on first use.
 * The first call, whether through withProxy or ensureInitialized, fetches the handler, initializes
 * it and hands it the stored message visibility. Initialization runs inline on the main thread and
 * on the io scheduler otherwise. Later calls go straight to the stored handler.
 */
package ru.mibetec.client.ui.chat

import android.content.Context
import android.os.Looper
import io.reactivex.Completable
import ru.mibetec.base.model.country.CountryProvider2
import ru.mibetec.model.appconfig.AppConfigRepository
import javax.inject.Provider
import schedulers.SchedulerProvider

/**
 * Обертка для выделения интерфейса чата из владельца чата (Intercom-а в настоящих момент).
 */
class ChatWrapper(
    private val countryProvider: CountryProvider2,
    private val appConfigProvider: AppConfigRepository,
    private val intercomProvider: Provider<ChatDeepLinkHandler>
) : ChatDeepLinkHandler {

    /**
     * Null until the first initialization; it is assigned only while null, so once set it stays
     * the same handler for every later call.
     */
    private var proxy: ChatDeepLinkHandler? = null
    /**
     * Value given to a newly fetched handler in ensureInitialized; setMessageVisibility updates
     * it.
     */
    private var messageVisibility: Boolean = false

    override fun ensureInitialized() {
        // Reads the field once so the null check and the call see the same handler.
        val proxy = this.proxy
        if (proxy != null) {
            proxy.ensureInitialized()
        } else {
            this.proxy = intercomProvider.get()
            // On the main looper, initialization finishes before this method returns.
            if (Looper.myLooper() == Looper.getMainLooper()) {
                this.proxy!!.ensureInitialized()
            } else {
                // Off the main thread, initialization runs asynchronously
                Completable
                    .fromAction { this.proxy!!.ensureInitialized() }
                    .subscribeOn(SchedulerProvider.io())
                    .subscribe()
            }

            // Runs right after the fetch; off the main thread it can run before the background
            // ensureInitialized has finished.
            this.proxy!!.setMessageVisibility(messageVisibility)
        }
    }

    override fun onApplicationCreated() {
        ensureInitialized()
    }

    override fun ensureAttributesSynced() {
        withProxy {
            ensureAttributesSynced()
        }
    }

    override fun isChatDeepLink(deepLink: String?): Boolean {
        return withProxy {
            isChatDeepLink(deepLink)
        }
    }

    override fun handleChatDeepLink(deepLink: String?, context: Context) {
        withProxy {
            handleChatDeepLink(deepLink, context)
        }
    }

    override fun isChatMessage(data: Map<String, String>, rawMessage: Any?): Boolean {
        return withProxy {
            isChatMessage(data, rawMessage)
        }
    }

    override fun setMessageVisibility(isVisible: Boolean) {
        withProxy {
            // The handler already exists here because withProxy initialized it first.
            messageVisibility = isVisible
            setMessageVisibility(isVisible)
        }
    }

    override fun handleMessage(data: Map<String, String>, rawMessage: Any?) {
        withProxy {
            handleMessage(data, rawMessage)
        }
    }

    override fun displayMessenger(context: Context) {
        withProxy {
            displayMessenger(context)
        }
    }

    override fun logEvent(name: String, parameters: Map<String, Any?>) {
        withProxy {
            logEvent(name, parameters)
        }
    }

    private fun <T> withProxy(block: ChatDeepLinkHandler.() -> T): T {
        // Any delegated method can be the first call; ensureInitialized sets proxy, which the !!
        // below depends on.
        if (proxy == null) {
            ensureInitialized()
        }
        return block(proxy!!)
    }
}
