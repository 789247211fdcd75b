/*
 * Base router that passes every vararg batch of commands, unchanged, to its own CommandQueue.
 */
package app.navigation

import com.github.terrakok.cicerone.Command

abstract class Router2 {

    val commandQueue = CommandQueue()

    private val router = RouterState()

    protected fun executeCommands(vararg commands: Command) {
        commandQueue.executeCommands(commands)
    }
}
