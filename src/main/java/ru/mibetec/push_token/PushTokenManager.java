package ru.mibetec.push_token;

import io.reactivex.r_2;
import io.reactivex.x_2;

import ru.mibetec.push_token.local.PushToken;

/**
 * Stores push tokens, exposes them as a stream and sends them to the server.
 */
public interface PushTokenManager {
  void storeToken(PushToken token);

  x_2<PushToken> tokenStream();

  r_2<Throwable> tokenErrors();

  io.reactivex.a_2 sendTokenToServer(PushToken token, boolean saveAfterSend);

  /** Default-argument helper for sendTokenToServer; bit 2 of the mask means saveAfterSend was omitted. */
  abstract class SendTokenDefaults {
    public static io.reactivex.a_2 sendTokenToServer(PushTokenManager instance,
        PushToken token, boolean saveAfterSend, int i, Object o) {
      // A non-null marker means a super call, which this helper refuses.
      if (o != null) {
        throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: sendTokenToServer");
      }
      // Bit 2 of the mask marks saveAfterSend as omitted, so its default becomes false; bit 1
      // leaves the token as passed.
      if ((i & 2) != 0) saveAfterSend = false;
      return instance.sendTokenToServer(token, saveAfterSend);
    }
  }
}
