/*
 * Stores the last phone number and name as nullable string preferences in the given JsonStorage2.
 * The Rx wrappers defer each read and write until subscription.
 */
package ru.mibetec.client.ui.auth

import com.talledor.base.jsonstorage.JsonStorage2
import com.talledor.base.jsonstorage.nullableStringPreference
import io.reactivex.Completable
import io.reactivex.Single
import ru.mibetec.client.model.auth.local.LocalAuthStore

class AuthLocalStorage(private val jsonStorage: JsonStorage2) : LocalAuthStore {

    private var savedPhone by jsonStorage.nullableStringPreference("savedPhone")
    private var savedName by jsonStorage.nullableStringPreference("savedName")

    /**
     * Passing null clears the stored value.
     */
    override fun saveName(name: String?) = Completable.fromAction { savedName = name }
    override fun savePhone(phone: String?) = Completable.fromAction { savedPhone = phone }

    /**
     * When nothing is stored, the getters return an empty string instead of null.
     */
    override fun getPhone() = Single.fromCallable { savedPhone ?: "" }
    override fun getName() = Single.fromCallable { savedName ?: "" }
}
