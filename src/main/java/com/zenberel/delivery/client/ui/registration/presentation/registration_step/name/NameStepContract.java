package com.zenberel.delivery.client.ui.registration.presentation.registration_step.name;

import io.reactivex.x_2;

import ru.mibetec.model.survey.local.Survey;

/**
 * Lets the name step submit input and read back the entered names and survey.
 */
public interface NameStepContract {

    /**
     * The returned completable tells the caller when submission of the given name is done.
     */
    io.reactivex.a_2 submitName(String name);

    void showName(String prefix);

    void resetInput();

    Survey getSurvey();

    x_2 observeValidation();

    String getFirstName();

    String getLastName();

    x_2 observeSubmit();

}
