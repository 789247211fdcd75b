package ru.mibetec.client.model.auth

import clock.Clock
import com.google.gson.Gson
import database.AppDatabase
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

        // A plain default Gson is passed here for AuthApi, not whatever the factory would use by
        // default.
        val api = apiBuilder.createApi(
            serviceClass = AuthApi::class.java,
            gson = Gson()
        )

        // UserNetworkResource shares the same api instance, so profile fetches and auth calls go
        // through one service.
        return AuthProvider(
            api = api,
            userResource = UserNetworkResource(api, database, clock),
            errorMessageMapper = errorMessageMapper,
            sessionProvider = sessionProvider,
            globalApiErrorHandler = globalApiErrorHandler
        )
    }

}
