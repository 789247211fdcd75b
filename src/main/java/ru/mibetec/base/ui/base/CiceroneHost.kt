/*
 * Exposes the host's Cicerone, from which its Router and navigator holder come.
 */
package ru.mibetec.base.ui.base

import com.github.terrakok.cicerone.Cicerone
import com.github.terrakok.cicerone.Router

/**
 * A fragment that holds the Cicerone of its own inner navigation.
 */
interface CiceroneHost {
    fun getCicerone(): Cicerone<Router>
}
