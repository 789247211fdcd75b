package ru.mibetec.push_token;

import android.content.Context;

import inject.PresenterProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import java.util.List;

import ru.mibetec.push_token.source.PushTokenSource;

/**
 * Dagger factory for the list of push token sources handed to the manager.
 */
public final class PushTokenReceiversFactory implements Factory<List<PushTokenSource>> {
  private final PushTokenModule module;

  private final PresenterProvider contextProvider;

  public PushTokenReceiversFactory(PushTokenModule module, PresenterProvider contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  public static PushTokenReceiversFactory create(PushTokenModule module,
      PresenterProvider contextProvider) {
    return new PushTokenReceiversFactory(module, contextProvider);
  }

  public static List<PushTokenSource> provideReceivers(PushTokenModule instance, Context context) {
    // A null list from the module is rejected; an empty list passes this check.
    return Preconditions.checkNotNullFromProvides(instance.pushTokenReceivers(context));
  }

  @Override
  public List<PushTokenSource> get() {
    // The context provider must yield an Android Context or the cast throws.
    return provideReceivers(module, (Context) contextProvider.get());
  }
}
