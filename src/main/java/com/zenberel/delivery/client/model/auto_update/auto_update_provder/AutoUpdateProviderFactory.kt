/*
 * Builds the update provider, handing it the "app_update_model" section of the storage instead of
 * the whole storage, so its preference keys sit in that section. The factory takes storage last,
 * while the constructor takes it second.
 */
package com.zenberel.delivery.client.model.auto_update.auto_update_provder

import com.talledor.base.jsonstorage.JsonStorage2
import app.database.room.AppConfigNetworkSource
import ru.mibetec.base.model.network.global_error_handler.GlobalApiErrorHandlerContract
import ru.mibetec.model.appconfig.AppConfigRepository
import time.Clock

class AutoUpdateProviderFactory {

    fun createProvider(
        database: AppConfigNetworkSource,
        appConfigProvider: AppConfigRepository,
        globalErrorHandler: GlobalApiErrorHandlerContract,
        clock: Clock,
        storage: JsonStorage2,
    ): AutoUpdateProviderContract =
        AutoUpdateProvider(
            database,
            storage.getSection("app_update_model"),
            appConfigProvider,
            globalErrorHandler,
            clock
        )
}
