/*
 * Dagger factory for DeleteAccountFlowPresenter that delegates construction to the module's
 * createPresenter, passing the fragment, a DeleteAccountFlowFactory, a StringProvider and the
 * AuthProviderContract. Each get() resolves all four providers anew and hands the values to
 * newInstance, which rejects a null result from the module. The factory keeps no instance between
 * calls.
 */
package com.zenberel.delivery.client.profile_ui.account_delete;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import ru.mibetec.client.model.auth.AuthProviderContract;

import localization.StringProvider;
import javax.inject.Provider;

public final class DeleteAccountFlowPresenterFactory implements Factory<DeleteAccountFlowPresenter> {
  private final PresenterFactory module;

  private final Provider<DeleteAccountFlowFragment> fragmentProvider;

  /**
   * Supplies the Screen factory that is passed to createPresenter as its second argument.
   */
  private final Provider<DeleteAccountFlowFactory> interactorProvider;

  private final Provider<StringProvider> routerProvider;

  private final Provider<AuthProviderContract> authProviderContractProvider;

  public DeleteAccountFlowPresenterFactory(PresenterFactory module,
      Provider<DeleteAccountFlowFragment> fragmentProvider,
      Provider<DeleteAccountFlowFactory> interactorProvider,
      Provider<StringProvider> routerProvider,
      Provider<AuthProviderContract> authProviderContractProvider) {
    this.module = module;
    this.fragmentProvider = fragmentProvider;
    this.interactorProvider = interactorProvider;
    this.routerProvider = routerProvider;
    this.authProviderContractProvider = authProviderContractProvider;
  }

  /**
   * Stores the providers without resolving them; dependency lookups are deferred until get().
   */
  public static DeleteAccountFlowPresenterFactory create(PresenterFactory module,
      Provider<DeleteAccountFlowFragment> fragmentProvider,
      Provider<DeleteAccountFlowFactory> interactorProvider,
      Provider<StringProvider> routerProvider,
      Provider<AuthProviderContract> authProviderContractProvider) {
    return new DeleteAccountFlowPresenterFactory(module, fragmentProvider, interactorProvider, routerProvider, authProviderContractProvider);
  }

  /**
   * Accepts concrete dependencies directly, skipping provider resolution.
   */
  public static DeleteAccountFlowPresenter newInstance(PresenterFactory instance,
      DeleteAccountFlowFragment fragment, DeleteAccountFlowFactory interactor, StringProvider router,
      AuthProviderContract authProviderContract) {
    // The presenter goes through Preconditions.checkNotNullFromProvides before it is returned.
    return Preconditions.checkNotNullFromProvides(instance.createPresenter(fragment, interactor, router, authProviderContract));
  }

  @Override
  public DeleteAccountFlowPresenter get() {
    // Arguments are evaluated left to right, so the fragment provider runs first, and a failure in
    // any provider stops the module from being called.
    return newInstance(module, fragmentProvider.get(), interactorProvider.get(), routerProvider.get(), authProviderContractProvider.get());
  }
}
