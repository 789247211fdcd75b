/*
 * Declares a repository for one migration popup: update and delete return RxJava Completables,
 * while reading, saving and phase-code lookup are synchronous.
 */
package ru.mibetec.model.migration_popup;

import ru.mibetec.model.appconfig.client.local.MigrationPopupPhase;
import ru.mibetec.model.migration_popup.local.MigrationPopup;

public interface MigrationPopupRepository {
  int getPhaseCode(MigrationPopupPhase appPhase);

  io.reactivex.Completable update();

  MigrationPopup getPopup();

  void savePopup(MigrationPopup popup);

  io.reactivex.Completable deletePopup();
}
