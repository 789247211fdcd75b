/*
 * Logic for the mandatory update screen. It decides how an update tap is handled, using the in-app
 * update helper when cached update info reports an update as available and the store otherwise. It
 * sends analytics events for popup shown, update tapped and chat tapped, each tagged MANDATORY.
 * The shown event and, in dev mode, the dev menu happen once, on the first view attach.
 */
package com.zenberel.delivery.client.ui.auto_update

import android.app.Activity

import com.zenberel.delivery.client.model.auto_update.app_update_manager_helper.AppUpdateManagerHelperContract
import com.zenberel.delivery.client.model.auto_update.auto_update_provder.AutoUpdateProviderContract
import com.zenberel.delivery.client.model.auto_update.auto_update_provder.local.UpdateStatus

import ru.mibetec.base.mvp.BaseMvpPresenter
import ru.mibetec.model.analytics.Analytics
import ru.mibetec.model.analytics.events.AppUpdateEvents
import ru.mibetec.model.analytics.events.AppUpdatePopupChatTappedEvent
import ru.mibetec.model.analytics.events.AppUpdatePopupShownEvent
import ru.mibetec.model.analytics.events.AppUpdatePopupUpdateTappedEvent

import app.AppDependencies

/**
 * isDevMode only controls whether showDevMenu is called on the first attach.
 */
class RequiredUpdatePresenter(
    private val autoUpdateProvider: AutoUpdateProviderContract,
    private val appUpdateManagerHelper: AppUpdateManagerHelperContract,
    private val isDevMode: Boolean
) : BaseMvpPresenter<RequiredUpdateView>() {

    /**
     * The installed version, in the "name:code" form the provider reports the available one.
     */
    private fun getCurrentVersion() = AppDependencies.versionName + ":" + AppDependencies.versionCode

    /**
     * Both versions use the same "name:code" current key, so shown and tapped events can be
     * matched.
     */
    private fun trackPopupShown() {
        Analytics.track(AppUpdatePopupShownEvent(
            popupType = AppUpdateEvents.PopupType.MANDATORY,
            currentVersion = getCurrentVersion(),
            availableVersion = autoUpdateProvider.getVersion()
        ))
    }

    private fun trackUpdateAttempt() {
        Analytics.track(AppUpdatePopupUpdateTappedEvent(
            popupType = AppUpdateEvents.PopupType.MANDATORY,
            currentVersion = getCurrentVersion(),
            availableVersion = autoUpdateProvider.getVersion()
        ))
    }

    /**
     * If there is no cached data yet, status is null and the tap falls through to the store. For
     * example, any status other than AVAILABLE opens the store instead of the helper.
     */
    fun updateApp(resultActivity: Activity) {
        val updateInfo = autoUpdateProvider.getNetworkResource().getCachedData()
        if (updateInfo?.status == UpdateStatus.AVAILABLE) {
            appUpdateManagerHelper.checkForUpdates(resultActivity)
        } else {
            viewState.openStore()
        }
        // Tracked after either branch, so every tap is recorded whichever path is taken.
        trackUpdateAttempt()
    }

    fun onChatClicked() {
        Analytics.track(AppUpdatePopupChatTappedEvent(
            popupType = AppUpdateEvents.PopupType.MANDATORY,
            currentVersion = getCurrentVersion(),
            availableVersion = autoUpdateProvider.getVersion()
        ))
        viewState.showMessenger()
    }

    /**
     * Moxy calls this once per presenter, so the shown event is not sent again when the view is
     * recreated.
     */
    override fun onFirstViewAttach() {
        super.onFirstViewAttach()
        trackPopupShown()
        if (isDevMode) viewState.showDevMenu()
    }

    fun onDevMenuClicked() {
        viewState.openDevMenu()
    }

}
