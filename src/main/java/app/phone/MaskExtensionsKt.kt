package app.phone

import text.caret.a_2
import com.redmadrobot.inputmask.helper.Mask

/**
 * Applies the mask with the caret placed at the end of the input; sticky is passed through to the
 * caret.
 */
fun Mask.applyMask(string: String, sticky: Boolean = false) =
    b(a_2(string, string.length, a_2.a_3.b_2(sticky))).d().c()

/**
 * Uses no custom notations, only the format string.
 */
fun Mask.Factory.createMask(format: String) = getOrCreate(format, emptyList())
