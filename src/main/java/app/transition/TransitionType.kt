/*
 * The constructor is private, so only the Enter and Exit instances exist, and toString returns the
 * wrapped name.
 */
package app.transition

@JvmInline
value class TransitionType private constructor(val value: String) {

    override fun toString(): String = value

    companion object {
        val enter = TransitionType("Enter")
        val exit = TransitionType("Exit")
    }
}
