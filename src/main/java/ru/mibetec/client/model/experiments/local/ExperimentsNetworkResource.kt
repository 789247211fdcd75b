/*
 * Supplies the experiment list through the shared RoomNetworkResource base. fetchData pulls DTOs
 * from the experiments API, saveData writes them to the Room table, and loadData reads the table
 * back as Experiment models. The clock and database go to that base, together with the fixed owner
 * id and the fifteen-minute update period declared here.
 */
package ru.mibetec.client.model.experiments.local

import app.database.room.AppDatabase
import experiments2.Experiment
import experiments2.ExperimentDto
import io.reactivex.Single
import org.joda.time.Period
import ru.mibetec.base.model.base.RoomNetworkResource
import time.Clock
import ru.mibetec.client.model.experiments.remote.ExperimentsApi

class ExperimentsNetworkResource(
    private val api: ExperimentsApi,
    private val database: AppDatabase,
    clock: Clock
) : RoomNetworkResource<List<ExperimentDto>, List<Experiment>>(clock, database) {

    private val experimentsDao: LocalExperimentsDao = database.getDao(LocalExperimentsDao::class.java)

    override val ownerId: String = "single"

    override val updatePeriod: Period = Period.minutes(15)

    override fun fetchData(): Single<List<ExperimentDto>> {
        return api.getAvailableExperiments()
            .map { it.experiments }
    }

    override fun saveData(data: List<ExperimentDto>) {
        saveExperiments(data)
    }

    @Suppress("UNCHECKED_CAST")
    override fun loadData(): List<Experiment> {
        return experimentsDao.getAll() as List<Experiment>
    }

    protected fun saveExperiments(dtos: List<ExperimentDto>) {
        experimentsDao.insertAll(
            dtos.map { Experiment(it.code, it.segment, it.priority) }
        )
    }
}
