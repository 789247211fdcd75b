/*
 * Supplies the flow with Cicerone FragmentScreen instances to navigate to, one method per screen.
 */
package ru.mibetec.client.ui.onboarding_survey.flow

import com.github.terrakok.cicerone.androidx.FragmentScreen

/**
 * Screens of the onboarding survey flow: the intro, the questions, and the closing screen.
 */
interface ScreenFactory {
    fun initialScreen(): FragmentScreen
    fun firstScreen(): FragmentScreen
    fun secondScreen(): FragmentScreen
}
