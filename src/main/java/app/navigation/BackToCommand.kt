/*
 * A Cicerone command holding an optional target screen, printed as BackTo(screen=...).
 */
package app.navigation

import com.github.terrakok.cicerone.Command

data class BackToCommand(
    val screen: AccountDeleteCall?
) : Command {
    override fun toString(): String = "BackTo(screen=$screen)"
}
