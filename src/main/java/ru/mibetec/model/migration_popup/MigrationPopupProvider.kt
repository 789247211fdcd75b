package ru.mibetec.model.migration_popup

import com.talledor.base.jsonstorage.JsonStorage2
import com.talledor.base.jsonstorage.objectPreference
import io.reactivex.Completable
import org.joda.time.Hours
import org.joda.time.LocalDateTime
import ru.mibetec.base.storage.localDateTimeDelegate
import ru.mibetec.model.appconfig.client.local.MigrationPopupPhase
import ru.mibetec.model.migration_popup.local.MigrationPopup
import ru.mibetec.model.migration_popup.local.MigrationPopupNetworkResource

class MigrationPopupProvider(
    private val disabled: Boolean,
    private val storage: JsonStorage2,
    private val networkResource: MigrationPopupNetworkResource
) : MigrationPopupRepository {

    /**
     * Фаза, в которой в последний раз был показан попап
     */
    private var previouslyDisplayedPhase: MigrationPopupPhase? by storage.objectPreference(
        key = "previouslyDisplayedPhase",
        toString = { it?.name },
        fromString = { value -> MigrationPopupPhase.values().firstOrNull { it.name == value } }
    )
    /**
     * Время, когда в последний раз был показан попап
     */
    private var previousDisplayTime: LocalDateTime? by storage.localDateTimeDelegate("previousDisplayTime")

    override fun getPopup(): MigrationPopup? {
        // When disabled, no popup is ever offered and updates are no-ops.
        return if (disabled) {
            null
        } else {
            // Blocks the caller until the cache emits non-null data; if the stream ends without
            // any, blockingFirst throws.
            val appConfig = networkResource.saveToCache()
                .filter { it.data != null }
                .blockingFirst().data!!
            when (appConfig.phase) {
                MigrationPopupPhase.HIDDEN -> null
                MigrationPopupPhase.ANNOUNCED, MigrationPopupPhase.AVAILABLE -> {
                    val previousPhase = previouslyDisplayedPhase
                    // Suppressed only if the same or a later phase was shown within
                    // showingPeriodHours. For example, ANNOUNCED shown 5 hours ago with a
                    // 24-hour interval gives null. Moving on to AVAILABLE shows it at once, so the
                    // enum declaration order matters.
                    val wasShown = previousPhase != null && previousPhase.ordinal >= appConfig.phase.ordinal &&
                            Hours.hoursBetween(previousDisplayTime, LocalDateTime.now()).hours < appConfig.showingPeriodHours
                    if (wasShown) {
                        null
                    } else {
                        appConfig
                    }
                }
                // REQUIRED is returned on every call, regardless of history.
                MigrationPopupPhase.REQUIRED -> appConfig
            }
        }
    }

    override fun deletePopup(): Completable {
        return if (disabled) {
            Completable.complete()
        } else {
            networkResource.loadCache().ignoreElement()
        }
    }

    override fun savePopup(popup: MigrationPopup) {
        previouslyDisplayedPhase = popup.phase
        previousDisplayTime = LocalDateTime.now()

        // Counts are keyed by phase name, so renaming an enum constant restarts its count.
        val impressionsCount = getPhaseCode(popup.phase)
        storage.putInt("impressionsCount${popup.phase.name}", impressionsCount + 1)
    }

    /**
     * Number of times the popup has been shown in [phase].
     */
    override fun getPhaseCode(phase: MigrationPopupPhase): Int =
        storage.getInt("impressionsCount${phase.name}", 0)

    override fun update(): Completable {
        return if (disabled) {
            Completable.complete()
        } else {
            networkResource.update().ignoreElement()
        }
    }
}
