/*
 * Retrofit interface whose single GET call returns the client addresses response.
 */
package ru.mibetec.model.address_book.remote

import addresses.ClientAddressesResponse
import io.reactivex.Single
import retrofit2.http.GET

interface AddressBookApi {

    @GET("client-addresses")
    fun queryClientAddresses(): Single<ClientAddressesResponse>
}
