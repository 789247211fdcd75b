/*
 * A Moxy view type that declares no commands of its own.
 */
package ru.mibetec.base.ui.trivial

import moxy.MvpView

interface TrivialFlowView : MvpView
