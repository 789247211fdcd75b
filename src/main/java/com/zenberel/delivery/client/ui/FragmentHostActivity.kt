package com.zenberel.delivery.client.ui

import androidx.fragment.app.Fragment
import ru.mibetec.base.ui.base.BackHandler

abstract class FragmentHostActivity : BaseActivity() {

    /** Id of the view the screens are shown in. */
    protected abstract val containerId: Int

    /**
     * Shows the fragment in place of the container's current one, without a back-stack entry.
     */
    fun showFragment(
        fragment: Fragment,
        tag: String? = null,
        animation: FragmentAnimation = FragmentAnimation.SLIDE
    ) {
        supportFragmentManager.beginTransaction()
            .setCustomAnimations(animation.enter, animation.exit, animation.popEnter, animation.popExit)
            .replace(containerId, fragment, tag)
            .commit()
    }

    /**
     * Drops the back stack and shows the fragment as the only screen.
     */
    fun replaceFragment(
        fragment: Fragment,
        tag: String? = null,
        animation: FragmentAnimation = FragmentAnimation.SLIDE
    ) {
        clearBackStack()
        showFragment(fragment, tag, animation)
    }

    /**
     * Adds the fragment over the current one in a back-stack entry, so Back returns to the one
     * underneath. The first screen gets no entry, so a flow that ends there closes the activity.
     */
    fun addFragment(
        fragment: Fragment,
        tag: String? = null,
        animation: FragmentAnimation = FragmentAnimation.SLIDE
    ) {
        supportFragmentManager.beginTransaction()
            .setCustomAnimations(animation.enter, animation.exit, animation.popEnter, animation.popExit)
            .add(containerId, fragment, tag)
            .apply { if (supportFragmentManager.findFragmentById(containerId) != null) addToBackStack(tag) }
            .commit()
    }

    /**
     * Removes the fragment currently in the container, then adds the new one in one back-stack
     * entry, so Back pops the new fragment and restores the removed one.
     */
    fun pushFragment(
        fragment: Fragment,
        tag: String? = null,
        animation: FragmentAnimation = FragmentAnimation.SLIDE
    ) {
        val transaction = supportFragmentManager.beginTransaction()
        transaction.setCustomAnimations(
            animation.enter,
            animation.exit,
            animation.popEnter,
            animation.popExit
        )

        val currentFragment = supportFragmentManager.findFragmentById(containerId)
        if (currentFragment != null) {
            transaction.remove(currentFragment)
        }

        transaction.add(containerId, fragment, tag)
        // A null tag still creates a back-stack entry; the tag is only its name.
        transaction.addToBackStack(tag)
        transaction.commit()
    }

    fun replaceFragmentStack(
        newRoot: Fragment,
        tag: String? = null,
        animation: FragmentAnimation = FragmentAnimation.SLIDE
    ) {
        val transaction = supportFragmentManager.beginTransaction()
        transaction.setCustomAnimations(
            animation.enter,
            animation.exit,
            animation.popEnter,
            animation.popExit
        )

        // Unlike pushFragment, the existing back stack is not cleared here; only the container's
        // contents are replaced.
        transaction.replace(containerId, newRoot)
        if (tag != null) {
            transaction.addToBackStack(tag)
            transaction.commit()
        } else {
            // Without a tag the transaction is not added to the back stack.
            transaction.commitAllowingStateLoss()
        }
    }

    fun clearBackStack() {
        // The count is read once before popping, so the loop runs once for each entry that existed
        // at the start.
        for (i in 0 until supportFragmentManager.backStackEntryCount) {
            // The immediate pop runs synchronously, so the stack is already empty when this method
            // returns.
            supportFragmentManager.popBackStackImmediate()
        }
    }

    fun executePendingFragmentTransactions() {
        supportFragmentManager.executePendingTransactions()
    }


    override fun onBackPressed() {
        val fragment: Fragment? = supportFragmentManager.findFragmentById(containerId)
        // The current fragment may consume Back; only when it returns false does the activity's
        // default handling run.
        if (fragment is BackHandler && fragment.onBackPressed()) {
            return
        }
        super.onBackPressed()
    }
}
