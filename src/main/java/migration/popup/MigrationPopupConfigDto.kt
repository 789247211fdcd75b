package migration.popup

import sa.c_2

/**
 * Every field is nullable so a partial server config still parses; the mapper fills defaults.
 */
data class MigrationPopupConfigDto(
    @field:c_2("migration_phase")
    val migrationPhase: String?,
    @field:c_2("showing_period_hours")
    val showingPeriodHours: Int?,
    @field:c_2("title")
    val title: String?,
    @field:c_2("message")
    val message: String?,
    @field:c_2("download_button_title")
    val downloadButtonTitle: String?,
    @field:c_2("skip_button_title")
    val skipButtonTitle: String?,
    @field:c_2("logo")
    val logo: String?,
    @field:c_2("new_app_id")
    val newAppId: String?
)
