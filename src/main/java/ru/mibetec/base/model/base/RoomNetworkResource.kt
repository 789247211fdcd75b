package ru.mibetec.base.model.base

import app.database.room.AppDatabase
import app.database.room.NetworkResourceStateDao
import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.subjects.BehaviorSubject
import io.reactivex.subjects.PublishSubject
import io.reactivex.subjects.SingleSubject
import app.logging.logError
import org.joda.time.DateTime
import org.joda.time.Period
import org.joda.time.Seconds
import org.json.JSONException
import ru.mibetec.base.model.network.error.ApiErrorType
import ru.mibetec.base.model.network.error.ApiException
import ru.mibetec.base.utils.CrashReporter
import ru.mibetec.base.utils.ValueBox
import ru.mibetec.base.utils.ignoreDisposable
import schedulers.SchedulerProvider
import time.Clock

/**
 * Реализация [NetworkResource], которая сохраняет состояние и данные через [AppDatabase].
 *
 * Наследник должен задать:
 * - [ownerId] для идентификации сохранённого состояния
 * - [updatePeriod] для внутренней логики устаревания данных
 * - [fetchData] для загрузки данных из сети
 * - [loadData] и [saveData] для получения и сохранения кэшированных данных
 */
abstract class RoomNetworkResource<ResponseT : Any, DataT : Any>(
    private val clock: Clock,
    private val database: AppDatabase
) : NetworkResource<DataT> {

    private val dao = database.getDao(NetworkResourceStateDao::class.java)
    /**
     * Reading this before the initial load finishes throws, which is why every public path goes
     * through loadInitialState first.
     */
    private lateinit var currentState: State
    private var data: DataT? = null
    private var pendingUpdate: SingleSubject<NetworkResource.Snapshot<DataT>>? = null
    private var initialStateLoading: Completable? = null
    private var stateSubject: BehaviorSubject<NetworkResource.Snapshot<DataT>> = BehaviorSubject.create()
    /**
     * A PublishSubject does not replay, so only subscribers present at the time of a failure
     * receive the error.
     */
    private var errorSubject: PublishSubject<Throwable> = PublishSubject.create()

    protected abstract fun fetchData(): Single<ResponseT>

    protected abstract val ownerId: String

    protected abstract val updatePeriod: Period

    @Throws(JSONException::class)
    protected abstract fun loadData(): DataT?

    protected abstract fun saveData(data: ResponseT)

    /**
     * Any failure, whether parsing or database, is logged, reported and rethrown as an
     * ApiException with UNKNOWN_ERROR. The transaction means a failed save leaves no partial
     * write.
     */
    private fun attemptToSaveData(response: ResponseT) {
        try {
            database.runInTransaction { saveData(response) }
        } catch (e: Throwable) {
            logError(e) { "Cannot parse server response" }
            CrashReporter.recordError(Exception("Cannot parse server response", e))
            throw ApiException(setOf(ApiErrorType.UNKNOWN_ERROR), null, javaClass.simpleName)
        }
    }

    private fun loadInitialState(): Completable = synchronized(this) {
        // The first call caches one load, so the stored state and data are read only once and
        // every later caller waits on the same result, including callers that arrive before it
        // completes.
        initialStateLoading?.let { return@synchronized it }

        val initialStateSingle = Single.fromCallable {
            // When nothing is saved, a fresh State is used; it is written to the database only
            // later, by loadThenPersist.
            val savedState = dao.findState(javaClass.simpleName, ownerId) ?: State(
                javaClass.simpleName,
                ownerId
            )
            NetworkResource.Snapshot(savedState, loadData())
        }

        return@synchronized initialStateSingle
            .subscribeOn(SchedulerProvider.io())
            .doOnSuccess { initialState ->
                currentState = initialState.state as State
                data = initialState.data
                emitStateWithData(currentState, data)
            }
            .toCompletable()
            .doOnError { synchronized(this) { initialStateLoading = null } }
            .cache()
            .also { initialStateLoading = it }
    }

    private fun loadThenPersist(): Completable {
        // Дожидаемся загрузки начального состояния,
        // чтобы значение currentState было инициализировано
        return loadInitialState().andThen(Completable.fromAction {
            // Сохраняем состояние в базу данных
            dao.save(currentState)
        })
    }

    /**
     * This keeps the current data and replaces only the state.
     */
    private fun emitState(state: State): NetworkResource.Snapshot<DataT> {
        currentState = state
        return NetworkResource.Snapshot(state, data).also { stateSubject.onNext(it) }
    }

    private fun emitStateWithData(state: State, data: DataT?): NetworkResource.Snapshot<DataT> {
        currentState = state
        this.data = data
        return NetworkResource.Snapshot(state, data).also { stateSubject.onNext(it) }
    }

    open fun isStale(updatePeriod: Period): Boolean {
        return with(currentState.lastSuccessfulUpdate) {
            // Если обновлений не было, данные устарели
            if (this == null) return true

            // The check is strictly greater-than. With a one-hour period (3600 s), 3600 elapsed
            // seconds is still fresh and 3601 is stale. Joda's toStandardSeconds throws for
            // periods that contain months or years.
            val elapsedSeconds = Seconds.secondsBetween(this, clock.now()).seconds
            val staleSeconds = updatePeriod.toStandardSeconds().seconds
            return elapsedSeconds > staleSeconds
        }
    }

    /**
     * Повторно читает данные из локального хранилища.
     * Используйте, когда локальные данные обновляются внешним источником,
     * чтобы уведомить NetworkResource о том, что данные заменены/отредактированы.
     */
    @Synchronized
    open fun notifyDataChanged() {
        // loadData may return null, so it is wrapped in ValueBox before passing through Single. The
        // bump of dataVersion marks the external change. The result is fire-and-forget.
        loadInitialState()
            .subscribeOn(SchedulerProvider.io())
            .andThen(Single.fromCallable { ValueBox(loadData()) })
            .map { (data) ->
                emitStateWithData(
                    currentState.copy(dataVersion = currentState.dataVersion + 1),
                    data
                )
            }
            .subscribe({}, { error -> logError(error) { "Cannot reload data" } })
    }

    /**
     * Запускает [update], если данные устарели согласно [updatePeriod],
     * иначе возвращает текущие данные.
     */
    @Synchronized
    override fun loadCache(): Single<NetworkResource.Snapshot<DataT>> {
        // Если существует ожидающий запрос на обновление, присоединяемся к нему,
        // чтобы не допустить запуска избыточных обновлений
        val pendingUpdate = pendingUpdate
        if (pendingUpdate != null) return pendingUpdate

        // cache() lets every subscriber share one staleness check. The immediate subscribe starts
        // that check even if the caller never subscribes. Errors are swallowed only in that
        // subscription, and the caller still receives them.
        return loadInitialState()
            .andThen(
                Single.fromCallable { isStale(updatePeriod) }
                    .flatMap { isStale -> if (isStale) update() else Single.just(stateSubject.value!!) }
            )
            .cache()
            .also { it.subscribe({}, {}).ignoreDisposable() } // Запускаем проверку сразу, ошибки игнорируются.
    }

    override fun getCachedData(): DataT? {
        // This is null until the initial load has emitted, or when nothing is cached.
        return stateSubject.value?.data
    }

    override fun saveToCache(): Observable<NetworkResource.Snapshot<DataT>> {
        // The BehaviorSubject replays its latest value, so a subscriber gets the current state
        // right after the initial load and then every later emission.
        return loadInitialState().andThen(stateSubject)
    }

    @Synchronized
    fun updateWithResponse(response: ResponseT): Single<NetworkResource.Snapshot<DataT>> {
        return loadInitialState()
            .subscribeOn(SchedulerProvider.io())
            .andThen(Completable.fromAction {
                attemptToSaveData(response)
                // Here only the timestamp changes; dataVersion keeps its value.
                currentState = currentState.copy(lastSuccessfulUpdate = clock.now())
            })
            .andThen(loadThenPersist())
            .andThen(Single.fromCallable { ValueBox(loadData()) })
            .map { (data) -> emitStateWithData(currentState, data) }
    }

    /**
     * Запускает обновление данных из сети. Если обновление уже выполняется,
     * возвращает его результат.
     */
    @Synchronized
    override fun update(): Single<NetworkResource.Snapshot<DataT>> {
        // Если существует ожидающий запрос на обновление, присоединяемся к нему,
        // чтобы не допустить запуска избыточных обновлений
        val pendingUpdate = pendingUpdate
        if (pendingUpdate != null) return pendingUpdate

        // The subject is created before subscribing, so calls made while the fetch is still
        // running join it. It is cleared on success and on error, so the next call starts a new
        // fetch.
        val update = SingleSubject.create<NetworkResource.Snapshot<DataT>>().also { this.pendingUpdate = it }
        val disposable = loadInitialState()
            .subscribeOn(SchedulerProvider.computation())
            // Обновляем состояние на обновление
            .andThen(Completable.fromAction { emitState(currentState.copy(isUpdating = true)) })
            // Загружаем данные
            .andThen(fetchData())
            .observeOn(SchedulerProvider.io())
            // Сохраняем данные в БД
            .doOnSuccess { response ->
                attemptToSaveData(response)
                // dataVersion rises once per successful fetch, so observers can tell new data
                // apart even when it compares equal.
                val now = clock.now()
                currentState = currentState.copy(
                    lastSuccessfulUpdate = now,
                    dataVersion = currentState.dataVersion + 1
                )
            }
            .flatMapCompletable { loadThenPersist() }
            .andThen(Single.fromCallable { ValueBox(loadData()) })
            .subscribe({ (data) ->
                // При успехе эмитим новые данные и завершаем ожидающий запрос
                val outData = emitStateWithData(
                    currentState.copy(
                        isUpdating = false,
                        lastError = null
                    ),
                    data
                )
                this.pendingUpdate!!.onSuccess(outData)
                this.pendingUpdate = null
            }, { error ->
                // Эмитим состояние с ошибкой
                if (!::currentState.isInitialized) {
                    // Если состояние ещё не загружено, то создаем новое напрямую, без сохранения
                    currentState = State(ownerClassName = javaClass.simpleName, ownerId = ownerId)
                }
                // A failure is not persisted and keeps lastSuccessfulUpdate, so staleness still
                // measures from the last success.
                emitState(
                    currentState.copy(
                        isUpdating = false,
                        lastError = error
            ))
                // Эмитим ошибку в errorSubject
                errorSubject.onNext(error)
                // Передаём ошибку ожидающему запросу
                this.pendingUpdate!!.onError(error)
                this.pendingUpdate = null
            })
        disposable.ignoreDisposable()

        return update
    }

    data class State constructor (
        val ownerClassName: String,
        val ownerId: String,
        override val lastSuccessfulUpdate: DateTime? = null,
        val lastError: Throwable? = null,
        override val isUpdating: Boolean = false,
        override val dataVersion: Int = 0,
        val isLoadingNextPage: Boolean = false,
        val lastLoadMoreError: Throwable? = null,
        val canLoadMore: Boolean = false,
    ) : NetworkResource.State {

        /**
         * All fields after lastSuccessfulUpdate keep their defaults.
         */
        constructor(ownerClassName: String, ownerId: String, lastSuccessfulUpdate: DateTime?) :
            this(ownerClassName, ownerId, lastSuccessfulUpdate, null, false)
    }
}
