package com.zenberel.delivery.client.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import session.SessionStore;

/**
 * Stateless factory; the session store comes from the CoreModule singleton each call.
 */
public final class OnBoardingStateProvider implements Factory<SessionStore> {
  public static SessionStore provideSessionStore() {
    // Returns whatever provideApp yields as a SessionStore; a null result fails through
    // Preconditions.
    return Preconditions.e(CoreModule.instance.provideApp());
  }

  /**
   * Always returns the same shared instance.
   */
  public static OnBoardingStateProvider create() {
    return Holder.get();
  }

  @Override
  public SessionStore get() {
    return provideSessionStore();
  }

  // Lazily initialized single instance of this stateless factory.
  private abstract static class Holder {
    private static final OnBoardingStateProvider INSTANCE = new OnBoardingStateProvider();

    static OnBoardingStateProvider get() {
      return INSTANCE;
    }
  }
}
