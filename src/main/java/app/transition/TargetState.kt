/*
 * Pairs an initial value with a target value; both are untyped and nullable.
 */
package app.transition

data class TargetState(
    val initial: Any?,
    val target: Any?
)
