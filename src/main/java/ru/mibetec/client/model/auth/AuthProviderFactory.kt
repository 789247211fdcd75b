/*
 * Assembles the AuthProviderContract. ApiFactory builds an AuthApi with a new default GsonBuilder.
 * That one api is passed straight to AuthProvider and also to a UserNetworkResource, which stores
 * the profile in the database. The clock goes only to the network resource.
 */
package ru.mibetec.client.model.auth

import time.Clock
import com.google.gson.GsonBuilder
import app.database.room.AppDatabase
import ru.mibetec.base.model.network.ApiFactory
import ru.mibetec.base.model.network.global_error_handler.GlobalApiErrorHandlerContract
import ru.mibetec.base.model.session.Session
import ru.mibetec.client.model.auth.local.UserNetworkResource
import ru.mibetec.client.model.auth.remote.AuthApi

class AuthProviderFactory {

    fun createAuthProvider(
        apiBuilder: ApiFactory,
        database: AppDatabase,
        errorMessageMapper: ErrorMessageMapper,
        sessionProvider: Session,
        globalApiErrorHandler: GlobalApiErrorHandlerContract,
        clock: Clock
    ): AuthProviderContract {

        // A plain default Gson builder is passed here for AuthApi.
        val api = apiBuilder.createApi(
            api = AuthApi::class.java,
            gsonBuilder = GsonBuilder()
        )

        // AuthProvider and its UserNetworkResource share the same AuthApi instance.
        return AuthProvider(
            api = api,
            networkResource = UserNetworkResource(api, database, clock),
            errorMessageMapper = errorMessageMapper,
            sessionProvider = sessionProvider,
            globalApiErrorHandler = globalApiErrorHandler
        )
    }

}
