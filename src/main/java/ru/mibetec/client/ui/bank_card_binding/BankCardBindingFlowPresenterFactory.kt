/*
 * Builds the flow presenter from the fragment's Cicerone router, its stored callback and its flow
 * type, plus the given screen factory, repository and strings.
 */
package ru.mibetec.client.ui.bank_card_binding

import app.ui.FragmentRouterResolver
import localization.StringProvider
import ru.mibetec.model.bank_card.BankCardRepository

class BankCardBindingFlowPresenterFactory : FragmentRouterResolver() {

    fun createPresenter(
        fragment: BankCardBindingFlowFragment,
        screenFactory: BankCardBindingRepository,
        bankCardProvider: BankCardRepository,
        strings: StringProvider
    ): BankCardBindingFlowPresenter {
        // Reading fragment.callback and fragment.flowType throws unless newInstance has already
        // set them.
        return BankCardBindingFlowPresenter(
            fragment.getCicerone().router,
            fragment.callback,
            screenFactory,
            strings,
            fragment.flowType,
            bankCardProvider
        )
    }
}
