package com.zenberel.delivery.client.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import app.AppComponentHolder;

/**
 * Stateless factory; the session store comes from the CoreModule singleton each call.
 */
public final class OnBoardingStateProvider implements Factory<AppComponentHolder> {
  public static AppComponentHolder provideSessionStore() {
    // Returns whatever provideApp yields as a AppComponentHolder; a null result fails through
    // Preconditions.
    return Preconditions.checkNotNullFromProvides(CoreModule.INSTANCE.provideApp());
  }

  /**
   * Always returns the same shared instance.
   */
  public static OnBoardingStateProvider create() {
    return Holder.get();
  }

  @Override
  public AppComponentHolder get() {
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
