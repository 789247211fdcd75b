/*
 * Builds AuthProvider over an in-memory database serving both the user DAO and the resource-state
 * DAO, a session starting as s1, and an AuthApi proxy that throws on every call. One test pushes
 * users through fetchCachedUser and checks when the session is cleared. The other sends
 * NOT_LOGGED_IN errors through the GlobalApiErrorHandler given to AuthProvider and checks when the
 * cached user is removed.
 */
package ru.mibetec.client.model.auth

import app.database.room.AppDatabase
import app.database.room.NetworkResourceStateDao
import java.lang.reflect.Proxy
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Test
import ru.mibetec.base.model.base.RoomNetworkResource
import ru.mibetec.base.model.country.Country
import ru.mibetec.base.model.network.error.ApiErrorType
import ru.mibetec.base.model.network.error.ApiException
import ru.mibetec.base.model.network.global_error_handler.GlobalApiErrorHandler
import ru.mibetec.base.model.session.Session
import ru.mibetec.base.utils.ValueBox
import ru.mibetec.client.model.auth.local.User
import ru.mibetec.client.model.auth.local.UserDao
import ru.mibetec.client.model.auth.local.UserNetworkResource
import ru.mibetec.client.model.auth.remote.AuthApi
import time.Clock

/** Session handling of [AuthProvider]: when the stored session and the cached user are dropped. */
class AuthProviderSessionTest {

    /**
     * Implements UserDao itself, so insert, clear and the test all act on the single user field.
     */
    private class Database : AppDatabase, UserDao {
        override var user: User? = null
        val states = HashMap<String, RoomNetworkResource.State>()

        override fun insert(user: User) { this.user = user }
        override fun clear() { user = null }

        @Suppress("UNCHECKED_CAST")
        override fun <T : Any> getDao(daoClass: Class<T>): T = when (daoClass) {
            UserDao::class.java -> this
            else -> object : NetworkResourceStateDao {
                override fun findState(ownerClassName: String, ownerId: String) = states["$ownerClassName/$ownerId"]
                override fun save(state: RoomNetworkResource.State) {
                    states["${state.ownerClassName}/${state.ownerId}"] = state
                }
            }
        } as T

        override fun runInTransaction(runnable: () -> Unit) = runnable()
        override fun clearAllTables() = Unit
    }

    private val session = object : Session {
        override val country = Country.values().first()
        override var session: String? = "s1"
    }
    private val database = Database()
    private val errorHandler = GlobalApiErrorHandler()
    /**
     * Any AuthApi call throws UnsupportedOperationException named after the method, so a test
     * fails if the network is reached.
     */
    private val api = Proxy.newProxyInstance(AuthApi::class.java.classLoader, arrayOf(AuthApi::class.java)) { _, m, _ ->
        throw UnsupportedOperationException(m.name)
    } as AuthApi
    private val resource = UserNetworkResource(api, database, object : Clock {})
    private val provider = AuthProvider(api, resource, object : ErrorMessageMapper {
        override fun getErrorMessage(parameterErrorCode: String) = parameterErrorCode
    }, session, errorHandler)

    private fun user(id: Long) = User(
        userId = id, paymentMethods = emptyList(), unreadNotificationsCategoryIds = emptyList(),
        experiments = emptyList(), isCashVoucherIssueAllowed = false, defaultMotoboxFlagValue = null
    )

    @Test
    fun sessionIsClearedOnlyWhenASignedInUserSignsOut() {
        val users = provider.fetchCachedUser()

        // A null user before anyone has signed in keeps s1, and switching from user 1 to user 2
        // keeps it too.
        users.onNext(ValueBox(null))
        assertEquals("s1", session.session)

        users.onNext(ValueBox(user(1)))
        users.onNext(ValueBox(user(2)))
        assertEquals("s1", session.session)

        // Only a null arriving after a signed-in user clears the session.
        users.onNext(ValueBox(null))
        assertNull(session.session)
    }

    @Test
    fun notLoggedInDropsTheUserOnlyForRequestsMadeWithTheCurrentSession() {
        database.user = user(1)
        // Waits for a cache snapshot holding the user, so the resource has read user 1 before any
        // error arrives.
        resource.saveToCache().filter { it.data != null }.blockingFirst()

        // With the last ApiException argument true the cached user survives NOT_LOGGED_IN; with
        // false, on the next call, it is cleared.
        errorHandler.handleErrorResponse(ApiException(setOf(ApiErrorType.NOT_LOGGED_IN), null, "client-profile", true))
        assertNotNull(database.user)

        errorHandler.handleErrorResponse(ApiException(setOf(ApiErrorType.NOT_LOGGED_IN), null, "client-profile", false))
        assertNull(database.user)
    }
}
