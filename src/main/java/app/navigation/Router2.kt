package app.navigation

abstract class Router2 {

    val commandQueue = CommandQueue()

    private val router = RouterState()

    /**
     * All commands from one call travel together as a single batch.
     */
    protected fun executeCommands(vararg commands: Command) {
        commandQueue.executeCommands(commands)
    }
}
