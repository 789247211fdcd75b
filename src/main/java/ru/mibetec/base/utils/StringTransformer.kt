/*
 * Single-method contract; each implementation chooses how the string is styled.
 */
package ru.mibetec.base.utils

/** Turns a plain string into styled text. */
interface StringTransformer {

    fun format(string: String): CharSequence
}
