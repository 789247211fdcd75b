/*
 * Models a phone number as either a direct or a masked value, each wrapping a non-blank raw string
 * and serializable.
 */
package ru.mibetec.base.model.phone

import java.io.Serializable

/**
 *  Sealed-класс для телефонного номера
 *
 *  Возможно два варианта:
 *   - [Direct] - прямой номер телефона
 *   - [Masked] - маскирующий номер телефона
 */
sealed class PhoneNumber(raw: String) : Serializable {
    init {
        // Runs for both subclasses, so a blank raw string throws IllegalArgumentException;
        // Direct("1") and Masked("1") are still unequal because data class equality checks the
        // class.
        require(raw.isNotBlank()) { "value of 'raw' should not be blank" }
    }

    abstract val raw: String

    /** Прямой номер телефона */
    data class Direct(override val raw: String) : PhoneNumber(raw)

    /** Маскирующий номер телефона */
    data class Masked(override val raw: String) : PhoneNumber(raw)
}
