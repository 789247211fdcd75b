/*
 * Keeps the key-value map in a MapStorage delegate, which answers the JsonStorage2 calls, and
 * persists that map through a JsonFileAccess. create loads the file into the delegate and links
 * the delegate back with setParent. Each putObject fires onChange and schedules a write of a fresh
 * snapshot, cancelling any write still pending. flush writes the current map at once on the
 * caller's thread.
 */
package com.talledor.base.jsonstorage

import android.util.Log
import java.util.concurrent.Executors
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.asCoroutineDispatcher
import kotlinx.coroutines.launch

class JsonStorage(
    private val fileAccess: JsonFileAccess,
    private val onChange: ((key: String, value: Any?) -> Unit)?,
    private val scope: CoroutineScope,
    context: CoroutineContext?,
    private val delegate: MapStorage,
) : JsonStorage2 by delegate, ObjectStorage, CoroutineScope {
    /**
     * Without a context, each instance starts its own single-thread executor with a SupervisorJob.
     */
    override val coroutineContext =
        context ?: (Executors.newSingleThreadExecutor()
            .asCoroutineDispatcher() + SupervisorJob())

    private var writeJob: Job? = null

    init {
        delegate.setParent(this)
    }

    @Synchronized
    private fun scheduleWrite() {
        Log.d("TAG", "scheduleWrite: "+writeJob?.isActive)
        // Only the latest pending write is kept.
        writeJob?.cancel()
        // Writes run on scope, not on coroutineContext; the default scope from create uses
        // Dispatchers.Main.
        // The map is copied here, on the thread that made the change, so the job writes that copy.
        val snapshot = getAll().toMap()
        // The inner launch is a child of writeJob, so cancelling writeJob also cancels it.
        writeJob = scope.launch {
            launch {
                fileAccess.write(snapshot)
            }
        }
    }

    companion object {
        fun create(
            fileAccess: JsonFileAccess,
            onChange: ((key: String, value: Any?) -> Unit)? = null,
            scope: CoroutineScope = object : CoroutineScope {
                override val coroutineContext = Dispatchers.Main + SupervisorJob()
            },
            context: CoroutineContext? = null,
        ): JsonStorage {
            // The file is read on the calling thread before the storage is built.
            val delegate = MapStorage(fileAccess.read())
            return JsonStorage(
                fileAccess,
                onChange,
                scope,
                context,
                delegate
            ).also {
                delegate.setParent(it)
            }
        }

        /**
         * No JsonStorage is set as parent here, so nothing in this class schedules file writes for
         * it.
         */
        fun fromMap(map: Map<String, Any?>): JsonStorage2 {
            return MapStorage(map)
        }
    }

    /**
     * Every change rewrites the whole map, not only the given key.
     */
    override fun putObject(childKey: String, key: String, value: Any?) {
        onChange?.invoke(key, value)
        scheduleWrite()
    }

    fun getAll(): Map<String, Any?> =
        delegate.getMap()

    fun getFileAccess(): JsonFileAccess =
        fileAccess

    /**
     * Cancels any pending write and saves on the calling thread, so the file matches the map when
     * flush returns.
     */
    override fun flush() {
        writeJob?.cancel()
        writeJob = null
        fileAccess.write(getAll())
    }
}
