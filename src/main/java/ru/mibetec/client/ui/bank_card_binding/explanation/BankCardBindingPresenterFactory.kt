/*
 * Finds the BankCardBindingListener that coordinates the explanation screen and wraps it, together
 * with the string provider, in a new presenter.
 */
package ru.mibetec.client.ui.bank_card_binding.explanation

import localization.StringProvider
import ru.mibetec.base.ui.base.BaseMoxyBottomPanelFlowFragment
import ru.mibetec.base.ui.base.BaseMoxyFragment
import ru.mibetec.client.ui.bank_card_binding.BankCardBindingRepository.BankCardBindingListener
import app.ui.FragmentRouterResolver

class BankCardBindingPresenterFactory : FragmentRouterResolver() {

    fun createPresenter(
        fragment: BankCardBindingExplanationFragment,
        strings: StringProvider
    ): BankCardBindingExplanationPresenter {
        var parent = fragment.parentFragment

        // Walks up from the direct parent to the root and takes the first ancestor whose
        // presenter, or else the fragment itself, is a listener. A fragment with no parent gives
        // an empty sequence.
        val coordinator = generateSequence(parent) { it.parentFragment }
            .mapNotNull {
                /*
                 * Координатором может быть презентер фрагмента (в том числе Bottom panel flow фрагмента)
                 * или сам фрагмент
                 */
                val presenter = (it as? BaseMoxyFragment<*>)?.presenter
                    ?: (it as? BaseMoxyBottomPanelFlowFragment<*>)?.presenter

                presenter as? BankCardBindingListener ?: it as? BankCardBindingListener
            }
            .firstOrNull()
            ?: (fragment.activity as? BankCardBindingListener)
            ?: error("Fragment ${fragment.javaClass.simpleName} has no parent coordinator of ${BankCardBindingListener::class.qualifiedName}")

        return BankCardBindingExplanationPresenter(
            coordinator = coordinator,
            strings = strings
        )
    }
}
