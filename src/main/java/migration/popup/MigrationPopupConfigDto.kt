/*
 * Gson-parsed server settings for the migration popup; every field is nullable because any key may
 * be absent, and toMigrationPopup fills defaults for some of them.
 */
package migration.popup

import com.google.gson.annotations.SerializedName

/**
 * The phase stays a raw string here; the mapper resolves it against MigrationPopupPhase.
 */
data class MigrationPopupConfigDto(
    @field:SerializedName("migration_phase")
    val migrationPhase: String?,
    @field:SerializedName("showing_period_hours")
    val showingPeriodHours: Int?,
    @field:SerializedName("title")
    val title: String?,
    @field:SerializedName("message")
    val message: String?,
    @field:SerializedName("download_button_title")
    val downloadButtonTitle: String?,
    @field:SerializedName("skip_button_title")
    val skipButtonTitle: String?,
    @field:SerializedName("logo")
    val logo: String?,
    @field:SerializedName("new_app_id")
    val newAppId: String?
)
