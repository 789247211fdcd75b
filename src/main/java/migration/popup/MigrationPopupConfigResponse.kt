/*
 * Gson wrapper holding the popup config under its JSON key, null if absent.
 */
package migration.popup

import com.google.gson.annotations.SerializedName

data class MigrationPopupConfigResponse(
    @field:SerializedName("migration_popup_config")
    val migrationPopupConfig: MigrationPopupConfigDto?
)
