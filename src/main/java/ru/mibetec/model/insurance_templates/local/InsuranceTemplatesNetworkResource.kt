/*
 * Keeps insurance templates in a Room table: fetchData pulls them from the API, saveData replaces
 * all rows in one transaction, and loadData reads the table, seeding it from a bundled JSON file
 * when empty.
 */
package ru.mibetec.model.insurance_templates.local

import com.google.gson.GsonBuilder
import app.database.room.AppDatabase
import insurance.InsuranceTemplateDto
import insurance.InsuranceTemplatesResponse
import io.reactivex.Single
import localization.RawStringReader
import org.joda.time.Period
import ru.mibetec.base.model.base.RoomNetworkResource
import ru.mibetec.model.insurance_templates.remote.InsuranceTemplatesApi
import insurance.InsuranceTemplatesDao
import time.Clock

class InsuranceTemplatesNetworkResource(
  private val api: InsuranceTemplatesApi,
  private val database: AppDatabase,
  private val resources: RawStringReader,
  clock: Clock
) : RoomNetworkResource<List<InsuranceTemplateDto>, List<InsuranceTemplate>>(clock, database) {
  override val ownerId = "single"
  override val updatePeriod: Period = Period.minutes(15)

  override fun fetchData(): Single<List<InsuranceTemplateDto>> {
    return api.fetchInsuranceTemplates()
        .map { it.insuranceTemplates }
  }

  /**
   * Never null here: an empty table yields the bundled list, which is also inserted so later reads
   * hit the table.
   */
  override fun loadData(): List<InsuranceTemplate>? {
    // если в базе пусто, берём встроенные шаблоны и сохраняем их в базу
    return dao.getAll().takeIf { it.isNotEmpty() }
        ?: precachedTemplates.also {
          dao.insertAll(it)
        }
  }

  /**
   * Чистит кэш
   */
  fun reset() {
    database.runInTransaction {
      dao.deleteAll()
    }
    notifyDataChanged()
  }

  override fun saveData(data: List<InsuranceTemplateDto>) {
    saveTemplates(data)
  }

  /**
   * Записывает данные в локальную базу
   */
  private fun saveTemplates(response: List<InsuranceTemplateDto>) {
    // Mapping happens before the transaction, so a DTO missing a required field throws here and
    // the existing rows stay untouched.
    val details = response.map { InsuranceTemplate(it) }
    database.runInTransaction {
      dao.deleteAll()
      dao.insertAll(details)
    }
  }

  private val dao = database.getDao(InsuranceTemplatesDao::class.java)

  /**
   * Read and parsed once, on first use; a null template list in the file gives an empty list.
   */
  private val precachedTemplates by lazy {
    val json = resources.readRawString(com.zenberel.delivery.client.R.raw.inc_repair_ins_templates)
    val response = GsonBuilder().create().fromJson(json, InsuranceTemplatesResponse::class.java)
    response.insuranceTemplates.orEmpty().map { InsuranceTemplate(it) }
  }
}
