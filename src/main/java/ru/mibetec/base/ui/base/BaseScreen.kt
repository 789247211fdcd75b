/*
 * Narrows Cicerone's FragmentScreen so that createFragment must return a DialogFragment rather
 * than any Fragment.
 */
package ru.mibetec.base.ui.base

import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentFactory
import com.github.terrakok.cicerone.androidx.FragmentScreen

/**
 * A screen shown as a dialog fragment over the flow instead of inside its container.
 */
interface BaseScreen : FragmentScreen {
    override fun createFragment(factory: FragmentFactory): DialogFragment
}
