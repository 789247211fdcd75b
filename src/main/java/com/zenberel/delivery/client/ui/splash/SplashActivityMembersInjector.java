/*
 * Sets the chat deep link handler on a SplashActivity by writing its chat field directly, with no
 * null check.
 */
package com.zenberel.delivery.client.ui.splash;

import ru.mibetec.client.ui.chat.ChatDeepLinkHandler;

public abstract class SplashActivityMembersInjector {

  public static void injectChatHandler(
          SplashActivity activity,
          ChatDeepLinkHandler chatDeepLinkHandler
  ) {
    activity.chat = chatDeepLinkHandler;
  }

}
