/*
 * Builds TopUpEmailPresenter instances for Dagger from a fragment, a string provider and an auth
 * contract. The constructor, or create, only stores the module and three providers. Each get()
 * then fetches new values from those providers, casts them and passes them through the static
 * providePresenter, which calls the module and turns a null result into a NullPointerException.
 */
package ru.mibetec.client.ui.top_up.email;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import localization.StringProvider;

import ru.mibetec.client.model.auth.AuthProviderContract;

public final class TopUpEmailPresenterFactory implements Factory<TopUpEmailPresenter> {

  private final TopUpEmailPresenterProvider module;
  /**
   * These Providers are raw, so only the casts in get() fix what each one must supply; a provider
   * that yields another type fails in get() with a ClassCastException.
   */
  private final Provider fragmentProvider;
  private final Provider routerProvider;
  private final Provider authContractProvider;
  
  public TopUpEmailPresenterFactory(TopUpEmailPresenterProvider module, Provider fragmentProvider,Provider routerProvider,Provider authContractProvider) {
    this.module=module;
    this.fragmentProvider=fragmentProvider;
    this.routerProvider=routerProvider;
    this.authContractProvider=authContractProvider;
  }
  
  public static TopUpEmailPresenterFactory create(TopUpEmailPresenterProvider module, Provider fragmentProvider,Provider routerProvider,Provider authContractProvider) {
    return new TopUpEmailPresenterFactory(module, fragmentProvider,routerProvider,authContractProvider);
  }
  
  /**
   * Module method results pass through Preconditions.checkNotNullFromProvides before they are returned; this is the
   * method get() uses to build each presenter.
   */
  public static TopUpEmailPresenter providePresenter(TopUpEmailPresenterProvider module, TopUpEmailFragment fragment,StringProvider stringProvider,AuthProviderContract contract) {
    return Preconditions.checkNotNullFromProvides(module.providePresenter(fragment,stringProvider,contract));
  }

  @Override
  public TopUpEmailPresenter get() {
    // routerProvider supplies the StringProvider argument. The argument order must match the
    // module's providePresenter: fragment, string provider, contract.
    return providePresenter(module, (TopUpEmailFragment) fragmentProvider.get(),(StringProvider) routerProvider.get(),(AuthProviderContract) authContractProvider.get());
  }
}
