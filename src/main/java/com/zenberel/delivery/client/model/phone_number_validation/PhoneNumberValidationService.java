package com.zenberel.delivery.client.model.phone_number_validation;

import com.zenberel.delivery.client.api.tasks.SendCodeTask;

import io.reactivex.a_2;
import io.reactivex.x_2;

import org.joda.time.DateTime;

public interface PhoneNumberValidationService {
  x_2 checkPhoneNumber(String phoneNumber);

  /**
   * Returns a completion signal only; the sent code is not returned to the caller.
   */
  a_2 requestCode(String phoneNumber, SendCodeTask.SmsRequestContext context);

  a_2 verifyCode(String phoneNumber, String smsCode);

  /**
   * Время отправки последней смс, на данный момент.
   */
  DateTime getCodeSentTime();
}
