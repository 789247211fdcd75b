/*
 * Contract for checking a phone number by SMS code: one call returns a QuickRegistrationResponse,
 * two return Completables for requesting and verifying a code, and one reports when the last SMS
 * went out.
 */
package com.zenberel.delivery.client.model.phone_number_validation;


import io.reactivex.Completable;
import io.reactivex.Single;

import org.joda.time.DateTime;

import app.request.QuickRegistrationResponse;
import ru.mibetec.client.model.auth.AuthProviderContract;

public interface PhoneNumberValidationService {
  Single<QuickRegistrationResponse> checkPhoneNumber(String phoneNumber);

  Completable requestCode(String phoneNumber, AuthProviderContract.SmsRequestSource source);

  Completable verifyCode(String phoneNumber, String smsCode);

  /**
   * Время отправки последней смс, на данный момент.
   */
  DateTime getCodeSentTime();
}
