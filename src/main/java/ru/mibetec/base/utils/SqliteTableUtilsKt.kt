package ru.mibetec.base.utils

import androidx.sqlite.db.SupportSQLiteDatabase

/**
 * Пересоздает таблицу [tableName] в БД, добавляя к ней указанную колонку [columnName] со значением
 * [value] для поулчения данных строках
 */
fun SupportSQLiteDatabase.recreateTableWithColumnValue(
    tableName: String,
    newCreateCommand: String,
    columnName: String,
    value: Any?
) {
    // This is the single-column case of recreateTableWithColumns.
    recreateTableWithColumns(tableName, newCreateCommand, columnName to value)
}

/**
 * Пересоздает таблицу [tableName] в БД, устанавливая значения из [columns] для новых колонок
 * при переносе данных в новую таблицу
 *
 * Формат [newCreateCommand] такой же, как при обычном создании таблицы: в нем указывается
 * [tableName], которое автоматически заменяется на "${tableName}_new" для временной таблицы,
 * а временная таблица переименовывается в конце
 *
 * Таким образом, последовательность вызовов будет выглядеть так:
 * [newCreateCommand].replace([tableName], "${tableName}_new")
 * INSERT INTO ${tableName}_new (["${columnName}", "$value"],[column1],[column2]...)
 * SELECT [column1],[column2] ... FROM $tableName
 * DROP TABLE $tableName
 * ALTER TABLE ${tableName}_new RENAME TO $tableName
 */
fun SupportSQLiteDatabase.recreateTableWithColumns(
    tableName: String,
    newCreateCommand: String,
    vararg columns: Pair<String, Any?>
) {
    // The list is mutable because new column names are inserted into it to line up with the
    // temporary table.
    val oldColumnNames = getColumnNames(tableName).toMutableList()
    val selectColumnValues = oldColumnNames.map { "\"$it\"" }.toMutableList()
    val tempTableName = "${tableName}_new"
    // Only whole-word occurrences of tableName are replaced, so names that merely contain it keep
    // their spelling.
    val newCreateCommandForTempTable = newCreateCommand.replace(Regex("\\b${Regex.escape(tableName)}\\b"), tempTableName)

    execSQL(newCreateCommandForTempTable)
    // Column order is read from the created temporary table, so the INSERT and SELECT lists follow
    // that order.
    val allColumnNames = getColumnNames(tempTableName)
    val allColumnNamesEscaped = allColumnNames.joinToString(
        separator = "\",\"",
        prefix = "\"",
        postfix = "\""
    )
    // Inserting at index keeps the SELECT list aligned by position with allColumnNames; columns
    // kept from the old table are already there.
    allColumnNames.forEachIndexed { index, columnName ->
        if (oldColumnNames.contains(columnName)) return@forEachIndexed

        // Every new column needs a value in columns, otherwise this throws before any data is
        // copied.
        columns.find { it.first == columnName }?.let { (name, columnValue) ->
            val columnValueWrapped = when (columnValue) {
                is String -> "'${columnValue.replace("'", "''")}'"
                is Int -> columnValue.toString()
                is Double -> columnValue.toString()
                is Boolean -> if (columnValue) "1" else "0"
                // Only String, Int, Double, Boolean and null are supported; String quotes are
                // doubled, e.g. it's becomes 'it''s'.
                null -> "NULL"
                else -> throw IllegalStateException("Unknown type: $columnValue")
            }

            oldColumnNames.add(index, name)
            selectColumnValues.add(index, "$columnValueWrapped AS '$name'")
        } ?: throw IllegalStateException("Column $columnName not found in newCreateCommand, check your spelling")
    }
    // The temporary table already exists when this is called, so a throw above leaves
    // tableName_new behind.
    execSQL("INSERT INTO $tempTableName ($allColumnNamesEscaped) SELECT ${selectColumnValues.joinToString(",")} FROM $tableName")
    // The old table is dropped only after all rows are copied.
    execSQL("DROP TABLE $tableName")
    execSQL("ALTER TABLE $tempTableName RENAME TO $tableName")
}

/**
 * Пересоздает таблицу [tableName] в БД, не вставляя туда данные из [columnsToDelete].
 *
 * Формат [newCreateCommand] такой же, как при обычном создании таблицы: в нем указывается
 * [tableName], которое автоматически заменяется на "${tableName}_new" для временной таблицы,
 * а временная таблица переименовывается в конце.
 */
fun SupportSQLiteDatabase.recreateTableWithoutColumns(
    tableName: String,
    newCreateCommand: String,
    vararg columnsToDelete: String
) {
    // Column names are read before the new table exists, and only kept names are copied.
    val newColumnNames = getColumnNames(tableName).filterNot { it in columnsToDelete }
    execSQL(newCreateCommand.replace(Regex("\\b${Regex.escape(tableName)}\\b"), "${tableName}_new"))
    val newColumnNamesEscaped = newColumnNames.joinToString(
        separator = "\",\"",
        prefix = "\"",
        postfix = "\""
    )
    // The same list is used for INSERT and SELECT, so every kept column must exist in the new
    // table.
    execSQL("INSERT INTO ${tableName}_new ($newColumnNamesEscaped) SELECT $newColumnNamesEscaped FROM $tableName")
    execSQL("DROP TABLE $tableName")
    execSQL("ALTER TABLE ${tableName}_new RENAME TO $tableName")
}

fun SupportSQLiteDatabase.getColumnNames(tableName: String): MutableList<String> {
    val resultList = mutableListOf<String>()
    query("pragma table_info($tableName)").use {
        val nameColumnIndex = it.getColumnIndex("name")
        while (it.moveToNext()) {
            resultList.add(it.getString(nameColumnIndex))
        }
    }

    return resultList
}
