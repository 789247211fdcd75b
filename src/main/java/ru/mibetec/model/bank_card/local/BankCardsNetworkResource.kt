/*
 * Supplies bank cards through RoomNetworkResource with a fifteen-minute updatePeriod. fetchData
 * asks the API for the list and unwraps it, saveData converts and stores the DTOs, and loadData
 * reads them back from the DAO.
 */
package ru.mibetec.model.bank_card.local

import app.bankcard.BankCardDto
import io.reactivex.Single
import org.joda.time.Period
import ru.mibetec.base.model.base.RoomNetworkResource
import ru.mibetec.model.bank_card.remote.BankCardApi
import app.database.room.AppDatabase
import time.Clock

class BankCardsNetworkResource(
    private val api: BankCardApi,
    private val database: AppDatabase,
    clock: Clock
) : RoomNetworkResource<List<BankCardDto>, List<BankCard>>(clock, database) {

    private val dao = database.getDao(BankCardDao::class.java) as BankCardDao

    override val ownerId: String = "single"

    override val updatePeriod: Period = Period.minutes(15)

    override fun fetchData(): Single<List<BankCardDto>> {
        return api.queryBankCards()
            .map { it.bankCards }
    }

    override fun loadData(): List<BankCard> {
        return dao.getAll()
    }

    /**
     * Empties the stored cards, then calls notifyDataChanged. Unlike saveData, this clear runs
     * outside a transaction.
     */
    fun refresh() {
        dao.clear()
        notifyDataChanged()
    }

    override fun saveData(response: List<BankCardDto>) {
        // Conversion runs before the transaction, so a DTO that fails to convert throws before the
        // old cards are cleared.
        val bankCards = response.map { BankCard(it) }
        // Replaces all stored cards in one transaction
        database.runInTransaction {
            dao.clear()
            dao.insertAll(bankCards)
        }
    }
}
