/*
 * Builds the experiments objects in two steps. createExperimentsNetworkResource wires the
 * experiments API, database and clock into a cached network resource.
 * createExperimentsConfigProvider wraps such a resource in a store and hands it out only through
 * the provider interface. Callers must create the resource first, since the config provider takes
 * it as an argument.
 */
package ru.mibetec.client.model.experiments

import app.database.room.AppDatabase
import ru.mibetec.base.model.network.ApiFactory
import time.Clock
import ru.mibetec.client.model.auth.AuthProviderContract
import ru.mibetec.client.model.experiments.local.ExperimentsNetworkResource
import ru.mibetec.client.model.experiments.remote.ExperimentsApi

class ExperimentsModule {

    fun createExperimentsConfigProvider(
        authProvider: AuthProviderContract,
        experimentsNetworkResource: ExperimentsNetworkResource
    ): ExperimentsProvider {
        // The ExperimentsStoreProvider is built here and never exposed. Its in-memory map lives only as
        // long as the returned config.
        return ExperimentsConfigProvider(ExperimentsStoreProvider(experimentsNetworkResource), authProvider)
    }

    fun createExperimentsNetworkResource(
        apiBuilder: ApiFactory,
        database: AppDatabase,
        clock: Clock
    ): ExperimentsNetworkResource {
        return ExperimentsNetworkResource(
            api = apiBuilder.createApi(ExperimentsApi::class.java),
            database = database,
            clock = clock
        )
    }
}
