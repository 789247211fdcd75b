/*
 * Builds the AddressBookSource used by callers, backed by AddressBookProvider.
 */
package ru.mibetec.model.address_book

import ru.mibetec.base.model.network.ApiFactory

class AddressBookProviderFactory {

    fun create(apiBuilder: ApiFactory): AddressBookSource =
        AddressBookProvider(apiBuilder)
}
