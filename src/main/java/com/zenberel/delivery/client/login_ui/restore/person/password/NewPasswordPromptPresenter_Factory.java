/*
 * Builds NewPasswordPromptPresenter instances for Dagger through the createPresenter method of a
 * held module object. get() resolves the strings, fragment and auth provider from their Providers
 * on every call and passes them, with the module, to newInstance. newInstance rejects a null
 * result from createPresenter with a NullPointerException via checkNotNullFromProvides. Nothing is
 * cached, so each get() produces whatever the module builds for that call.
 */
package com.zenberel.delivery.client.login_ui.restore.person.password;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import localization.StringProvider;

import ru.mibetec.client.model.auth.AuthProviderContract;

public final class NewPasswordPromptPresenter_Factory implements Factory<NewPasswordPromptPresenter> {
  private final NewPasswordPromptPresenterFactory presenterFactory;

  private final Provider<StringProvider> stringsProvider;

  private final Provider<NewPasswordPromptFragment> fragmentProvider;

  private final Provider<AuthProviderContract> authProviderProvider;

  public NewPasswordPromptPresenter_Factory(
      NewPasswordPromptPresenterFactory presenterFactory, Provider<StringProvider> stringsProvider,
      Provider<NewPasswordPromptFragment> fragmentProvider,
      Provider<AuthProviderContract> authProviderProvider) {
    this.presenterFactory = presenterFactory;
    this.stringsProvider = stringsProvider;
    this.fragmentProvider = fragmentProvider;
    this.authProviderProvider = authProviderProvider;
  }

  @Override
  public NewPasswordPromptPresenter get() {
    // Each call takes fresh values from all three providers before the module runs.
    return newInstance(presenterFactory, stringsProvider.get(), fragmentProvider.get(), authProviderProvider.get());
  }

  public static NewPasswordPromptPresenter_Factory create(
      NewPasswordPromptPresenterFactory presenterFactory, Provider<StringProvider> stringsProvider,
      Provider<NewPasswordPromptFragment> fragmentProvider,
      Provider<AuthProviderContract> authProviderProvider) {
    // Equivalent to the constructor; no provider is queried here.
    return new NewPasswordPromptPresenter_Factory(presenterFactory, stringsProvider, fragmentProvider, authProviderProvider);
  }

  public static NewPasswordPromptPresenter newInstance(
      NewPasswordPromptPresenterFactory presenterFactory, StringProvider strings,
      NewPasswordPromptFragment fragment, AuthProviderContract authProvider) {
    // Null check on the presenter built by the module
    return Preconditions.checkNotNullFromProvides(presenterFactory.createPresenter(strings, fragment, authProvider));
  }
}
