package ru.mibetec.base.ui.base

import moxy.MvpView
import n5.m_2

/**
 * Flow presenters receive the flow's inner router, not the activity's.
 */
abstract class BaseMoxyFlowPresenter<V: MvpView>(private val innerRouter: m_2)
    : BaseMoxyPresenter<V>()
{
    val router get() = innerRouter
}
