/*
 * Loads the client's saved addresses through a Retrofit API and maps each response item to a
 * ClientAddress.
 */
package ru.mibetec.model.address_book

import addressbook.ClientAddress
import com.google.gson.GsonBuilder
import io.reactivex.Single
import ru.mibetec.base.model.network.ApiFactory
import ru.mibetec.model.address_book.remote.AddressBookApi

class AddressBookProvider internal constructor(apiBuilder: ApiFactory) : AddressBookSource {

    private val api: AddressBookApi

    init {
        // With serializeNulls, Gson writes null fields into JSON instead of omitting them.
        val gsonBuilder = GsonBuilder().serializeNulls()
        api = apiBuilder.createApi(AddressBookApi::class.java, gsonBuilder = gsonBuilder)
    }

    override fun observeAddresses(): Single<List<ClientAddress>> =
        api.queryClientAddresses().flatMap {
            // A null clientAddresses list throws here, and the Single ends with an error.
            Single.just(it.clientAddresses!!.map { ClientAddress(it) })
        }
}
