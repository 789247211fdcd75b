/*
 * Creates the courier-instructions presenter. It finds the nearest ZenreRixRootFragment at or
 * above the given fragment and takes the current form from that fragment's shared holder. It reads
 * the address index from the fragment's arguments and passes both, with the fragment's listener
 * and the given services, to the presenter.
 */
package com.zenberel.delivery.client.ui.orders.compose.blocks.address.courier_instructions

import currency.CurrencyFormatProvider
import androidx.fragment.app.Fragment
import com.zenberel.delivery.client.ui.orders.compose.ZenreRixRootFragment
import localization.StringProvider
import ru.mibetec.base.model.network.global_error_handler.GlobalApiErrorHandlerContract
import ru.mibetec.client.model.auth.AuthProviderContract
import ru.mibetec.model.appconfig.AppConfigRepository

class CourierInstructionsPresenterFactory {
    fun createPresenter(
        strings: StringProvider,
        fragment: CourierInstructionsFragment,
        globalErrorHandler: GlobalApiErrorHandlerContract,
        appConfigProvider: AppConfigRepository,
        authProvider: AuthProviderContract,
        currencyFormatProvider: CurrencyFormatProvider
    ): CourierInstructionsPresenter {
        // requireArguments throws if the fragment was created without arguments; if
        // "address_index" is absent, Bundle.getInt returns 0, so the first address is silently
        // used.
        return CourierInstructionsPresenter(
            findZenreRixRootFragment(fragment).formSharedReferenceHolder.getForm(),
            fragment.requireArguments().getInt("address_index"),
            strings,
            fragment.listener,
            globalErrorHandler,
            appConfigProvider,
            authProvider,
            currencyFormatProvider
        )
    }

    /**
     * Walks up the parent chain recursively. It returns the first ZenreRixRootFragment found,
     * which may be the fragment itself. It throws if the top of the chain is reached without one.
     */
    fun findZenreRixRootFragment(currentFragment: Fragment): ZenreRixRootFragment =
        when {
            currentFragment is ZenreRixRootFragment -> currentFragment
            // The null check in this branch's condition means requireParentFragment cannot throw
            // here; each call moves one level up until a root fragment or the top is reached.
            currentFragment.parentFragment != null -> findZenreRixRootFragment(currentFragment.requireParentFragment())
            else -> error("Cannot find ${ZenreRixRootFragment::class.java.simpleName} in hierarchy")
        }
}
