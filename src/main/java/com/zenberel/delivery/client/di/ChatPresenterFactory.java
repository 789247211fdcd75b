/*
 * Builds ChatAnalytics by passing a ChatDeepLinkHandler to ChatModule.provideChatAdapter and
 * null-checking the result. The module and the handler provider are stored at construction. On
 * each get, the factory pulls the handler from the provider before calling the static helper, and
 * it caches nothing.
 */
package com.zenberel.delivery.client.di;

import analytics.ChatAnalytics;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import ru.mibetec.client.ui.chat.ChatDeepLinkHandler;

public final class ChatPresenterFactory implements Factory<ChatAnalytics> {
  private final ChatModule chatModule;

  /**
   * Untyped provider whose value get casts to ChatDeepLinkHandler; any other type fails with
   * ClassCastException.
   */
  private final Provider provider;

  public ChatPresenterFactory(ChatModule chatModule, Provider provider) {
    this.chatModule = chatModule;
    this.provider = provider;
  }

  public static ChatAnalytics provideChatPresenter(ChatModule instance,
      ChatDeepLinkHandler linkHandler) {
    return (analytics.ChatAnalytics) Preconditions.checkNotNullFromProvides(instance.provideChatAdapter(linkHandler

    ));
  }

  public static ChatPresenterFactory create(ChatModule instance,
      Provider provider) {
    return new ChatPresenterFactory(instance, provider);
  }

  @Override
  public ChatAnalytics get() {
    return provideChatPresenter(chatModule,
        (ru.mibetec.client.ui.chat.ChatDeepLinkHandler) provider.get());
  }
}
