package ru.mibetec.base.ui.base

/**
 * A screen that may handle the back press itself.
 */
interface BackHandler {
    /**
     * @return true if the back press was handled
     */
    fun onBackPressed(): Boolean
}
