/*
 * Creates a RestoreSessionPresenter from its dependencies, passing each one through to the
 * constructor unchanged.
 */
package com.zenberel.delivery.client.ui.restore_session

import com.talledor.base.jsonstorage.JsonStorage2
import com.zenberel.delivery.client.model.initialization.Initializer
import device.DeviceId
import ru.mibetec.base.model.session.Session
import ru.mibetec.client.model.auth.AuthProviderContract
import ru.mibetec.model.appconfig.AppConfigRepository
import ru.mibetec.model.region.RegionRepository
import welcomeback.WelcomeBackProvider

/**
 * Builds the restore-session presenter.
 */
class RestoreSessionPresenterFactory {

    /**
     * Arguments go to the constructor by position and the two lists differ in order: authProvider
     * comes before regionsProvider here but after it in the constructor, so any change to either
     * list must keep the mapping matched.
     */
    fun createPresenter(
        startupInitializationProvider: Initializer,
        welcomeBackProvider: WelcomeBackProvider,
        appConfigProvider: AppConfigRepository,
        authProvider: AuthProviderContract,
        sessionProviderContract: Session,
        regionsProvider: RegionRepository,
        deviceId: DeviceId,
        storage: JsonStorage2,
    ): RestoreSessionPresenter = RestoreSessionPresenter(
        startupInitializationProvider,
        welcomeBackProvider,
        appConfigProvider,
        regionsProvider,
        authProvider,
        sessionProviderContract,
        deviceId,
        storage
    )
}
