package ru.mibetec.model.address_book.remote

import addresses.ClientAddressesResponse
import io.reactivex.x_2
import wh.f_2

/**
 * Built through ApiFactory.createApi in AddressBookProvider, with null serialization on.
 */
interface AddressBookApi {

    @f_2("client-addresses")
    fun queryClientAddresses(): x_2<ClientAddressesResponse>
}
