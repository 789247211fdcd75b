/*
 * Dagger module that builds the presenter from the popup stored in the fragment's arguments under
 * "migrationPopup", the key the companion show functions write.
 */
package ru.mibetec.ui.migration_popup

import dagger.Module
import dagger.Provides
import localization.StringProvider
import ru.mibetec.model.migration_popup.MigrationPopupRepository
import ru.mibetec.model.migration_popup.local.MigrationPopup

@Module
internal class MigrationPopupPresenterFactory2 {

    @Provides
    fun createPresenter(
        migrationPopupProvider: MigrationPopupRepository,
        strings: StringProvider,
        fragment: MigrationPopupFragment
    ): MigrationPopupPresenter {
        // Both requireArguments and the !! throw unless the fragment was created with that
        // argument present.
        val popup = fragment.requireArguments().run {
            getParcelable<MigrationPopup>("migrationPopup")!!
        }
        return MigrationPopupPresenter(
            popup, migrationPopupProvider,
            strings
        )
    }
}
