package com.zenberel.delivery.client.model.phone_number_validation;

import com.zenberel.delivery.client.api.tasks.SendCodeTask;

import io.reactivex.Completable;
import io.reactivex.Single;

import org.joda.time.DateTime;

import ru.mibetec.base.model.network.ApiResponse;

public interface PhoneNumberValidationService {
  Single<ApiResponse> checkPhoneNumber(String phoneNumber);

  /**
   * Returns a completion signal only; the sent code is not returned to the caller.
   */
  Completable requestCode(String phoneNumber, SendCodeTask.SmsRequestContext context);

  Completable verifyCode(String phoneNumber, String smsCode);

  /**
   * Время отправки последней смс, на данный момент.
   */
  DateTime getCodeSentTime();
}
