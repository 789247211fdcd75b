/*
 * Builds the binding presenter from the fragment's URL arguments and the nearest coordinator that
 * implements BankCardBindingCallbacks. The search climbs the parent fragment chain. At each level
 * it checks the fragment's Moxy presenter first and then the fragment itself. If no fragment
 * matches, it falls back to the hosting activity, and with no match anywhere it throws
 * IllegalStateException.
 */
package ru.mibetec.client.ui.bank_card_binding.binding

import androidx.fragment.app.Fragment
import localization.StringProvider
import app.ui.FragmentRouterResolver
import ru.mibetec.base.ui.base.BaseMoxyBottomPanelFlowFragment
import ru.mibetec.base.ui.base.BaseMoxyFragment
import ru.mibetec.client.ui.bank_card_binding.BankCardBindingRepository

class BankCardBindingPresenterFactory : FragmentRouterResolver() {

    fun createPresenter(
        fragment: BankCardBindingWebFragment,
        strings: StringProvider
    ): BankCardBindingPresenter {
        // The lookup runs when the presenter is built, so a missing coordinator fails at creation
        // rather than at the first callback.
        val coordinator = findNearestRouter(fragment)
        return BankCardBindingPresenter(
            coordinator,
            strings,
            fragment.bindingUrl,
            fragment.successUrl,
            fragment.failUrl
        )
    }

    /**
     * The closest ancestor wins: if both a parent and a grandparent implement the callbacks, the
     * parent's presenter or the parent itself is returned.
     */
    private fun findNearestRouter(fragment: Fragment): BankCardBindingRepository.BankCardBindingCallbacks {
        var parentFragment = fragment.parentFragment
        while (parentFragment != null) {
            // Сначала проверяем, работает ли этот фрагмент с Moxy-presenter.
            val presenter = (parentFragment as? BaseMoxyFragment<*>)?.run { presenter }
                ?: (parentFragment as? BaseMoxyBottomPanelFlowFragment<*>)?.presenter
            if (presenter is BankCardBindingRepository.BankCardBindingCallbacks) return presenter

            // Затем проверяем, является ли координатором сам фрагмент.
            if (parentFragment is BankCardBindingRepository.BankCardBindingCallbacks)
                return parentFragment

            parentFragment = parentFragment.parentFragment
        }
        // Если родительских фрагментов больше нет, ищем координатор в activity.
        return findNearestRouterOfActivity(fragment)
            ?: throw IllegalStateException("Fragment ${fragment.javaClass.simpleName} has no parent coordinator of ${BankCardBindingRepository.BankCardBindingCallbacks::class.simpleName}")
    }

    private fun findNearestRouterOfActivity(fragment: Fragment): BankCardBindingRepository.BankCardBindingCallbacks? {
        return fragment.activity as? BankCardBindingRepository.BankCardBindingCallbacks
    }
}
