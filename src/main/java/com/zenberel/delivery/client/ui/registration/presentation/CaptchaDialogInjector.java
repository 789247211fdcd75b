/*
 * Static member-injection helpers for CaptchaDialogFragment. Each one writes one dependency
 * straight into a fragment field, so that field stays unset until its matching method has run.
 */
package com.zenberel.delivery.client.ui.registration.presentation;

import state.CaptchaListener;

import ru.mibetec.client.ui.chat.ChatDeepLinkHandler;

import localization.StringProvider;

public abstract class CaptchaDialogInjector {
    public static void injectUrlProvider(CaptchaDialogFragment fragment, CaptchaListener provider) {
        fragment.captchaManager = provider;
    }

    public static void injectChatRouter(CaptchaDialogFragment fragment, ChatDeepLinkHandler router) {
        fragment.chat = router;
    }

    public static void injectAnalytics(CaptchaDialogFragment fragment, StringProvider provider) {
        fragment.strings = provider;
    }
}
