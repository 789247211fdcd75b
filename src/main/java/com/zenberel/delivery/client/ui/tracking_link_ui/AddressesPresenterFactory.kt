/*
 * Builds an AddressesPresenter from the "addresses" list that AddressesFragment.show stored in the
 * fragment arguments.
 */
package com.zenberel.delivery.client.ui.tracking_link_ui

import localization.StringProvider

class AddressesPresenterFactory {

    fun createPresenter(
        strings: StringProvider,
        fragment: AddressesFragment
    ): AddressesPresenter {
        // requireArguments throws if the fragment has no arguments.
        return AddressesPresenter(
            strings,
            fragment.requireArguments()["addresses"] as List<Pair<Int, String>>
        )
    }

}
