/*
 * Declares the app's ways into the support chat: calls at startup and setup, recognising and
 * opening chat deep links, routing chat push payloads, showing the messenger and logging events. A
 * caller can test input with isChatDeepLink or isChatMessage before passing the same input to the
 * matching handle method.
 */
package ru.mibetec.client.ui.chat

import android.content.Context

/**
 * The support chat as the app sees it: deep links, chat pushes, the messenger screen and events.
 */
interface ChatDeepLinkHandler {

    fun onApplicationCreated()

    fun ensureInitialized()

    fun ensureAttributesSynced()

    fun isChatDeepLink(deepLink: String?): Boolean

    fun handleChatDeepLink(deepLink: String?, context: Context)

    fun isChatMessage(data: Map<String, String>, rawMessage: Any?): Boolean

    fun handleMessage(data: Map<String, String>, rawMessage: Any?)

    fun setMessageVisibility(isVisible: Boolean)

    fun displayMessenger(context: Context)

    fun logEvent(name: String, parameters: Map<String, Any?>)
}
