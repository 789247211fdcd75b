package ru.mibetec.model.address_book;

import io.reactivex.x_2;

/**
 * Source of the address book entries, exposed as a reactive stream.
 */
public interface AddressBookSource {
    x_2 observeAddresses();
}
