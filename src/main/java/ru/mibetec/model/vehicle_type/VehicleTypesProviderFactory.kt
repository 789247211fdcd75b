/*
 * Builds a VehicleTypesProvider from its five dependencies and returns it as a
 * VehicleTypeRepository. Each call makes a new provider, whose init also replaces the statically
 * held instance.
 */
package ru.mibetec.model.vehicle_type

import app.database.room.AppDatabase

import localization.RawStringReader

import time.Clock

import ru.mibetec.base.model.network.ApiFactory
import ru.mibetec.model.remoteconfig.FirebaseConfigProviderContract

class VehicleTypesProviderFactory {

    fun create(
        firebaseConfigProvider: FirebaseConfigProviderContract,
        apiBuilder: ApiFactory,
        database: AppDatabase,
        resources: RawStringReader,
        clock: Clock
    ): VehicleTypeRepository {
        return VehicleTypesProvider(
            firebaseConfigProvider,
            apiBuilder,
            database,
            resources,
            clock
        )
    }
}
