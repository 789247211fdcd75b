package com.zenberel.delivery.client.ui.registration.captcha;

import io.reactivex.Single;

/**
 * Поставщик данных, необходимых для инициализации ввода капчи.
 */
public interface CaptchaUrlProvider {
    /**
     * Emits whatever the captcha input needs to start; what it emits and when is up to the
     * implementation.
     */
    Single requestCaptchaUrl();
}
