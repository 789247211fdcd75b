/*
 * Name step contract: submit and show a name, reset the input, read the first name, last name and
 * survey, and observe validation and submit results.
 */
package com.zenberel.delivery.client.ui.registration.presentation.registration_step.name;

import io.reactivex.Single;

import ru.mibetec.model.survey.local.Survey;

public interface NameStepContract {

    io.reactivex.Completable submitName(String name);

    void showName(String prefix);

    void resetInput();

    Survey getSurvey();

    Single<String> observeValidation();

    String getFirstName();

    String getLastName();

    Single<String> observeSubmit();

}
