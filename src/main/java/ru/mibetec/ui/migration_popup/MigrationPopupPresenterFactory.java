/*
 * Supplies MigrationPopupPresenter for dependency injection. get() resolves the repository, the
 * string provider and the fragment, in that order, and passes them to the module's
 * createPresenter, which must not return null. Because the fragment is one of the inputs, a
 * presenter can only be built once a fragment can be provided.
 */
package ru.mibetec.ui.migration_popup;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import localization.StringProvider;

import ru.mibetec.model.migration_popup.MigrationPopupRepository;

public final class MigrationPopupPresenterFactory implements Factory<MigrationPopupPresenter> {
  private final MigrationPopupPresenterFactory2 module;

  /**
   * Yields the MigrationPopupRepository, the first createPresenter argument.
   */
  private final Provider<MigrationPopupRepository> interactorProvider;

  /**
   * Yields a StringProvider, the second createPresenter argument.
   */
  private final Provider<StringProvider> schedulersProvider;

  /**
   * Yields the fragment that is passed last to createPresenter.
   */
  private final Provider<MigrationPopupFragment> fragmentProvider;

  public MigrationPopupPresenterFactory(
      MigrationPopupPresenterFactory2 module,
      Provider<MigrationPopupRepository> interactorProvider,
      Provider<StringProvider> schedulersProvider,
      Provider<MigrationPopupFragment> fragmentProvider) {
    this.module = module;
    this.interactorProvider = interactorProvider;
    this.schedulersProvider = schedulersProvider;
    this.fragmentProvider = fragmentProvider;
  }

  public static MigrationPopupPresenterFactory create(
      MigrationPopupPresenterFactory2 module,
      Provider<MigrationPopupRepository> interactorProvider,
      Provider<StringProvider> schedulersProvider,
      Provider<MigrationPopupFragment> fragmentProvider) {
    return new MigrationPopupPresenterFactory(module, interactorProvider, schedulersProvider, fragmentProvider);
  }

  public static MigrationPopupPresenter provideMigrationPopupPresenter(MigrationPopupPresenterFactory2 instance,
      MigrationPopupRepository interactor, StringProvider schedulers,
      MigrationPopupFragment fragment) {
    // checkNotNullFromProvides throws on a null presenter instead of returning it.
    return Preconditions.checkNotNullFromProvides(instance.createPresenter(interactor, schedulers, fragment));
  }

  @Override
  public MigrationPopupPresenter get() {
    return provideMigrationPopupPresenter(module, interactorProvider.get(), schedulersProvider.get(), fragmentProvider.get());
  }
}
