package sl

import ru.mibetec.model.tariff_details.SyveViaRepository
import ru.mibetec.ui.tariff_details.page.SyveViaPageFragment
import ru.mibetec.ui.tariff_details.page.SyveViaPagePresenter

internal class SyveViaPagePresenterFactory {

    /**
     * The "formType" argument is read and checked for null before building, so a fragment without
     * it fails here. The presenter then takes its form type from fragment.formType.
     */
    fun createPresenter(
        syveViaProvider: SyveViaRepository,
        fragment: SyveViaPageFragment
    ): SyveViaPagePresenter {
        // Fails early when the fragment was created without a form type argument
        fragment.requireArguments().getString("formType")!!
        return SyveViaPagePresenter(
            syveViaProvider,
            fragment.formType
        )
    }
}
