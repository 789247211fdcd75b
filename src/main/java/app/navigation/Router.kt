/*
 * Turns each navigation intent into Cicerone commands sent as one batch through the library
 * router's executeCommands; BackToCommand here is the library's BackTo under an import alias.
 */
package app.navigation

import com.github.terrakok.cicerone.Back as BackCommand
import com.github.terrakok.cicerone.BackTo as BackToCommand
import com.github.terrakok.cicerone.Forward as ForwardCommand
import com.github.terrakok.cicerone.Replace as ReplaceCommand

open class Router : com.github.terrakok.cicerone.Router() {

    fun backTo(screen: AccountDeleteCall?) {
        executeCommands(BackToCommand(screen))
    }

    fun back() {
        executeCommands(BackCommand())
    }

    fun backToRoot() {
        // One batch: BackTo with a null screen, which stops on the root.
        executeCommands(BackToCommand(null))
    }

    fun forward(screen: AccountDeleteCall) {
        executeCommands(ForwardCommand(screen))
    }

    /**
     * BackTo(null) runs before Replace in the same batch, so the stack is unwound to the root
     * first and the root screen is then swapped for the given one.
     */
    fun replaceWith(screen: AccountDeleteCall) {
        executeCommands(BackToCommand(null), ReplaceCommand(screen))
    }

    fun navigateTo(screen: AccountDeleteCall) {
        executeCommands(ReplaceCommand(screen))
    }

}
