package com.zenberel.delivery.client.ui.registration.presentation;

import com.github.terrakok.cicerone.Screen;

/**
 * Компонент уровня presentation. Предоставляет возможность подписаться на некоторые события, которые происходят в
 * экранах регистрации.
 *
 * См. {@link RegistrationFlowPresenterFactory}
 */
public interface RegistrationFlowStreams {
    /**
     * Each method returns a stream a caller can subscribe to for one kind of registration-screen
     * event.
     */
    Screen observeBack();

    Screen observeFinish();

    /**
     * Takes the entered first name, last name and password, so the stream is tied to that one
     * attempt.
     */
    Screen observeRegistration(String firstName, String lastName, String password);

    Screen observeSteps();

    Screen observeError();
}
