package ru.mibetec.model.address_book

import addressbookmodel.AddressBookItem
import com.google.gson.GsonBuilder
import io.reactivex.x_2
import ru.mibetec.base.model.network.ApiFactory
import ru.mibetec.model.address_book.remote.AddressBookApi

class AddressBookProvider internal constructor(apiBuilder: ApiFactory) : AddressBookSource {

    private val api: AddressBookApi

    init {
        // Null fields are kept in serialized JSON rather than dropped.
        val gsonBuilder = GsonBuilder().serializeNulls()
        api = apiBuilder.createApi(AddressBookApi::class.java, gson = gsonBuilder)
    }

    override fun queryAddresses(): x_2<List<AddressBookItem>> =
        api.queryClientAddresses().v {
            // A response without clientAddresses throws here instead of giving an empty list.
            x_2.B(it.clientAddresses!!.map { AddressBookItem(it) })
        }
}
