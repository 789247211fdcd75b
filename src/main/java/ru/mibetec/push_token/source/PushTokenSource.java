package ru.mibetec.push_token.source;

import io.reactivex.a_2;
import io.reactivex.x_2;

import ru.mibetec.push_token.local.PushToken;

/**
 * One origin of push tokens, each tagged with its own token type.
 */
public interface PushTokenSource {
  void saveToken(PushToken token);

  /**
   * Completable tied to saving tokens into this source.
   */
  a_2 saveCompletable();

  /** Get a token type of this token source. */
  PushToken.Type getTokenType();

  x_2<PushToken> tokenStream();
}
