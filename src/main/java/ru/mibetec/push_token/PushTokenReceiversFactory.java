/*
 * Supplies the list of PushTokenSource objects for dependency injection. get() resolves an Android
 * Context and passes it to the module's createPushTokenSources, rejecting a null result. The
 * list's contents come entirely from the module, and this factory adds no filtering or ordering of
 * its own.
 */
package ru.mibetec.push_token;

import android.content.Context;

import javax.inject.Provider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import java.util.List;

import ru.mibetec.push_token.source.PushTokenSource;

public final class PushTokenReceiversFactory implements Factory<List<PushTokenSource>> {
  private final PushTokenModule module;

  private final Provider<Context> contextProvider;

  public PushTokenReceiversFactory(PushTokenModule module, Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  public static PushTokenReceiversFactory create(PushTokenModule module,
      Provider<Context> contextProvider) {
    return new PushTokenReceiversFactory(module, contextProvider);
  }

  public static List<PushTokenSource> provideReceivers(PushTokenModule instance, Context context) {
    return Preconditions.checkNotNullFromProvides(instance.createPushTokenSources(context));
  }

  @Override
  public List<PushTokenSource> get() {
    return provideReceivers(module, contextProvider.get());
  }
}
