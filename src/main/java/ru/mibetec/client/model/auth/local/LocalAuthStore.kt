/*
 * Reactive storage for sign-up fields: saves accept nullable values and complete, reads emit the
 * stored name or phone.
 */
package ru.mibetec.client.model.auth.local

import io.reactivex.Completable
import io.reactivex.Single

/** The name and phone typed in during sign-up, kept until registration ends. */
interface LocalAuthStore {
    fun saveName(name: String?): Completable

    fun savePhone(phone: String?): Completable

    /** An empty string when nothing was saved. */
    fun getPhone(): Single<String>

    fun getName(): Single<String>
}
