/*
 * Gives flow presenters a Router; reading router throws when none was passed.
 */
package ru.mibetec.base.ui.base

import moxy.MvpView
import com.github.terrakok.cicerone.Router

abstract class BaseMoxyFlowPresenter<V: MvpView>(private val innerRouter: Router?)
    : BaseMoxyPresenter<V>()
{
    val router: Router get() = innerRouter!!
}
