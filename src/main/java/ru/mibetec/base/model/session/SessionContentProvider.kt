/*
 * Shares the current session with other processes through a read-only content provider, and reads
 * a session from a legacy app's provider. The first query lazily builds the storage chain and
 * Session for the configured country, then each query returns the session as a one-column cursor;
 * insert, update and delete always throw. The companion builds the legacy app's authority from the
 * country and runs that cross-process query on the io scheduler, emitting a LegacySession or
 * completing empty.
 */
package ru.mibetec.base.model.session

import android.content.ContentProvider
import android.content.ContentValues
import android.content.Context
import android.database.Cursor
import android.database.MatrixCursor
import android.net.Uri
import android.os.Build
import android.os.RemoteException
import io.reactivex.Maybe
import ru.mibetec.base.model.country.Country
import ru.mibetec.base.storage.StorageFactory
import app.AppDependencies
import app.AppComponentHolder
import schedulers.SchedulerProvider

class SessionContentProvider : ContentProvider() {

    val sessionProvider by lazy {
        // Built on first query, not in onCreate; the !! throws if no Country has a code matching
        // AppDependencies.countryCode, ignoring case.
        val country = Country.values().firstOrNull { it.countryCode.equals(AppDependencies.countryCode, ignoreCase = true) }!!

        val storageFactory = StorageFactory()
        // Each layer wraps the previous one: raw data access, then JSON file access, then the JSON
        // storage given to SessionFactory.
        val rawDataAccess = storageFactory.createRawDataAccess(context!!)
        val jsonFileAccess = storageFactory.createJsonFileAccess(rawDataAccess)
        val jsonStorage = storageFactory.createJsonStorage(jsonFileAccess)

        val sessionFactory = SessionFactory()
        sessionFactory.createSession(country, jsonStorage)
    }

    override fun insert(uri: Uri, values: ContentValues?): Uri? {
        throw UnsupportedOperationException()
    }

    override fun update(uri: Uri, values: ContentValues?, selection: String?, selectionArgs: Array<String>?): Int {
        throw UnsupportedOperationException()
    }

    override fun query(uri: Uri, projection: Array<String>?, selection: String?, selectionArgs: Array<String>?, sortOrder: String?): Cursor? {
        // The uri and query arguments are ignored; the cursor always has the single session
        // column, with one row when a session is stored and no rows otherwise.
        val columns = arrayOf(SESSION_COLUMN)

        val matrixCursor = MatrixCursor(columns)

        val s = sessionProvider.session
        if (s != null) {
            matrixCursor.addRow(arrayOf(s))
        }

        return matrixCursor
    }

    override fun getType(uri: Uri): String? {
        return null
    }

    override fun delete(uri: Uri, selection: String?, selectionArgs: Array<String>?): Int {
        throw UnsupportedOperationException()
    }

    override fun onCreate(): Boolean {
        return true
    }

    companion object {

        private const val SESSION_COLUMN = "session"

        @Throws(RemoteException::class)
        private fun querySessionFromLegacyApp(context: Context, sessionUri: Uri): String? {
            // A null client means no provider answers this authority, and the session is treated
            // as absent.
            val client = context.contentResolver.acquireContentProviderClient(sessionUri) ?: return null

            try {
                val projection: Array<out String>? = null
                val selection: String? = null
                val selectionArgs: Array<out String>? = null
                val sortOrder: String? = null
                client.query(sessionUri, projection, selection, selectionArgs, sortOrder)?.use { cursor ->
                    return if (cursor.moveToFirst()) {
                        val sessionIndex = cursor.getColumnIndex(SESSION_COLUMN)
                        cursor.getString(sessionIndex)
                    } else {
                        null
                    }
                }
            } finally {
                // Release errors are swallowed so they cannot replace the result already returned
                // from the try block.
                try {
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                        client.release()
                    } else {
                        @Suppress("DEPRECATION")
                        client.release()
                    }
                } catch (e: Exception) {
                    // do nothing
                }
            }

            // Reached only when the client returns a null cursor.
            return null
        }

        fun loadSessionFromLegacyApp(country: Country): Maybe<LegacySession> {
            val context = AppComponentHolder.getContext()

            val sessionUri = Uri.parse(StringBuilder()
                    .append("content://")
                    .append(country.legacyAppPackageName)
                    .also {
                        if (AppDependencies.isTest()) {
                            it.append(".test")
                        }
                    }
                    .append(".session")
                    .append("/")
                    .toString())

            // A null from the callable makes the Maybe complete empty, so map never sees null.
            return Maybe.fromCallable<String> {
                querySessionFromLegacyApp(context, sessionUri)
            }
                    .map {
                        LegacySession(country, it)
                    }
                    .subscribeOn(SchedulerProvider.io())
        }
    }
}
