package ru.mibetec.base.utils

import android.database.Cursor
import android.database.sqlite.SQLiteDatabase
import app.logging.LogFacade

/**
 * Logs every row of [tableName] as a list of column=value pairs.
 */
fun logTableData(database: SQLiteDatabase, tableName: String) {
    LogFacade.debug { "Printing table $tableName" }
    database.rawQuery("SELECT * FROM $tableName", null).use {
        val columnNames = it.columnNames
        while (it.moveToNext()) {
            LogFacade.debug { columnNames.map { column -> "$column=${it.getString(it.getColumnIndex(column))}" }.joinToString(", ") }
        }
    }
}

/**
 * Replaces every value of [columnName] in [tableName] with the result of [mapper].
 */
fun mapColumnValue(database: SQLiteDatabase, tableName: String, columnName: String, mapper: (Any?) -> Any?) {
    // Column 0 is the rowid that targets the update. Column 1 is the value handed to the mapper.
    database.rawQuery("SELECT rowid, $columnName FROM $tableName", null).use {
        // Reads the value at the given column index according to its column type.
        val valueParser: (Int, Int) -> Any? = { index, type ->
            when (type) {
                // Integers reach the mapper as Long and floats as Double. A BLOB value hits the
                // error branch and aborts the mapping.
                Cursor.FIELD_TYPE_NULL -> null
                Cursor.FIELD_TYPE_INTEGER -> it.getLong(index)
                Cursor.FIELD_TYPE_FLOAT -> it.getDouble(index)
                Cursor.FIELD_TYPE_STRING -> it.getString(index)
                else -> error("Unknown column type $type")
            }
        }
        while (it.moveToNext()) {
            val newValue = mapper(valueParser(1, it.getType(1)))
            // Rows are updated one at a time while reading. If the mapper throws partway, earlier
            // rows keep their new values unless the caller rolls back.
            database.execSQL("UPDATE $tableName SET $columnName = ? WHERE rowid = ?", arrayOf(newValue, it.getLong(0)))
        }
    }
}
