/*
 * Room DAO contract for reading the stored popup and writing one with insert.
 */
package ru.mibetec.model.migration_popup.local;

public abstract class MigrationPopupDao {
  public abstract MigrationPopup getPopup();

  public abstract void insert(MigrationPopup findPopup);
}
