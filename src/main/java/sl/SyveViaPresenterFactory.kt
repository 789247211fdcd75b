/*
 * Assembles a SyveViaPresenter from a repository, a string provider and three values taken from
 * the fragment.
 */
package sl

import localization.StringProvider
import ru.mibetec.model.tariff_details.SyveViaRepository
import ru.mibetec.ui.tariff_details.details.SyveViaFragment
import ru.mibetec.ui.tariff_details.details.SyveViaPresenter

class SyveViaPresenterFactory {

    /**
     * formType, availableFormTypes and showSelectButton are read from the fragment at call time.
     * They are passed positionally in that order after the repository and strings.
     */
    fun createPresenter(
        syveViaProvider: SyveViaRepository,
        strings: StringProvider,
        fragment: SyveViaFragment
    ) =
        SyveViaPresenter(
            syveViaProvider,
            strings,
            fragment.formType,
            fragment.availableFormTypes,
            fragment.showSelectButton
        )
}
