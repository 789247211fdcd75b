/*
 * Singleton no-argument function that does nothing and returns Unit.
 */
package ru.mibetec.base.ui.base

internal object TrivialFlow : () -> Unit {
    override fun invoke() = Unit
}
