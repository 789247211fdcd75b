/*
 * Declares one formatting call; its result is a CharSequence, so styled text can be returned.
 */
package ru.mibetec.base.utils

/** Fills "{name}" placeholders of a string with coloured text. */
interface ColoredStringReplacer {

    fun formatPlaceholders(string: String, keysReplacementsColors: List<Triple<String, String, Int>>): CharSequence
}
