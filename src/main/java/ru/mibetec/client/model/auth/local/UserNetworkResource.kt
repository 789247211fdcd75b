/*
 * Caches one user profile in Room through RoomNetworkResource. fetchData gets the profile from
 * AuthApi as a UserDto, saveData stores it as a LocalUser, and loadData reads it back through
 * UserDao. The owner key is fixed and the update period is fifteen minutes.
 */
package ru.mibetec.client.model.auth.local

import time.Clock
import app.database.room.AppDatabase
import app.dto.UserDto
import io.reactivex.Completable
import io.reactivex.Single
import org.joda.time.Period
import org.json.JSONException
import ru.mibetec.base.model.base.RoomNetworkResource
import ru.mibetec.client.model.auth.remote.AuthApi

class UserNetworkResource(
    private val api: AuthApi,
    private val database: AppDatabase,
    clock: Clock
) : RoomNetworkResource<UserDto, LocalUser>(clock, database) {

    private val userDao: UserDao = database.getDao(UserDao::class.java)
    private val cacheKey: String = "single"
    private val refreshPeriod = Period.minutes(15)

    override val updatePeriod: Period
        get() = refreshPeriod

    override val ownerId: String
        get() = cacheKey

    override fun fetchData(): Single<UserDto> {
        return api.getProfile().map { UserDto(it) }
    }

    @Throws(JSONException::class)
    override fun loadData(): LocalUser? {
        return userDao.user
    }

    override fun saveData(dto: UserDto) {
        val user = LocalUser(dto)
        // The clear and the insert commit together, so the table is not left empty if the insert
        // fails.
        database.runInTransaction {
            userDao.clear()
            userDao.insert(user)
        }
    }

    /**
     * notifyDataChanged runs only after the transactional clear succeeds; if the clear fails, no
     * notification is sent.
     */
    fun reset(): Completable {
        return Completable.fromAction { database.runInTransaction { userDao.clear() } }
            .andThen(Completable.fromAction { notifyDataChanged() })
    }
}
