/*
 * Builds the bank-card repository. One BankCardApi instance is created and shared by the provider
 * and the network resource it reads cards from, and the database and clock are passed only to that
 * resource.
 */
package ru.mibetec.model.bank_card

import app.database.room.AttributionProvider
import time.Clock
import ru.mibetec.base.model.network.ApiFactory
import ru.mibetec.client.model.auth.AuthProviderContract
import ru.mibetec.model.appconfig.AppConfigRepository
import ru.mibetec.model.bank_card.local.BankCardsNetworkResource
import ru.mibetec.model.bank_card.remote.BankCardApi

class BankCardProviderFactory {
    fun createProvider(
        apiBuilder: ApiFactory,
        appConfigProviderContract: AppConfigRepository,
        database: AttributionProvider,
        authProvider: AuthProviderContract,
        clock: Clock
    ): BankCardRepository {
        val api = apiBuilder.createApi(BankCardApi::class.java)
        return BankCardProvider(
            api,
            appConfigProviderContract,
            BankCardsNetworkResource(api, database, clock),
            authProvider
        )
    }
}
