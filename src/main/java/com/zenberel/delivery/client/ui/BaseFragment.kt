/*
 * Supplies defaults that a subclass overrides to configure the toolbar and back handling; all
 * return null or false unless overridden.
 */
package com.zenberel.delivery.client.ui

import moxy.MvpAppCompatFragment

/**
 * A screen shown inside a BaseActivity's fragment container. The activity reads the title,
 * navigation icon and toolbar behaviour from the current fragment and asks it first on back.
 */
abstract class BaseFragment : MvpAppCompatFragment() {

    /** The hosting activity; only valid while the fragment is attached to a BaseActivity. */
    val baseActivity: BaseActivity
        get() = requireActivity() as BaseActivity

    /** Toolbar title; null keeps the activity's current one. */
    open fun getTitle(): String? = null

    /**
     * A string resource id for the title; null by default.
     */
    open fun getTitleRes(): Int? = null

    /** Toolbar navigation icon; null keeps the activity's default. */
    open fun getNavigationIcon(): Int? = getToolbarIconRes()

    /**
     * Default source of getNavigationIcon, so overriding only this method also changes the
     * navigation icon.
     */
    open fun getToolbarIconRes(): Int? = null

    /**
     * False by default, so a screen's toolbar is not scrollable unless the subclass opts in.
     */
    open fun isToolbarScrollable(): Boolean = false

    /** Name of the screen for analytics; null when the screen is not tracked. */
    protected open val screenName: String? = null

    open fun getFragmentTag(): String? = null

    /** True when the fragment handled back itself and the activity must not. */
    open fun onBackPressed(): Boolean = false
}
