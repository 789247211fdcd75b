/*
 * Contract for storing a push token, reading it, watching token errors and sending it to the
 * server, plus a static helper that fills in an omitted saveAfterSend argument.
 */
package ru.mibetec.push_token;

import io.reactivex.Observable;
import io.reactivex.Single;

import ru.mibetec.push_token.local.PushToken;

public interface PushTokenManager {
  void storeToken(PushToken token);

  Single<PushToken> tokenStream();

  Observable<PushToken> tokenErrors();

  io.reactivex.Completable sendTokenToServer(PushToken token, boolean saveAfterSend);

  /** Default-argument helper for sendTokenToServer; bit 2 of the mask means saveAfterSend was omitted. */
  abstract class SendTokenDefaults {
    public static io.reactivex.Completable sendTokenToServer(PushTokenManager instance,
        PushToken token, boolean saveAfterSend, int i, Object o) {
      // A non-null last argument marks an unsupported super call and always throws.
      if (o != null) {
        throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: sendTokenToServer");
      }
      // Example: a mask of 2 or 3 forces false, while a mask of 0 keeps the caller's value.
      if ((i & 2) != 0) saveAfterSend = false;
      return instance.sendTokenToServer(token, saveAfterSend);
    }
  }
}
