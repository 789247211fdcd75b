/*
 * Sealed set of commands: begin, end, or invoke a method by name.
 */
package state

sealed class Command {
    object Begin : Command()

    object End : Command()

    class Invoke(val methodName: String) : Command()
}
