/*
 * Builds RestorePersonPasswordFlowPresenter instances for Dagger by handing the fragment, flow and
 * auth provider to createPresenter on the binder module. The binder is held directly; the other
 * three come through Providers and are resolved afresh on each get(). newInstance wraps the module
 * call in Preconditions.checkNotNullFromProvides, so a null presenter from the binder ends in a
 * NullPointerException rather than being injected. No presenter is cached here.
 */
package com.zenberel.delivery.client.login_ui.restore.person;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.mibetec.client.model.auth.AuthProviderContract;

public final class RestorePersonPasswordFlowPresenter_Factory implements Factory<RestorePersonPasswordFlowPresenter> {
  private final RestorePersonPasswordFlowPresenterBinder binder;

  private final Provider<RestorePersonPasswordFlowFragment> fragmentProvider;

  private final Provider<RestorePersonFlow> flowProvider;

  private final Provider<AuthProviderContract> authProviderProvider;

  public RestorePersonPasswordFlowPresenter_Factory(RestorePersonPasswordFlowPresenterBinder binder,
      Provider<RestorePersonPasswordFlowFragment> fragmentProvider,
      Provider<RestorePersonFlow> flowProvider, Provider<AuthProviderContract> authProviderProvider) {
    this.binder = binder;
    this.fragmentProvider = fragmentProvider;
    this.flowProvider = flowProvider;
    this.authProviderProvider = authProviderProvider;
  }

  @Override
  public RestorePersonPasswordFlowPresenter get() {
    // Resolves the fragment, flow and auth provider in that order, then builds a new presenter
    // from them.
    return newInstance(binder, fragmentProvider.get(), flowProvider.get(), authProviderProvider.get());
  }

  public static RestorePersonPasswordFlowPresenter_Factory create(
      RestorePersonPasswordFlowPresenterBinder binder,
      Provider<RestorePersonPasswordFlowFragment> fragmentProvider, Provider<RestorePersonFlow> flowProvider,
      Provider<AuthProviderContract> authProviderProvider) {
    // Only stores the providers; none of them is called until get().
    return new RestorePersonPasswordFlowPresenter_Factory(binder, fragmentProvider, flowProvider, authProviderProvider);
  }

  public static RestorePersonPasswordFlowPresenter newInstance(
      RestorePersonPasswordFlowPresenterBinder binder, RestorePersonPasswordFlowFragment fragment,
      RestorePersonFlow restorePersonFlow, AuthProviderContract authProvider) {
    // Null check on the presenter built by the module
    return Preconditions.checkNotNullFromProvides(binder.createPresenter(fragment, restorePersonFlow, authProvider));
  }
}
