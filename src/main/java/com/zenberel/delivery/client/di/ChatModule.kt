/*
 * Builds the chat objects: an Intercom-backed deep-link handler, a ChatWrapper that reaches a
 * handler lazily through a Provider, and an analytics adapter over a handler. IntercomChat gets
 * its own storage section and a function that turns a Context into a MainActivity intent.
 */
package com.zenberel.delivery.client.di

import android.content.Context
import android.content.Intent
import analytics.ChatAnalytics
import com.talledor.base.jsonstorage.JsonStorage2
import com.zenberel.delivery.client.ui.main.MainActivity
import javax.inject.Provider
import ru.mibetec.base.model.country.CountryProvider2
import ru.mibetec.base.model.network.ApiFactory
import ru.mibetec.client.model.auth.AuthProviderContract
import ru.mibetec.client.ui.chat.ChatAnalyticsSystem
import ru.mibetec.client.ui.chat.ChatDeepLinkHandler
import ru.mibetec.client.ui.chat.ChatWrapper
import ru.mibetec.client.ui.chat.intercom.IntercomChat
import ru.mibetec.model.appconfig.AppConfigRepository
import ru.mibetec.push_token.PushTokenManager

class ChatModule {
    /**
     * Returns a new lambda on each call. IntercomChat invokes it later with a Context of its
     * choosing to build the MainActivity intent.
     */
    private fun mainActivityIntentFactory(): (Context) -> Intent = {
        MainActivity.newIntent(it)
    }

    fun provideChatAdapter(chat: ChatDeepLinkHandler): ChatAnalytics {
        return ChatAnalyticsSystem(chat)
    }

    fun provideIntercomChat(
        storage: JsonStorage2,
        countryProvider: CountryProvider2,
        apiBuilder: ApiFactory,
        pushTokenProvider: PushTokenManager,
        authProvider: AuthProviderContract
    ): ChatDeepLinkHandler {
        return IntercomChat(
            authProvider,
            storage.getSection("chat_intercom_ui"),
            countryProvider,
            apiBuilder,
            pushTokenProvider,
            mainActivityIntentFactory()
        )
    }

    /**
     * The handler arrives as a Provider, so none is obtained until ChatWrapper calls get(), not
     * when the wrapper is constructed.
     */
    fun provideChatWrapper(
        appConfigProvider: AppConfigRepository,
        countryProvider: CountryProvider2,
        intercomProvider: Provider<ChatDeepLinkHandler>
    ): ChatDeepLinkHandler {
        return ChatWrapper(countryProvider, appConfigProvider, intercomProvider)
    }
}
