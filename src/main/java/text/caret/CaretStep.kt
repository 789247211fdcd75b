/*
 * Records one caret-machine step: next state, character, caret movement, replacement.
 */
package text.caret

class CaretStep(
    val state: CaretState,
    val character: Char?,
    val caretMoved: Boolean,
    val replacement: Char?
)
