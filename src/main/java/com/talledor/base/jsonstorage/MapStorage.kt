/*
 * Holds one JSON-like section as an in-memory map, with nested sections as child instances linked
 * back to their parent. Each write updates the local map and then calls the parent's putObject
 * with this section's name. The parent stores a fresh copy of the child map and forwards it
 * upward, so changes reach the root. Getters that take a default store it when the key is absent;
 * the OrNull getters only read.
 */
package com.talledor.base.jsonstorage

import com.talledor.base.jsonstorage.error.SectionDisposedException

class MapStorage(
	map: Map<String, Any?> = mutableMapOf(),
	private val sectionName: String = "data",
	private var parent: ObjectStorage? = null
) : JsonStorage2, ObjectStorage {

	/**
	 * Copies the given map, so writes never touch the caller's map.
	 */
	private val map = map.toMutableMap()

	/**
	 * Mirrors the key into the parent's copy of this section; a null value there means removal.
	 */
	private fun putValue(key: String, value: Any?) {
		synchronized(this@MapStorage) {
			map[key] = value
			parent?.putObject(sectionName, key, value)
		}
	}

	/**
	 * An absent key is stored with the default, which persists it; a present value of another type
	 * throws ClassCastException.
	 */
	override fun getString(key: String, defaultValue: String): String {
		synchronized(this@MapStorage) {
			if (!map.containsKey(key)) {
				putValue(key, defaultValue)
				return defaultValue
			} else {
				return map[key] as String
			}
		}
	}

	override fun getStringOrNull(key: String): String? {
		return map[key] as? String
	}

	override fun putString(key: String, value: String) {
		putValue(key, value)
	}

	override fun getBoolean(key: String, defaultValue: Boolean): Boolean {
		if (!map.containsKey(key)) {
			putValue(key, defaultValue)
			return defaultValue
		} else {
			return map[key] as Boolean
		}
	}

	override fun getBooleanOrNull(key: String): Boolean? {
		return map[key] as? Boolean
	}

	override fun putBoolean(key: String, value: Boolean) {
		putValue(key, value)
	}

	override fun getInt(key: String, defaultValue: Int): Int {
		synchronized(this@MapStorage) {
			if (!map.containsKey(key)) {
				putValue(key, defaultValue)
				return defaultValue
			} else {
				return map[key] as Int
			}
		}
	}

	override fun putInt(key: String, value: Int) {
		putValue(key, value)
	}

	override fun getIntOrNull(key: String): Int? {
		synchronized(this@MapStorage) {
			return map[key] as? Int
		}
	}

	override fun getLong(key: String, defaultValue: Long): Long {
		if (!map.containsKey(key)) {
			putValue(key, defaultValue)
			return defaultValue
		} else {
			// Any stored Number is widened, so an Int 5 returns 5L.
			return (map[key] as Number).toLong()
		}
	}

	override fun putLong(key: String, value: Long) {
		putValue(key, value)
	}

	override fun getLongOrNull(key: String): Long? {
		return (map[key] as? Number)?.toLong()
	}

	private val keys = map.keys
	private val size = map.size

	fun getMap(): MutableMap<String, Any?> = map

	/**
	 * Invoked by a child section: copies the child's map, sets the key or removes it when value is
	 * null, stores the copy and passes it up. For example, child ui setting w=3 leaves this map's
	 * ui entry with w=3.
	 */
	override fun putObject(childKey: String, key: String, value: Any?): Unit = synchronized(this@MapStorage) {
		val childMap = map[childKey] as Map<String, Any?>?
		if (childMap != null) {
			val newMap = childMap.toMutableMap()
			if (value != null) {
				newMap[key] = value
			} else {
				newMap.remove(key)
			}
			map[childKey] = newMap
			parent?.putObject(sectionName, childKey, newMap)
		} else {
			// If the child key no longer holds a map here, as after remove or removeKeys, the
			// write is rejected.
			throw SectionDisposedException(sectionName, "Attempt to change disposed section $childKey")
		}
	}

	/**
	 * Will create object with key [name] and empty value if it is absent
	 */
	override fun getSection(name: String): JsonStorage2 {
		val map = if (map.containsKey(name)) {
			val raw = this.map[name]
			if (raw is Map<*, *>) {
				// The child holds its own copy of raw and reaches this map only through putObject.
				MapStorage(raw as Map<String, Any?>, name, this)
			} else {
				throw ClassCastException("Tried to get subsection of $sectionName by key $name but got primitive instead")
			}
		} else {
			val map = mutableMapOf<String, Any?>()
			putValue(name, map)
			parent?.putObject(sectionName, name, map)
			MapStorage(map, name, this)
		}
		return map
	}

	override fun remove(key: String) {
		synchronized(this@MapStorage) {
			map.remove(key)
			// Null makes the parent drop the key from its copy of this section.
			parent?.putObject(sectionName, key, null)
		}
	}

	/**
	 * Removes every key that is not listed in [ignoredKeys].
	 */
	override fun removeKeys(ignoredKeys: List<String>?) {
		synchronized(this@MapStorage) {
			// Null clears every key.
			val keys = ignoredKeys ?: emptyList<String>()
			val keysToRemove = mutableListOf<String>().apply {
				// Iterates over a snapshot so that removals cannot disturb the iteration.
				map.keys.toList().forEach {
					if (!keys.contains(it)) {
						add(it)
					}
				}
			}
			keysToRemove.forEach { map.remove(it) }
			keysToRemove.forEach { parent?.putObject(sectionName, it, null) }
		}
	}

	override fun putDouble(key: String, double: Double) {
		putValue(key, double)
	}

	override fun getDoubleOrNull(key: String): Double? {
		return (map[key] as? Number)?.toDouble()
	}

	override fun putFloat(key: String, value: Float) {
		putValue(key, value)
	}

	override fun getFloatOrNull(key: String): Float? {
		return (map[key] as? Number)?.toFloat()
	}

	override fun flush() {
		parent?.flush()
	}

	/**
	 * With null, writes stay local and flush does nothing.
	 */
	fun setParent(parent: ObjectStorage?) {
		this.parent = parent
	}

	override fun contains(key: String): Boolean {
		return map.containsKey(key)
	}

}
