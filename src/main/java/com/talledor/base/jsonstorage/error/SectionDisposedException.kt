/*
 * Exception carrying the name of the section it was raised for.
 */
package com.talledor.base.jsonstorage.error

class SectionDisposedException(
        val sectionName: String,
        message: String,
): Exception(message)
