/*
 * Wraps a Router2 and exposes that router's CommandQueue as the NavigatorHolder, so a navigator
 * set there receives the router's commands.
 */
package app.navigation

import com.github.terrakok.cicerone.NavigatorHolder

class Cicerone private constructor(router: Router2) {
    val router: Router2

    val navigatorHolder: NavigatorHolder
        get() = router.commandQueue

    init {
        this.router = router
    }

    companion object {
        fun create(customRouter: Router2): Cicerone {
            return Cicerone(customRouter)
        }
    }
}
