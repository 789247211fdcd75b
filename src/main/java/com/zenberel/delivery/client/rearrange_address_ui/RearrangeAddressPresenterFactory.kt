/*
 * Builds the presenter from the fragment's original addresses and retained callback, which
 * newInstance must have set.
 */
package com.zenberel.delivery.client.rearrange_address_ui

import localization.StringProvider

class RearrangeAddressPresenterFactory {
    fun createPresenter(
        fragment: RearrangeAddressFragment,
        strings: StringProvider
    ): RearrangeAddressPresenter {
        return RearrangeAddressPresenter(fragment.addresses, strings, fragment.onRearrangeComplete)
    }
}
