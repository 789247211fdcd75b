package com.zenberel.delivery.client.ui.registration.captcha;

import io.reactivex.x_2;

/**
 * Поставщик данных, необходимых для инициализации ввода капчи.
 */
public interface CaptchaUrlProvider {
    /**
     * Emits whatever the captcha input needs to start; what it emits and when is up to the
     * implementation.
     */
    x_2 requestCaptchaUrl();
}
