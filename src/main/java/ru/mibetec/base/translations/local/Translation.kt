/*
 * Holds one translation code and its text; equality and hashing use both fields together.
 */
package ru.mibetec.base.translations.local

import translation.TranslationDto

class Translation(
    val code: String,
    val value: String
) {

    /**
     * Throws NullPointerException if the DTO's code or value is null; saveTranslations filters
     * such entries out before calling this.
     */
    constructor(dto: TranslationDto) : this(
        code = dto.code!!,
        value = dto.value!!
    )

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is Translation) return false

        if (code != other.code) return false
        if (value != other.value) return false

        return true
    }

    override fun hashCode(): Int {
        var result = code.hashCode()
        result = 31 * result + value.hashCode()
        return result
    }

    override fun toString(): String {
        return "Translation(code=$code, value=$value)"
    }
}
