/*
 * Reads, replaces and clears the cached templates as whole lists; InsuranceTemplatesDaoImpl runs
 * them on Room.
 */
package insurance

import ru.mibetec.model.insurance_templates.local.InsuranceTemplate

/**
 * Cached insurance templates of the static database (table RoomInsuranceTemplate).
 */
interface InsuranceTemplatesDao {

    fun getAll(): List<InsuranceTemplate>

    fun insertAll(templates: List<InsuranceTemplate>)

    fun deleteAll()
}
