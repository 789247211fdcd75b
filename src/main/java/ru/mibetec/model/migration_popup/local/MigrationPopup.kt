package ru.mibetec.model.migration_popup.local

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import ru.mibetec.model.appconfig.client.local.MigrationPopupPhase

/**
 * The popup that asks the user to move to the new app (table MigrationPopup, a single row).
 * Without a config from the server it stays hidden.
 */
@Parcelize
data class MigrationPopup(
    val id: Long = 0,
    val phase: MigrationPopupPhase = MigrationPopupPhase.HIDDEN,
    val showingPeriodHours: Int = 24,
    val title: String? = null,
    val message: String? = null,
    val downloadButtonTitle: String? = null,
    val skipButtonTitle: String? = null,
    val logoUrl: String = "",
    val newAppPackageName: String = ""
) : Parcelable {
    /** The logo the server sent; none (the table's empty text) loads no image. */
    val imageUrl: String? get() = logoUrl.ifEmpty { null }
}
