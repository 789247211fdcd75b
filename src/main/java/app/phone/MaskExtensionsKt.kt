/*
 * Helpers to build an input mask from a format and to apply it to a whole string with the caret at
 * its end.
 */
@file:JvmName("MaskExtensionsKt")

package app.phone

import com.redmadrobot.inputmask.model.CaretString
import com.redmadrobot.inputmask.helper.Mask

fun Mask.applyMask(string: String, sticky: Boolean = false) =
    apply(CaretString(string, string.length, CaretString.CaretGravity.FORWARD(sticky))).formattedText.string

fun Mask.Factory.createMask(format: String) = getOrCreate(format, emptyList())
