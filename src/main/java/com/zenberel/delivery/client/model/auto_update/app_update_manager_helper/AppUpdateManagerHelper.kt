/*
 * Wraps the Play Core update manager and publishes update progress as AppUpdateState values
 * through a BehaviorSubject. checkForUpdates fetches update info and starts an immediate update
 * flow. installUpdate fetches update info, registers an install-state listener, then starts a
 * flexible update flow. The listener maps DOWNLOADING or PENDING to UPDATE_DOWNLOADING and
 * DOWNLOADED to UPDATE_DOWNLOADED, then removes itself. release calls completeUpdate to install
 * the downloaded flexible update. Both flows report their result to the given activity under
 * request code 250.
 */
package com.zenberel.delivery.client.model.auto_update.app_update_manager_helper

import android.app.Activity
import com.google.android.play.core.appupdate.AppUpdateInfo
import com.google.android.play.core.appupdate.AppUpdateManager
import com.google.android.play.core.appupdate.AppUpdateManagerFactory
import com.google.android.play.core.install.InstallState
import com.google.android.play.core.install.InstallStateUpdatedListener
import com.google.android.play.core.install.model.AppUpdateType
import com.google.android.play.core.install.model.InstallStatus
import io.reactivex.subjects.BehaviorSubject
import app.logging.LogFacade
import app.AppComponentHolder

class AppUpdateManagerHelper : AppUpdateManagerHelperContract {

    /**
     * Built from the application context, so the manager outlives any one screen and each flow
     * takes its activity as a parameter.
     */
    private val updateManager: AppUpdateManager = AppUpdateManagerFactory.create(AppComponentHolder.application())

    override fun init() {
        updateStateSubject.onNext(AppUpdateState.UPDATE_CANCELLED)
    }

    override fun unregister() {
        updateStateSubject.onNext(AppUpdateState.NONE)
    }

    override fun release() {
        updateManager.completeUpdate()
    }

    /**
     * New subscribers get the latest value replayed, but nothing until init, unregister or the
     * listener first emits.
     */
    private val updateStateSubject: BehaviorSubject<AppUpdateState> = BehaviorSubject.create()

    override fun getUpdateStateSubject(): BehaviorSubject<AppUpdateState> = updateStateSubject

    override fun checkForUpdates(resultActivity: Activity) {
        // The info task completes asynchronously, and a failure is only logged, so no state is
        // published for it.
        updateManager.appUpdateInfo.addOnSuccessListener { info ->
            updateManager.startUpdateFlowForResult(
                info,
                AppUpdateType.IMMEDIATE,
                resultActivity,
                REQUEST_CODE_START_UPDATE
            )
        }.addOnFailureListener { LogFacade.error(it, "AppUpdateManagerHelper") { "Cannot load update info" } }
    }

    override fun installUpdate(resultActivity: Activity) {
        updateUpdateInfo(resultActivity)
    }

    private fun registerInstallListener() {
        val listener = object : InstallStateUpdatedListener {
            override fun onStateUpdate(state: InstallState) {
                when (state.installStatus()) {
                    InstallStatus.DOWNLOADING, InstallStatus.PENDING -> {
                        // Progress callbacks arrive repeatedly, and this check keeps subscribers
                        // from getting the same state over and over.
                        if (updateStateSubject.value != AppUpdateState.UPDATE_DOWNLOADING) {
                            updateStateSubject.onNext(AppUpdateState.UPDATE_DOWNLOADING)
                        }
                    }
                    InstallStatus.DOWNLOADED -> {
                        updateStateSubject.onNext(AppUpdateState.UPDATE_DOWNLOADED)
                        // The listener is only needed until the download finishes
                        updateManager.unregisterListener(this)
                    }
                }
            }
        }
        updateManager.registerListener(listener)
    }

    private fun startFlexibleUpdate(
        info: AppUpdateInfo,
        activity: Activity
    ) {
        // The listener is registered before the flow starts, so it is in place for the states
        // reported once the flow runs.
        registerInstallListener()
        updateManager.startUpdateFlowForResult(
            info,
            AppUpdateType.FLEXIBLE,
            activity,
            REQUEST_CODE_START_UPDATE
        )
    }

    private fun updateUpdateInfo(activity: Activity) {
        updateManager.appUpdateInfo.addOnSuccessListener { info ->
            startFlexibleUpdate(info, activity)
        }.addOnFailureListener { LogFacade.error(it, "AppUpdateManagerHelper") { "Cannot load update info" } }
    }

    companion object {
        private const val REQUEST_CODE_START_UPDATE = 250
    }
}
