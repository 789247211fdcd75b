package text.caret

/**
 * A string that stores its caret position separately from [string].
 * @param string a raw string without a caret
 * @param caretPosition an index of a caret position, where caret is before the nth character, where is n == [caretPosition]
 * @param caretGravity the gravity of the caret
 */
class CaretString(
    val string: String,
    val caretPosition: Int,
    val caretGravity: CaretGravity
) {

    fun trim(): CaretString =
        CaretString(
            string = string.trim(),
            caretPosition = (caretPosition - (string.length - string.trimStart().length)).coerceIn(0, string.trim().length),
            caretGravity = caretGravity
        )

    /**
     * Two caret strings are equal only when text, caret position and gravity all match.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is CaretString) return false

        if (string != other.string) return false
        if (caretPosition != other.caretPosition) return false
        if (caretGravity != other.caretGravity) return false

        return true
    }

    /**
     * Combines the same three fields equals compares, using a multiplier of 31.
     */
    override fun hashCode(): Int {
        var result = string.hashCode()
        result = 31 * result + caretPosition
        result = 31 * result + caretGravity.hashCode()
        return result
    }

    override fun toString(): String {
        return "CaretString(string=$string, caretPosition=$caretPosition, caretGravity=$caretGravity)"
    }

    /** Gravity of a caret: before or after a character, optionally sticky. */
    sealed class CaretGravity {
        class CaretBefore(private val isSticky: Boolean) : CaretGravity() {
            fun isSticky() = isSticky
        }

        class CaretAfter(private val isSticky: Boolean) : CaretGravity() {
            fun isSticky() = isSticky
        }

        /**
         * False for any CaretAfter and for a non-sticky CaretBefore.
         */
        fun isBeforeSticky(): Boolean = (this as? CaretBefore)?.isSticky() == true
        /**
         * False for any CaretBefore and for a non-sticky CaretAfter.
         */
        fun isAfterSticky(): Boolean = (this as? CaretAfter)?.isSticky() == true
    }
}
