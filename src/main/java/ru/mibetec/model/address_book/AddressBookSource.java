/*
 * Declares a single method that returns a raw RxJava Single.
 */
package ru.mibetec.model.address_book;

import io.reactivex.Single;

public interface AddressBookSource {
    Single observeAddresses();
}
