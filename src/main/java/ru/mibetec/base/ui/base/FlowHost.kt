package ru.mibetec.base.ui.base

import com.github.terrakok.cicerone.Cicerone
import com.github.terrakok.cicerone.Router

/**
 * A container of fragments that navigate through its own Cicerone.
 */
interface FlowHost {
    val cicerone: Cicerone<Router>
}
