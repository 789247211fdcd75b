package ru.mibetec.ui.migration_popup;

import inject.PresenterProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import localization.StringProvider;

import ru.mibetec.model.migration_popup.MigrationPopupRepository;

/**
 * Dagger factory for the migration popup presenter; it needs the fragment itself, so it only works
 * inside the fragment's subcomponent.
 */
public final class MigrationPopupPresenterFactory implements Factory<MigrationPopupPresenter> {
  private final MigrationPopupModule module;

  private final PresenterProvider interactorProvider;

  private final PresenterProvider schedulersProvider;

  private final PresenterProvider fragmentProvider;

  public MigrationPopupPresenterFactory(
      MigrationPopupModule module,
      PresenterProvider interactorProvider,
      PresenterProvider schedulersProvider,
      PresenterProvider fragmentProvider) {
    this.module = module;
    this.interactorProvider = interactorProvider;
    this.schedulersProvider = schedulersProvider;
    this.fragmentProvider = fragmentProvider;
  }

  public static MigrationPopupPresenterFactory create(
      MigrationPopupModule module,
      PresenterProvider interactorProvider,
      PresenterProvider schedulersProvider,
      PresenterProvider fragmentProvider) {
    return new MigrationPopupPresenterFactory(module, interactorProvider, schedulersProvider, fragmentProvider);
  }

  /**
   * The parameter named schedulers is a StringProvider; the order must match the module method.
   */
  public static MigrationPopupPresenter provideMigrationPopupPresenter(MigrationPopupModule instance,
      MigrationPopupRepository interactor, StringProvider schedulers,
      MigrationPopupFragment fragment) {
    // Rejects a null presenter from the module at creation time.
    return Preconditions.checkNotNullFromProvides(instance.provideMigrationPopupPresenter(interactor, schedulers, fragment));
  }

  @Override
  public MigrationPopupPresenter get() {
    // Wrongly typed providers fail here through the casts.
    return provideMigrationPopupPresenter(module, (MigrationPopupRepository) interactorProvider.get(), (StringProvider) schedulersProvider.get(), (MigrationPopupFragment) fragmentProvider.get());
  }
}
