/*
 * Builds the storage stack in three steps: a StringStore backed by storage.json in the app's files
 * directory, a JsonFileAccess over it, then a JsonStorage2 created from that access, each call
 * taking the previous result.
 */
package ru.mibetec.base.storage

import android.content.Context
import com.talledor.base.jsonstorage.FileBackedStorage
import com.talledor.base.jsonstorage.JsonFileAccess
import com.talledor.base.jsonstorage.JsonStorage
import com.talledor.base.jsonstorage.JsonStorage2
import com.talledor.base.jsonstorage.StringStore
import java.io.File

class StorageFactory {
    fun createJsonFileAccess(rawDataAccess: StringStore): JsonFileAccess {
        return JsonFileAccess(rawDataAccess)
    }

    fun createRawDataAccess(context: Context): StringStore {
        return FileBackedStorage(File(context.filesDir, "storage.json"))
    }

    fun createJsonStorage(jsonFileAccess: JsonFileAccess): JsonStorage2 {
        return JsonStorage.create(jsonFileAccess)
    }
}
