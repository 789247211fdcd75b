/*
 * Keeps one string as a file's whole content, creating the file and any missing parent directories
 * first; both methods lock the instance, so its calls never interleave.
 */
package com.talledor.base.jsonstorage

import java.io.File
import java.io.FileInputStream
import java.io.FileOutputStream

class FileBackedStorage(private val storageFile: File): StringStore {

	private fun ensureFileExists() {
		if (!storageFile.exists()) {
			storageFile.parentFile?.mkdirs()
			storageFile.createNewFile()
		}
	}

	@Synchronized
	override fun setValue(data: String) {
		ensureFileExists()
		// Opened without append, so writing truncates the file first.
		FileOutputStream(storageFile).use {
			it.write(data.toByteArray())
		}
	}

	@Synchronized
	override fun read() : String {
		ensureFileExists()
		FileInputStream(storageFile).use {
			return String(it.readBytes())
		}
	}
}
