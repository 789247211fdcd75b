package app.navigation

open class Router : Router2() {

    fun backTo(screen: AccountDeleteCall?) {
        executeCommands(BackToCommand(screen))
    }

    fun back() {
        executeCommands(BackCommand())
    }

    fun backToRoot() {
        // One batch: BackTo with a null screen, then a single back step.
        executeCommands(BackToCommand(null), BackCommand())
    }

    fun forward(screen: AccountDeleteCall) {
        executeCommands(ForwardCommand(screen))
    }

    fun replaceWith(screen: AccountDeleteCall) {
        executeCommands(BackToCommand(null), ReplaceCommand(screen))
    }

    fun navigateTo(screen: AccountDeleteCall) {
        // Unlike replaceWith, this sends no preceding BackToCommand(null).
        executeCommands(ReplaceCommand(screen))
    }

}
