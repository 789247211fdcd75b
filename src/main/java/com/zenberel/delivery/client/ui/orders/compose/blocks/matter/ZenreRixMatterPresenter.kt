/*
 * Connects the matter block to the shared order form. Typed text and chosen suggestions are both
 * written with changeNotes, and analytics fires on input completion and on a suggestion pick. Each
 * view model built from the form's data is rendered as hint, text and error, in that order. The
 * suggestion list is read from the repository only once, on first view attach.
 */
package com.zenberel.delivery.client.ui.orders.compose.blocks.matter

import com.zenberel.delivery.client.ui.orders.compose.blocks.MvpZenreRixBlockPresenter
import localization.StringProvider
import repository.MatterSuggestionRepository
import ru.mibetec.model.compose_order.local.ZenreRixCalculation
import ru.mibetec.model.compose_order.local.ZenreRixData
import ru.mibetec.model.compose_order.local.ZenreRixForm
import ru.mibetec.model.compose_order.local.ZenreRixSettings

class ZenreRixMatterPresenter(
    form: ZenreRixForm,
    private val matterSuggestionRepository: MatterSuggestionRepository,
    private val strings: StringProvider
) : MvpZenreRixBlockPresenter<ZenreRixMatterView, ZenreRixMatterViewModel>(form) {

    override fun createViewModel(
        settings: ZenreRixSettings,
        data: ZenreRixData,
        calculation: ZenreRixCalculation?
    ) = ZenreRixMatterViewModel(
        data = data,
        calculation = calculation,
        strings = strings
    )

    fun onMatterChanged(text: String) {
        form.changeNotes(text)
    }

    fun onMatterInputComplete() {
        // Null or blank matter reports nothing, so the create-button analytics event fires only
        // when some text is present.
        if (!form.currentState.matter.isNullOrBlank()) {
            form.analytics.showCreateButton()
        }
    }

    fun onSuggestionSelected(position: Int, suggestion: String) {
        form.changeNotes(suggestion)
        // The position is the chip's index in the list that getSuggestions returned.
        form.analytics.setPriceIndex(position)
    }

    override fun renderViewModel(viewModel: ZenreRixMatterViewModel) {
        viewState.showHint(viewModel.matterHint)
        viewState.showMatter(viewModel.matter)
        viewState.showError(viewModel.matterError)
    }

    override fun onFirstViewAttach() {
        super.onFirstViewAttach()

        // Runs once per presenter, not on every view re-attach.
        viewState.showSuggestions(matterSuggestionRepository.getSuggestions())
    }
}
