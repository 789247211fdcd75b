package migration.popup

import sa.c_2

data class MigrationPopupConfigResponse(
    @field:c_2("migration_popup_config")
    val migrationPopupConfig: MigrationPopupConfigDto?
)
