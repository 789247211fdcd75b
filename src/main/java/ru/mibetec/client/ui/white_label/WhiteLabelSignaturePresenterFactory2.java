/*
 * A Dagger factory for WhiteLabelSignaturePresenter that stores a
 * WhiteLabelSignaturePresenterFactory module and six providers. Each get() pulls one value from
 * every provider, casts it, and hands all six to the static providePresenter. That method calls
 * the module's create and turns a null result into a NullPointerException through
 * Preconditions.checkNotNullFromProvides.
 */
package ru.mibetec.client.ui.white_label;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import currency.CurrencyFormatProvider;

import javax.inject.Provider;

import localization.StringProvider;

import ru.mibetec.client.model.white_label.WhiteLabelInteractor;
import ru.mibetec.client.model.white_label.WhiteLabelRemover;
import ru.mibetec.model.appconfig.AppConfigRepository;

public final class WhiteLabelSignaturePresenterFactory2 implements
    Factory<WhiteLabelSignaturePresenter> {

  private final WhiteLabelSignaturePresenterFactory module;

  /**
   * Only the casts in get() fix what each provider must supply: repositoryProvider gives the
   * WhiteLabelInteractor, routerProvider the StringProvider, navigatorProvider the
   * CurrencyFormatProvider and settingsProvider the WhiteLabelRemover.
   */
  private final Provider fragmentProvider;
  private final Provider repositoryProvider;
  private final Provider routerProvider;
  private final Provider navigatorProvider;
  private final Provider appConfigProvider;
  private final Provider settingsProvider;

  /**
   * The constructor only stores the providers; nothing is fetched from them until get() runs.
   */
  public WhiteLabelSignaturePresenterFactory2(WhiteLabelSignaturePresenterFactory module,
      Provider fragmentProvider, Provider repositoryProvider, Provider routerProvider, Provider navigatorProvider, Provider appConfigProvider, Provider settingsProvider) {
    this.module = module;
    this.fragmentProvider = fragmentProvider;
    this.repositoryProvider = repositoryProvider;
    this.routerProvider = routerProvider;
    this.navigatorProvider=navigatorProvider;
    this.appConfigProvider=appConfigProvider;
    this.settingsProvider=settingsProvider;
  }

  /**
   * A static shortcut for the constructor that takes the same arguments in the same order.
   */
  public static WhiteLabelSignaturePresenterFactory2 create(
      WhiteLabelSignaturePresenterFactory module, Provider fragmentProvider, Provider repositoryProvider, Provider routerProvider, Provider navigatorProvider, Provider appConfigProvider, Provider settingsProvider) {
    return new WhiteLabelSignaturePresenterFactory2(module, fragmentProvider,repositoryProvider,routerProvider,navigatorProvider,appConfigProvider,settingsProvider);
  }

  /**
   * Arguments are passed to create in this same order. The result goes through
   * Preconditions.checkNotNullFromProvides before it is returned.
   */
  public static WhiteLabelSignaturePresenter providePresenter(WhiteLabelSignaturePresenterFactory module,
      WhiteLabelSignatureFragment fragment,WhiteLabelInteractor interactor,StringProvider stringProvider,
      CurrencyFormatProvider currencyProvider,
      AppConfigRepository appConfigRepository,WhiteLabelRemover remover
  ) {
    return Preconditions.checkNotNullFromProvides(
        module.create(fragment,interactor,stringProvider,currencyProvider,appConfigRepository,remover));
  }

  @Override
  public WhiteLabelSignaturePresenter get() {
    // The cast order must line up with providePresenter's parameters. A provider that yields
    // another type throws a ClassCastException here, before the module is called.
    return providePresenter(module, (WhiteLabelSignatureFragment) fragmentProvider.get(),
            (WhiteLabelInteractor) repositoryProvider.get(),
            (StringProvider) routerProvider.get(),
            (CurrencyFormatProvider) navigatorProvider.get(),
            (AppConfigRepository) appConfigProvider.get(),
            (WhiteLabelRemover) settingsProvider.get()
            );
  }
}
