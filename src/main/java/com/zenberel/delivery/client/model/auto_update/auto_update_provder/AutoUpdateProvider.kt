/*
 * Decides whether the user must or may update the app, from the server app config, an update-info
 * network resource and a flag set by the global API error handler. Construction stores the running
 * version tag (tracking an update event when it is newer), asks Play's update manager to finish an
 * already downloaded update, and registers the error callback. observeUpdate loads both sources
 * and recomputes pendingUpdate, which getPendingUpdate only reads back. reset records the prompt
 * date and version code and clears pendingUpdate, which holds back the optional offer for the
 * repeat interval.
 */
package com.zenberel.delivery.client.model.auto_update.auto_update_provder

import app.AppComponentHolder
import app.AppDependencies
import com.talledor.base.jsonstorage.JsonStorage2
import com.talledor.base.jsonstorage.nullableIntPreference
import com.talledor.base.jsonstorage.nullableStringPreference
import com.zenberel.delivery.client.model.auto_update.auto_update_provder.local.PendingUpdate
import com.zenberel.delivery.client.model.auto_update.auto_update_provder.local.UpdateInfo
import com.zenberel.delivery.client.model.auto_update.auto_update_provder.local.UpdateInfoNetworkResource
import com.zenberel.delivery.client.model.auto_update.auto_update_provder.local.UpdateStatus
import com.zenberel.delivery.client.ui.utils.VersionComparator
import app.database.room.AppConfigNetworkSource
import io.reactivex.Completable
import io.reactivex.Single
import app.logging.LogFacade
import org.joda.time.DateTime
import org.joda.time.Days
import ru.mibetec.base.model.base.NetworkResource
import ru.mibetec.base.model.network.error.ApiErrorType
import ru.mibetec.base.model.network.error.ApiException
import ru.mibetec.base.model.network.global_error_handler.GlobalApiErrorHandlerContract
import ru.mibetec.base.storage.dateTimeDelegate
import ru.mibetec.base.utils.ValueBox
import ru.mibetec.model.analytics.Analytics
import ru.mibetec.model.analytics.events.AppUpdatedEvent
import ru.mibetec.model.appconfig.AppConfigRepository
import time.Clock
import com.google.android.play.core.appupdate.AppUpdateManagerFactory
import com.google.android.play.core.install.model.InstallStatus

class AutoUpdateProvider(
    private val database: AppConfigNetworkSource,
    private val storage: JsonStorage2,
    private val appConfigProvider: AppConfigRepository,
    private val globalErrorHandler: GlobalApiErrorHandlerContract,
    clock: Clock,
) : AutoUpdateProviderContract {

//region State
    private var pendingUpdate: PendingUpdate? = null
    /**
     * No code here sets this back to false, so once it is set every later observeUpdate yields a
     * required update.
     */
    private var invalidApiVersion = false
    /**
     * Holds the last seen "name:code" tag in storage, so it persists across launches.
     */
    private var savedVersion by storage.nullableStringPreference("savedVersion")
    /**
     * Written only by reset and read in observeUpdate to space out optional offers.
     */
    private var lastPromptDate by storage.dateTimeDelegate("lastPromptDate")
    /**
     * Compared with the running version code, so a prompt recorded by an older build never holds
     * back an offer in a newer one.
     */
    private var lastPromptVersionCode by storage.nullableIntPreference("lastPromptVersionCode")
//endregion

//region Params
    private val appVersionCode = AppDependencies.versionCode
    private val appVersionName = AppDependencies.versionName
    /**
     * For example, name "1.4" with code 57 gives "1.4:57", the format passed to VersionComparator.
     */
    private val appVersionTag = "$appVersionName:$appVersionCode"

    /**
     * Play Core update manager, used here only to finish a download that is already complete.
     */
    private val downloadManager = AppUpdateManagerFactory.create(AppComponentHolder.getContext())
//endregion

//region Resource
    private val updateInfoResource = UpdateInfoNetworkResource(database, appVersionCode, clock)
//endregion

//region ErrorHandler
    private val apiErrorHandler = object : GlobalApiErrorHandlerContract.ErrorCallback { override fun onApiError(error: ApiException): GlobalApiErrorHandlerContract.Action {
        if (error.apiErrors.any { it.type == ApiErrorType.INVALID_API_VERSION }) {
            // This only sets the flag. pendingUpdate picks it up on the next observeUpdate
            // call, where it outranks every other cause.
            markInvalidApiVersion()
        }
        // Returns NO_ACTION whether or not the flag was set.
        return GlobalApiErrorHandlerContract.Action.NO_ACTION
    } }
//endregion

//region Init
    init {
        syncSavedVersion()
        checkForDownloadedUpdate()
        // Registered last, so only API errors reported after construction can set the flag.
        globalErrorHandler.addCallback(apiErrorHandler)
    }
//endregion

//region Analytics
    private fun trackVersionUpdate(previousVersion: String, newVersion: String) {
        Analytics.track(
            AppUpdatedEvent(
                previousVersion = previousVersion,
                newVersion = newVersion
            ))
    }
//endregion

//region API version
    private fun markInvalidApiVersion() {
        invalidApiVersion = true
    }
//endregion

//region Update downloaded from Google Play Store
    // completes the update if it has already been downloaded
    private fun checkForDownloadedUpdate() {
        // The lookup is asynchronous; a failure is only logged and never reaches pendingUpdate.
        downloadManager
            .appUpdateInfo
            .addOnSuccessListener { appUpdateInfo ->
                if (appUpdateInfo.installStatus() == InstallStatus.DOWNLOADED) downloadManager.completeUpdate()
            }
            .addOnFailureListener { LogFacade.error(it, "Autoupdate") { "Cannot load update info" } }
    }

    // saves the current version and tracks an app update if it is newer than the saved one
    private fun syncSavedVersion() {
        val savedVersionValue = savedVersion
        // On the first launch there is nothing to compare, so the tag is stored without an
        // analytics event.
        if (savedVersionValue != null) {
            val comparisonResult = VersionComparator.compareVersions(appVersionTag, savedVersionValue)
            // Only a result of 1 tracks and overwrites; any other result, including an equal
            // version, keeps the stored tag.
            if (comparisonResult == 1) {
                trackVersionUpdate(savedVersionValue, appVersionTag)
                savedVersion = appVersionTag
            }
        } else {
            savedVersion = appVersionTag
        }
    }
//endregion

//region Provider implementation
    override fun getPendingUpdate(): PendingUpdate? {
        return pendingUpdate
    }

    override fun observeUpdate(): Completable {
        // check date
        // check version codes and version names
        return Single.zip(
            appConfigProvider.getServerResource().load(NetworkResource.Source.PREFER_NETWORK),
            getNetworkResource().load(NetworkResource.Source.PREFER_NETWORK)
                .map { ValueBox(it) }
                .onErrorReturn { ValueBox(null) }
        ) { t1, t2 -> t1 to t2.value }
            .doOnSuccess { (config, updateInfo) ->
                val minVersionCode = config.requiredAppVersion
                    ?.split('.')
                    ?.firstOrNull()
                    ?.toIntOrNull()
                // For example, requiredAppVersion "60.3" parses to 60, and a running code of 57
                // makes the update required; an unparsable or missing value never does.
                val lowerThanCriticalMin = minVersionCode != null && minVersionCode > appVersionCode
                // Needs status AVAILABLE and a strictly higher version code; when the update-info
                // load failed, updateInfo is null and this is false.
                val isNewVersionAvailableOnGooglePlay = updateInfo?.status == UpdateStatus.AVAILABLE &&
                        updateInfo.newVersionCode != null &&
                        updateInfo.newVersionCode > appVersionCode
                val shouldOfferNewVersion = if (isNewVersionAvailableOnGooglePlay) {
                    // When the config has no suggestedAppVersion, the defaults are 2 days of delay
                    // and a 4-day repeat interval.
                    val delayBeforeOfferDays = config.suggestedAppVersion?.delayDays ?: 2
                    val repeatIntervalDays = config.suggestedAppVersion?.displayIntervalDays ?: 4
                    val stalenessDays = updateInfo?.newVersionStalenessDays ?: 0
                    // For example, a version that is 1 day old against a delay of 2 is not offered
                    // yet.
                    if (stalenessDays < delayBeforeOfferDays) {
                        LogFacade.debug("Autoupdate") {
                            "Min days haven't expired yet (passed $stalenessDays, required $delayBeforeOfferDays)"
                        }
                        false
                    } else {
                        // Проверить, когда мы в последний раз предлагали юзеру обновится
                        // Если с тех пор прошло repeatIntervalDays, вернуть true, иначе false
                        val now = DateTime.now()
                        // For example, with an interval of 4, a prompt 3 days ago for this same
                        // version code suppresses the offer, while one 5 days ago lets it through.
                        val lastPromptDetected = lastPromptVersionCode != null &&
                                lastPromptVersionCode == appVersionCode &&
                                Days.daysBetween(lastPromptDate, now).days <= repeatIntervalDays
                        if (lastPromptDetected) {
                            false
                        } else {
                            true
                        }
                    }
                } else {
                    false
                }
                LogFacade.debug("Autoupdate") { "Update info: $updateInfo, update available on google play: $isNewVersionAvailableOnGooglePlay, " +
                        "should offer new version to user: $shouldOfferNewVersion" }
                // Causes are checked in priority order: invalid API version, then critical
                // minimum, then optional Play update; with none, null clears an earlier pending
                // update.
                pendingUpdate = when {
                    // Если инвалиден api
                    invalidApiVersion -> {
                        PendingUpdate(
                            cause = PendingUpdate.Cause.INVALID_API_VERSION_ERROR,
                            necessity = PendingUpdate.Necessity.REQUIRED
                        )
                    }
                    // Если версия приложения меньше какой-то критичной версии, загруженной с сервера
                    lowerThanCriticalMin -> {
                        PendingUpdate(
                            cause = PendingUpdate.Cause.LOWER_THAN_CRITICAL_MIN_VERSION,
                            necessity = PendingUpdate.Necessity.REQUIRED
                        )
                    }
                    // Если в Play Market появилось обновление
                    isNewVersionAvailableOnGooglePlay && shouldOfferNewVersion -> {
                        PendingUpdate(PendingUpdate.Cause.NEWER_APP_VERSION_AVAILABLE, PendingUpdate.Necessity.OPTIONAL)
                    }
                    else -> {
                        null
                    }
                }
            }
            .ignoreElement()
    }
//endregion

//region Version and prompt state
    override fun getVersion(): String = listOfNotNull(
        appConfigProvider.getServerLocal().suggestedAppVersion?.version,
        (getNetworkResource().getCachedData() as UpdateInfo?)?.newVersionCode?.toString()
    ).joinToString(":")

    /**
     * Called after a prompt has been handled; the stored date and code make observeUpdate skip
     * optional offers for the repeat interval, while required causes still apply.
     */
    override fun reset() {
        lastPromptDate = DateTime.now()
        lastPromptVersionCode = appVersionCode
        pendingUpdate = null
    }
//endregion

//region Resource
    override fun getNetworkResource(): UpdateInfoNetworkResource = updateInfoResource
//endregion

    companion object
}
