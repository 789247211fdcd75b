/*
 * Checks MapStorage's sections and key handling. A section is a nested map stored under its key in
 * the parent, so writes and removals through it show in the parent's map, and asking for the
 * section again sees the same values.
 */
package com.talledor.base.jsonstorage

import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test

class MapStorageTest {

    @Test
    fun sectionWritesReachTheParentAndRemovalsToo() {
        val root = MapStorage()
        val section = root.getSection("session_in")

        section.putString("session", "abc")
        assertEquals(mapOf("session" to "abc"), root.getMap()["session_in"])
        assertEquals("abc", root.getSection("session_in").getStringOrNull("session"))

        section.remove("session")
        // After its last key is removed, the section stays under its key as an empty map instead
        // of being dropped.
        assertEquals(emptyMap<String, Any?>(), root.getMap()["session_in"])
    }

    @Test
    fun readingWithDefaultStoresItAndRemoveKeysKeepsOnlyListedKeys() {
        val storage = MapStorage()

        // Reading with a default also stores that default, so "count" exists afterwards.
        assertEquals(7, storage.getInt("count", 7))
        assertTrue(storage.contains("count"))

        storage.putString("keep", "1")
        storage.putLong("drop", 2L)
        // removeKeys takes the keys to keep: "drop" goes, and so does the stored default "count".
        storage.removeKeys(listOf("keep"))
        assertTrue(storage.contains("keep"))
        assertFalse(storage.contains("drop"))
        assertFalse(storage.contains("count"))
    }
}
