/*
 * Wires a DaltaTraProvider. A DaltaTraRepository is built from the API service the factory creates
 * and the given database. One Clock is handed to both the repository and the provider, so both
 * read time from the same source.
 */
package ru.mibetec.model.volume_discount

import ru.mibetec.base.model.network.ApiFactory

import app.database.room.AttributionProvider

import ru.mibetec.model.volume_discount.remote.DaltaTraApi

import time.Clock
import daltatra.DaltaTraRepository

class DaltaTraProviderFactory2 {
    fun create(
        apiBuilder: ApiFactory,
        database: AttributionProvider,
        clock: Clock
    ): DaltaTraProvider {

        // The repository is what the provider receives as its NetworkResource.
        val networkResource = DaltaTraRepository(
            api = apiBuilder.createApi(DaltaTraApi::class.java),
            storage = database,
            clock = clock
        )
        return DaltaTraProvider(
            networkResource = networkResource,
            clock = clock
        )
    }
}
