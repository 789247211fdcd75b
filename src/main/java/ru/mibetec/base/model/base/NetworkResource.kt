package ru.mibetec.base.model.base

import io.reactivex.Observable
import io.reactivex.Single
import org.joda.time.DateTime

/**
 * Источник данных
 *
 * NETWORK_ONLY — всегда получает данные из update().
 * PREFER_NETWORK — получает данные из update(), в случае ошибки вернет getCachedData()
 * PREFER_CACHE — получает данные из loadCache(), в случае ошибки вернет getCachedData()
 * CACHE_ONLY - запрашивает данные не прибегая к сети, возвращает ошибку, если данных нет,
 * используется когда нужно гарантированно получить локальные данные, не обращаясь к сети.
 */
interface NetworkResource<DataT : Any> {

    data class Snapshot<out DataT>(val state: State, val data: DataT?)
    interface State {
        val isUpdating: Boolean
        val dataVersion: Int
        val lastSuccessfulUpdate: DateTime?
    }

    enum class Source {
        NETWORK_ONLY,
        PREFER_NETWORK,
        PREFER_CACHE,
        CACHE_ONLY,
    }

    /**
     * Данные из локального хранилища или null, если их нет
     */
    fun getCachedData(): DataT?

    fun saveToCache(): Observable<Snapshot<DataT>>

    /**
     * Возвращает состояние кеша с данными
     */
    fun loadCache(): Single<Snapshot<DataT>>

    /**
     * Загружает данные из выбраного источника
     */
    fun load(source: Source): Single<DataT> {

        // Shared fallback for the PREFER_* sources. It hides the error only when a cached value
        // exists; otherwise the original error is passed on.
        fun onError(error: Throwable): Single<DataT> {
            val data = getCachedData()
            return if (data == null) Single.error(error) else Single.just(data)
        }

        return when (source) {
            // A snapshot with null data fails with a NullPointerException, and NETWORK_ONLY has no
            // fallback.
            Source.NETWORK_ONLY -> update().map { it.data!! }
            // A null snapshot also fails inside map, so it falls back to the cached data just like
            // a network error.
            Source.PREFER_NETWORK -> update().map { it.data!! }.onErrorResumeNext(::onError)
            Source.PREFER_CACHE -> loadCache().map { it.data!! }.onErrorResumeNext(::onError)
            // This runs lazily at subscription and never touches the network. An empty cache fails
            // with an error instead of emitting null, which Rx does not allow.
            Source.CACHE_ONLY -> Single.fromCallable { getCachedData() ?: throw Exception("Cache is empty") }
        }
    }

    fun update(): Single<Snapshot<DataT>>

    /**
     * Загружает кеш, затем вызывает saveToCache()
     */
    fun refreshCache(): Observable<Snapshot<DataT>> = loadCache()
            .ignoreElement()
            .onErrorComplete()
            .andThen(saveToCache())

}
