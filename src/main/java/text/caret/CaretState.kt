package text.caret

/**
 * A state of the caret machine; each state gives the step for the next character.
 */
abstract class CaretState(val parent: CaretState?) {
    /**
     * By default a state offers no ready step, so this returns null.
     */
    open fun getStep(): CaretStep? = null

    /**
     * Throws NullPointerException when called on a root state that has no parent.
     */
    open fun requireParent(): CaretState = parent!!

    abstract fun nextStep(character: Char): CaretStep
    abstract override fun toString(): String
}
