package ru.mibetec.push_token.source;

import io.reactivex.Completable;
import io.reactivex.Single;

import ru.mibetec.push_token.local.PushToken;

/**
 * One origin of push tokens, each tagged with its own token type.
 */
public interface PushTokenSource {
  void saveToken(PushToken token);

  /** Drops this source's current token. */
  Completable invalidatePushToken();

  /** Get a token type of this token source. */
  PushToken.Type getTokenType();

  Single<PushToken> queryPushToken();
}
