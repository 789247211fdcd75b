/*
 * Supplies translations backed by a Room DAO. loadData reads every stored row, fetchData asks the
 * API for changes since a timestamp, and saveData stores the fetched DTOs. fetchData takes the
 * first snapshot from saveToCache to choose that timestamp, so each fetch depends on the
 * resource's recorded state.
 */
package ru.mibetec.base.translations.local

import app.database.room.AppDatabase
import datetime.DateTimeConverter
import io.reactivex.Single
import org.joda.time.DateTime
import org.joda.time.Period
import ru.mibetec.base.model.base.RoomNetworkResource
import ru.mibetec.base.translations.remote.TranslationsApi
import time.Clock
import translation.TranslationDto

class TranslationsNetworkResource(
    stringsPreloadDate: DateTime,
    private val api: TranslationsApi,
    private val database: AppDatabase,
    clock: Clock
) : RoomNetworkResource<List<TranslationDto>, List<Translation>>(clock, database) {

    override val ownerId = "single"

    private val refreshPeriod = Period.minutes(15)

    private val preloadDate = stringsPreloadDate

    private val dao = database.getDao(TranslationDao::class.java)

    override fun loadData(): List<Translation> = dao.getAll()

    override val updatePeriod: Period get() = refreshPeriod

    override fun saveData(data: List<TranslationDto>) = saveTranslations(data)

    override fun fetchData(): Single<List<TranslationDto>> {
        return saveToCache().firstOrError()
            .flatMap {
                // Before any successful update the preload date is used. Five minutes are
                // subtracted so the request overlaps the previous one, e.g. a last update at 12:00
                // sends 11:55.
                val lastSavedTimestamp = it.state.lastSuccessfulUpdate ?: preloadDate
                val timestampWithOffset = lastSavedTimestamp.minusMinutes(5)

                api.queryTranslations(DateTimeConverter.format(timestampWithOffset))
            }
            .map { response ->
                val translations = response.getTranslations()?.toMutableList() ?: mutableListOf()
                // Old translations only fill in codes that the current ones lack
                val oldTranslations = response.getOldTranslations()
                // An old item is added only if no current item has its code, found by a linear
                // search of the growing list. If both lists are null, the result is empty.
                oldTranslations?.forEach { item ->
                    val isExisting = translations.find { it.code == item.code } != null
                    if (isExisting.not()) {
                        translations.add(item)
                    }
                }
                translations
            }
    }

    protected fun saveTranslations(response: List<TranslationDto>) {
        // Entries missing a code or value are dropped instead of failing the Translation
        // constructor.
        val translations = response
            .filter {
                it.code != null && it.value != null
            }
            .map {
                Translation(it)
            }
        dao.insertAll(translations)
    }
}
