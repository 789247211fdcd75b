/*
 * Dagger injector for MigrationPopupFragment, created through the nested Builder factory.
 */
package ru.mibetec.ui.migration_popup;

import dagger.android.AndroidInjector;

/** The migration_popup feature subcomponent. */
public interface MigrationPopupComponent extends AndroidInjector<MigrationPopupFragment> {
  interface Builder extends AndroidInjector.Factory<MigrationPopupFragment> {}
}
