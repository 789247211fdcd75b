/*
 * A caret state that matches one symbol. A matching char steps to the parent with that char and
 * true, while a mismatch, like getStep, yields the expected symbol and false.
 */
package pattern

import text.caret.CaretState
import text.caret.CaretStep

class CharMatcher(
    child: CaretState,
    private val symbol: Char
) : CaretState(child) {

    override fun nextStep(c: Char): CaretStep =
        if (symbol == c) {
            CaretStep(requireParent(), c, true, null)
        }
        else {
            CaretStep(requireParent(), symbol, false, null)
        }

    override fun getStep(): CaretStep =
        CaretStep(requireParent(), symbol, false, null)

    override fun toString(): String = "${symbol} -> ${parent?.toString() ?: "null"}"
}
