/*
 * A Cicerone screen whose key is its runtime class name.
 */
package app.navigation

import com.github.terrakok.cicerone.Screen

interface AccountDeleteCall : Screen {

    override val screenKey: String
        get() = this::class.java.name
}
