package app.navigation

import com.github.terrakok.cicerone.androidx.FragmentScreen

/** A screen shown as a fragment: the navigator builds it through createFragment. */
typealias ScreenFactory = FragmentScreen
