/*
 * Builds a TopUpAmountPresenter and finds the PaymentResultListener it reports to by walking up
 * from the fragment's parent. At each ancestor it checks that fragment's Moxy presenter first,
 * then the fragment itself. If no ancestor qualifies, it falls back to the hosting activity. If
 * that also fails, it throws IllegalStateException naming the fragment class.
 */
package ru.mibetec.client.ui.top_up.amount

import androidx.fragment.app.Fragment
import currency.CurrencyFormatProvider
import localization.StringProvider
import app.ui.FragmentRouterResolver
import ru.mibetec.base.ui.base.BaseMoxyBottomPanelFlowFragment
import ru.mibetec.base.ui.base.BaseMoxyFragment
import ru.mibetec.client.ui.top_up.TopUpBalanceFlowInteractor
import ru.mibetec.model.appconfig.AppConfigRepository
import topup.TopUpBalanceProvider

class TopUpAmountPresenterFactory : FragmentRouterResolver() {
    /**
     * Создает презентер, передавая ему координатор, найденный среди родительских
     * фрагментов, их презентеров или активити.
     */
    fun createPresenter(
        fragment: TopUpAmountFragment,
        strings: StringProvider,
        topUpBalanceProvider: TopUpBalanceProvider,
        appConfigProvider: AppConfigRepository,
        currencyFormatProvider: CurrencyFormatProvider
    ): TopUpAmountPresenter {
        // The search starts at the parent, so the amount fragment itself is never taken as the
        // coordinator.
        var parent: Fragment? = fragment.parentFragment
        val coordinator: TopUpBalanceFlowInteractor.PaymentResultListener
        while (true) {
            // предков больше нет - пробуем довериться активити
            if (parent == null) {
                coordinator = fragment.activity as? TopUpBalanceFlowInteractor.PaymentResultListener
                    ?: throw IllegalStateException("Fragment ${fragment::class.java.simpleName} has no parent coordinator of " + TopUpBalanceFlowInteractor.PaymentResultListener::class.simpleName)
                break
            }
            // Only the two base fragment types expose a presenter. For any other fragment this is
            // null, and only the fragment itself is checked.
            val presenter = (parent as? BaseMoxyFragment<*>)?.presenter
                ?: (parent as? BaseMoxyBottomPanelFlowFragment<*>)?.presenter
            // координатор найден в презентере предка
            if (presenter is TopUpBalanceFlowInteractor.PaymentResultListener) {
                // The presenter is checked before the fragment, so if both implement the listener,
                // the presenter wins.
                coordinator = presenter
                break
            }
            // предок сам является координатором
            if (parent is TopUpBalanceFlowInteractor.PaymentResultListener) {
                coordinator = parent
                break
            }
            // перейдем к следующему предку
            parent = parent.parentFragment
        }

        // The coordinator found is the only argument this factory supplies. The other arguments
        // are passed through unchanged.
        return TopUpAmountPresenter(coordinator, strings, topUpBalanceProvider, appConfigProvider, currencyFormatProvider)
    }
}
