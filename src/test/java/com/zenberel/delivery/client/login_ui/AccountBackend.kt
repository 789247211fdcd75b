package com.zenberel.delivery.client.login_ui

import android.os.Looper
import app.AppDependencies
import app.database.room.AppDatabase
import app.database.room.NetworkResourceStateDao
import app.request.RegisterUserRequest
import app.request.VerificationCodeRequest
import com.github.terrakok.cicerone.BackTo
import com.github.terrakok.cicerone.Cicerone
import com.github.terrakok.cicerone.Command
import com.github.terrakok.cicerone.Forward
import com.github.terrakok.cicerone.Navigator
import com.github.terrakok.cicerone.Replace
import com.github.terrakok.cicerone.Router
import com.talledor.base.jsonstorage.MapStorage
import deliverybackend.DeliveryBackendServer
import device.DeviceId
import io.reactivex.android.plugins.RxAndroidPlugins
import io.reactivex.plugins.RxJavaPlugins
import io.reactivex.schedulers.Schedulers
import io.reactivex.schedulers.TestScheduler
import io.reactivex.subjects.BehaviorSubject
import java.io.Closeable
import java.lang.reflect.Proxy
import localization.StringProvider
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import ru.mibetec.base.model.base.RoomNetworkResource
import ru.mibetec.base.model.country.Country
import ru.mibetec.base.model.country.CountryProvider
import ru.mibetec.base.model.network.ApiConsts
import ru.mibetec.base.model.network.ApiFactoryImpl
import ru.mibetec.base.model.network.global_error_handler.GlobalApiErrorHandler
import ru.mibetec.base.model.session.Session
import ru.mibetec.client.model.auth.AuthProvider
import ru.mibetec.client.model.auth.ErrorMessageMapper
import ru.mibetec.client.model.auth.local.User
import ru.mibetec.client.model.auth.local.UserDao
import ru.mibetec.client.model.auth.local.UserNetworkResource
import ru.mibetec.client.model.auth.remote.AuthApi
import ru.mibetec.model.analytics.Analytics
import ru.mibetec.model.bank_card.local.BankCard
import ru.mibetec.model.bank_card.local.BankCardDao
import state.CaptchaListener
import state.Command as CaptchaCommand
import time.Clock

/**
 * The backend stand-in with the app's own API factory and AuthProvider over it, for the account
 * job tests (run with DeliveryBackendApiTest.TestApp). io and main-thread Rx work runs synchronously; computation work runs on [idle].
 */
class AccountBackend : Closeable {

    /**
     * A single object acts as both the app database and its user DAO, keeping the user and cards
     * in fields with no storage behind them.
     */
    class Database : AppDatabase, UserDao {
        override var user: User? = null
        private val cards = object : BankCardDao {
            val list = ArrayList<BankCard>()
            override fun insertAll(bankCards: List<BankCard>) { list += bankCards }
            override fun clear() = list.clear()
            // Returns a copy, so callers cannot change the stored list.
            override fun getAll(): List<BankCard> = ArrayList(list)
        }
        /**
         * States are keyed as "ownerClassName/ownerId", so saving twice for one owner replaces the
         * earlier state.
         */
        val states = HashMap<String, RoomNetworkResource.State>()
        override fun insert(user: User) { this.user = user }
        override fun clear() { user = null }

        @Suppress("UNCHECKED_CAST")
        override fun <T : Any> getDao(daoClass: Class<T>): T = when (daoClass) {
            UserDao::class.java -> this
            BankCardDao::class.java -> cards
            else -> object : NetworkResourceStateDao {
                override fun findState(ownerClassName: String, ownerId: String) = states["$ownerClassName/$ownerId"]
                override fun save(state: RoomNetworkResource.State) { states["${state.ownerClassName}/${state.ownerId}"] = state }
            }
        } as T

        /**
         * The block runs right away, with no transaction around it and nothing undone if it
         * throws.
         */
        override fun runInTransaction(runnable: () -> Unit) = runnable()
        override fun clearAllTables() = Unit
    }

    /** The computation scheduler: work is run only by [idle], so delayed-progress timers never fire. */
    val computation = TestScheduler()
    /**
     * Port 0 picks a free port, and baseUrl below points the API at it.
     */
    val server: DeliveryBackendServer = DeliveryBackendServer(0).start()
    /**
     * An in-memory session for India. It starts with no session, and requests through api use it.
     */
    val session = object : Session {
        override val country = Country.IN
        override var session: String? = null
    }
    val api: ru.mibetec.base.model.network.ApiFactory
    val authApi: AuthApi
    val auth: AuthProvider
    val database = Database()

    /**
     * Appended by the navigator and copied out through commands.
     */
    private val applied = mutableListOf<String>()

    /** The commands the router has applied so far ("Back", "Forward:<screen class>", ...); Cicerone posts them to the main looper. */
    val commands: List<String>
        get() {
            // Idles first, because Cicerone applies commands from the main looper and anything not
            // yet run would be missing from the list.
            idle()
            return applied.toList()
        }

    /** Runs the computation work due now (network-resource updates) and what the app posted to the main looper (Cicerone commands). */
    fun idle() {
        computation.triggerActions()
        shadowOf(Looper.getMainLooper()).idle()
    }

    val router: Router = Cicerone.create().let { cicerone ->
        cicerone.getNavigatorHolder().setNavigator(object : Navigator {
            override fun applyCommands(commands: Array<out Command>) {
                // Forward and Replace record the target screen's class name, BackTo is recorded
                // without its screen, and any other command is recorded by its class name, such as
                // "Back".
                for (c in commands) applied += when (c) {
                    is Forward -> "Forward:" + c.screen.javaClass.simpleName
                    is Replace -> "Replace:" + c.screen.javaClass.simpleName
                    is BackTo -> "BackTo"
                    else -> c.javaClass.simpleName
                }
            }
        })
        cicerone.router
    }

    /** Gives the resource id back as text ("#id"), formatted ones with their arguments. */
    val strings = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(StringProvider::class.java)) { _, m, a ->
        when (m.name) {
            "getString" -> "#${a[0]}"
            "getErrorMessage", "getParameterErrorMessage" -> "error:${a[0]}"
            else -> "#${a[0]}:" + a.drop(1).joinToString { if (it is Array<*>) it.joinToString() else it.toString() }
        }
    } as StringProvider

    init {
        // io and main-thread work run on the calling thread, so a call has finished before the
        // test looks at its result.
        RxJavaPlugins.setIoSchedulerHandler { Schedulers.trampoline() }
        // Computation work is queued on the TestScheduler and runs only when idle triggers it.
        RxJavaPlugins.setComputationSchedulerHandler { computation }
        RxAndroidPlugins.setMainThreadSchedulerHandler { Schedulers.trampoline() }
        CountryProvider(MapStorage())
        // Empties Analytics' static systems list and gives it a fresh storage, through reflection,
        // so tracking calls do not reach the real analytics systems.
        Analytics::class.java.getDeclaredField("systems").apply { isAccessible = true }.set(null, emptyList<Any>())
        Analytics::class.java.getDeclaredField("storage").apply { isAccessible = true }.set(null, MapStorage())
        AppDependencies.testBuild = true
        AppDependencies.apiVersion = "1.0"
        // All API requests from the factory built below go to the local server.
        ApiConsts.baseApiUrlOverride = server.baseUrl
        // The captcha listener starts in the Begin state.
        val captcha = object : CaptchaListener {
            override val state = BehaviorSubject.createDefault<CaptchaCommand>(CaptchaCommand.Begin)
        }
        val errors = GlobalApiErrorHandler()
        api = ApiFactoryImpl(session, captcha, errors, Country.IN,
            DeviceId(RuntimeEnvironment.getApplication(), MapStorage()))
        authApi = api.createApi(AuthApi::class.java)
        // The error mapper returns each parameter error code unchanged, so assertions can compare
        // error codes directly.
        auth = AuthProvider(authApi, UserNetworkResource(authApi, database, object : Clock {}), object : ErrorMessageMapper {
            override fun getErrorMessage(parameterErrorCode: String) = parameterErrorCode
        }, session, errors)
    }

    /** Registers a person through the app's AuthApi and signs out again. */
    fun register(phone: String, password: String, name: String = "Ann") {
        // blockingGet makes every step finish, or throw its error, before the next one. The
        // registration uses the code the server last sent by SMS to this phone.
        authApi.requestVerificationCode(VerificationCodeRequest(phone, "signup")).blockingGet()
        authApi.registerPerson(RegisterUserRequest(phone, server.lastSmsCode(phone), password, name)).blockingGet()
        // Logging out leaves the account registered but with no one signed in, ready for a login
        // test.
        authApi.logout().blockingGet()
    }

    override fun close() {
        // Besides stopping the server, puts back the real Rx schedulers and clears the test-build
        // flag, so later tests are not affected by this setup.
        server.close()
        AppDependencies.testBuild = false
        RxJavaPlugins.reset()
        RxAndroidPlugins.reset()
    }
}

/** A test view or collaborator for interface [type]: [answer] handles its calls; Object's own methods work by identity. */
fun <T> proxyOf(type: Class<T>, answer: (method: String, args: List<Any?>) -> Any?): T =
    type.cast(Proxy.newProxyInstance(type.classLoader, arrayOf(type)) { proxy, m, a ->
        when {
            // hashCode and equals work on the proxy's identity, and toString gives the interface's
            // simple name. All other calls go to answer with their arguments as a list, which is
            // empty for methods with no parameters.
            m.declaringClass == Any::class.java && m.name == "hashCode" -> System.identityHashCode(proxy)
            m.declaringClass == Any::class.java && m.name == "equals" -> proxy === a[0]
            m.declaringClass == Any::class.java -> type.simpleName
            else -> answer(m.name, a?.toList().orEmpty())
        }
    })
