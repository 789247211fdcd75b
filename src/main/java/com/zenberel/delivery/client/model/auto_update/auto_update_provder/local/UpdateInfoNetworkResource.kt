/*
 * Checks Google Play for an app update and caches the result in one Room row. fetchData wraps the
 * Play Core task in a Single. saveData turns a fetched result into a stored row or clears the
 * table. loadData reads that row back and hides versions no newer than the installed one. The
 * clock, database, owner id and one-hour period are handed to the RoomNetworkResource base class.
 */
package com.zenberel.delivery.client.model.auto_update.auto_update_provder.local

import app.AppComponentHolder
import com.google.android.play.core.appupdate.AppUpdateInfo
import com.google.android.play.core.appupdate.AppUpdateManagerFactory
import com.google.android.play.core.install.model.AppUpdateType
import com.google.android.play.core.install.model.UpdateAvailability
import app.database.room.AppDatabase
import io.reactivex.Single
import io.reactivex.SingleEmitter
import app.logging.LogFacade.debug
import app.logging.LogFacade.error
import org.joda.time.Period
import ru.mibetec.base.model.base.RoomNetworkResource
import time.Clock

class UpdateInfoNetworkResource(
  private val database: AppDatabase,
  private val currentVersionCode: Int,
  clock: Clock
) : RoomNetworkResource<AppUpdateInfo, UpdateInfo>(clock, database) {

  private val dao = database.getDao(UpdateInfoDao::class.java)

  override fun fetchData(): Single<AppUpdateInfo> = Single.create { loadUpdateInfo(it) }
  override val ownerId: String = OWNER_ID
  override val updatePeriod: Period = PERIOD

  override fun saveData(data: AppUpdateInfo) {
    saveUpdateInfo(data)
  }

  /**
   * Returns the stored row only while it offers a version above the installed one. For example,
   * with version 40 installed, a stored 42 yields the row; after updating to 42, the same row
   * gives a NOT_AVAILABLE placeholder with id 0. An empty table also yields the placeholder.
   */
  override fun loadData(): UpdateInfo {
    val localUpdateInfo = dao.getUpdateInfo()
    return if (localUpdateInfo?.newVersionCode != null &&
      localUpdateInfo.newVersionCode > currentVersionCode
    ) {
      localUpdateInfo
    } else {
      UpdateInfo(0L, UpdateStatus.NOT_AVAILABLE, null, 0)
    }
  }

  protected fun saveUpdateInfo(appUpdateInfo: AppUpdateInfo) {
    // A row is kept only when Play reports an available update that allows the immediate flow and
    // is newer than the installed code. Any other result clears the table, so an earlier offer is
    // not read back.
    if (appUpdateInfo.updateAvailability() == UpdateAvailability.UPDATE_AVAILABLE &&
      appUpdateInfo.isUpdateTypeAllowed(AppUpdateType.IMMEDIATE) &&
      appUpdateInfo.availableVersionCode() > currentVersionCode
    ) {
      // Delete and insert run in one transaction, so the table ends with exactly one row, with id
      // 0. A missing staleness value is stored as 0.
      database.runInTransaction {
        dao.deleteAll()
        dao.insert(
          UpdateInfo(
            0L,
            UpdateStatus.AVAILABLE,
            appUpdateInfo.availableVersionCode(),
            appUpdateInfo.clientVersionStalenessDays() ?: 0
          )
        )
      }
    } else {
      dao.deleteAll()
    }
  }


  /**
   * Bridges the Play Core task to the emitter. On success the info is logged and passed through
   * unchanged; on failure it is logged and forwarded as an error.
   */
  private fun loadUpdateInfo(emitter: SingleEmitter<AppUpdateInfo>) {
    debug("Autoupdate") { "Loading data from google play" }
    val appUpdateManager = AppUpdateManagerFactory.create(AppComponentHolder.getContext())
    val updateInfoTask = appUpdateManager.appUpdateInfo

    updateInfoTask.addOnSuccessListener { appUpdateInfo ->
      debug("Autoupdate") {
        "App update info available: " +
            "${appUpdateInfo.updateAvailability()} " +
            "${appUpdateInfo.availableVersionCode()} " +
            "${appUpdateInfo.clientVersionStalenessDays()} "
      }

      emitter.onSuccess(appUpdateInfo)
    }.addOnFailureListener { handleError(emitter, it) }
  }


  private fun handleError(
    emitter: SingleEmitter<AppUpdateInfo>,
    e: Exception
  ) {
    error(e, "Autoupdate") { "Cannot load update info" }
    emitter.onError(e)
  }

  companion object {
    private const val OWNER_ID = "single"
    /**
     * Supplied to the base class as updatePeriod.
     */
    private val PERIOD: Period = Period.hours(1)
  }
}
