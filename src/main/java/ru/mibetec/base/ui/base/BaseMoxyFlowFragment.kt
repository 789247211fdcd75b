package ru.mibetec.base.ui.base

import android.content.Context
import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentTransaction
import com.github.terrakok.cicerone.Cicerone
import com.github.terrakok.cicerone.Forward
import com.github.terrakok.cicerone.Replace
import com.github.terrakok.cicerone.Router
import com.github.terrakok.cicerone.androidx.AppNavigator
import com.github.terrakok.cicerone.androidx.FragmentScreen
import ru.mibetec.base.utils.clearSavedFragmentState

/**
 * The base class for a Moxy based flow. It has its own navigation mechanism that resides
 * completely in this flow. Each moxy flow fragment uses its unique ID as a key to the
 * cicerone's instance holder.
 */
abstract class BaseMoxyFlowFragment<P: BaseMoxyPresenter<*>> : BaseMoxyFragment<P>(), CiceroneHost
{
    // The map lives in the class's companion, so cicerones outlive fragment instances that are
    // destroyed and recreated with the same unique ID, but not the process.
    private companion object
    {
        /**
         * Holds all cicerones created by their unique IDs
         */
        val ciceroneMap = HashMap<String, Cicerone<Router>>()
    }

    // Looked up lazily by uniqueId, so a recreated fragment whose arguments kept the ID reuses the
    // same cicerone and its navigation state.
    @get:JvmName("ciceroneOfFlow")
    private val cicerone: Cicerone<Router> by lazy {
        val map = ciceroneMap
        val id = uniqueId
        var cicerone = map[id]
        if (cicerone == null) {
            cicerone = Cicerone.create(Router())
            map[id] = cicerone
        }
        cicerone
    }

    // Assigned in onAttach and used in onResume, so it is always set before it is attached to the
    // cicerone.
    private lateinit var navigator: AppNavigator

    /**
     * An analog of LayoutId parameter for a container where this flow's inner fragments should be
     * located
     */
    protected abstract val containerId: Int

    /**
     * Makes this fragment a Host of the Cicerone navigation
     * @return the Host's Cicerone instance
     */
    override fun getCicerone(): Cicerone<Router> = cicerone

    /**
     * Handles back press by delegating it to internal Cicerone navigation, if no screen left inside
     * then finishes this flow fragment
     * @return true if this flow handled it itself
     */
    override fun onBackPressed(): Boolean
    {
        val currentFragment = childFragmentManager.findFragmentById(containerId)
        // The current child gets the first chance; only when it returns false, or is not a
        // BackHandler, does the flow route back through its own router.
        if ((currentFragment as? BackHandler)?.onBackPressed() != true) {
            getCicerone().router.exit()
        }

        // Always true: even an empty flow consumes the press by asking its parent or the stack to
        // close it.
        return true
    }

    /**
     * On the flow fragment finish we want to delete all related objects
     */
    override fun onFragmentFinishing()
    {
        super.onFragmentFinishing()
        // Drops this flow's cicerone so the static map does not keep it once the fragment is
        // finished for good.
        ciceroneMap.remove(uniqueId)
    }

    /**
     * Chooses what animation should be applied for the replacing fragment
     * @param currentFragment The currently shown (being replaced) fragment instance
     * @param nextFragment The new fragment instance that is going to be shown
     */
    @Suppress("UNUSED_PARAMETER")
    open fun chooseAnimation(currentFragment: Fragment?, nextFragment: Fragment) =
            if (currentFragment == null) ScreenAnimation.NONE
            else ScreenAnimation.SLIDE

    /**
     * Creates a fragment navigator
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Built here because requireActivity and childFragmentManager are not available before
        // attach.
        navigator = MoxyFlowNavigator(requireActivity(), containerId, childFragmentManager)
    }

    /**
     * Handles a flow being restored from a saved state while its cicerone is no longer held
     */
    override fun onCreate(savedInstanceState: Bundle?)
    {
        // The state is being restored but this flow's cicerone is missing from the map
        if (!ciceroneMap.containsKey(uniqueId) && savedInstanceState != null) {
            // Checked before super.onCreate so the missing-state path runs before children are
            // restored against a fresh, empty cicerone.
            clearSavedFragmentState()
        }
        super.onCreate(savedInstanceState)
    }

    /**
     * Removes a navigator from the cicerone's holder when the fragment becomes not active
     */
    override fun onPause() {
        // Detached before super.onPause so commands issued while paused are not applied to a
        // fragment manager that may save its state.
        getCicerone().getNavigatorHolder().removeNavigator()
        super.onPause()
    }

    /**
     * Adds a navigator to the cicerone's holder when the fragment becomes active
     */
    override fun onResume()
    {
        super.onResume()
        // Attached only after super.onResume so the fragment manager is ready for the commands the
        // cicerone may replay.
        getCicerone().getNavigatorHolder().setNavigator(navigator)
    }

    /**
     * Handles all navigation inside this flow
     */
    inner class MoxyFlowNavigator(activity: FragmentActivity, containerId: Int, fragmentManager: FragmentManager)
        : AppNavigator(activity, containerId, fragmentManager)
    {
        /**
         * Lets the entire flow exit if there is no internal screens anymore
         */
        override fun back() {
            // Pops one inner screen while the local stack is non-empty; the list and the fragment
            // back stack are kept in step.
            if (localStackCopy.isNotEmpty()) {
                fragmentManager.popBackStack()
                localStackCopy.removeAt(localStackCopy.lastIndex)
            }
            else {
                // With no inner screens left, exit is delegated upward: to an enclosing flow's
                // router first, then the parent manager's back stack, and only then to activityBack().
                val parent = parentFragment
                if (parent is CiceroneHost) {
                    val router = parent.getCicerone().router
                    router.exit()
                }
                else if (parentFragmentManager.backStackEntryCount > 0) {
                    parentFragmentManager.popBackStack()
                }
                else {
                    activityBack()
                }
            }
        }

        /**
         * Handles both normal screens and dialog screens
         */
        override fun forward(command: Forward)
        {
            val screen = command.screen
            if (screen is BaseScreen) showDialog(screen) else super.forward(command)
        }

        /**
         * Forbids replacing with a dialog screen
         */
        override fun replace(command: Replace) {
            val screen = command.screen
            if (screen is BaseScreen) {
                // A dialog screen has no place on the back stack that replace would rewrite, so it
                // is rejected outright.
                throw IllegalArgumentException("Cannot replace with ${BaseScreen::class.simpleName}")
            }
            else super.replace(command)
        }

        /**
         * Applies replacing animations
         */
        override fun setupFragmentTransaction(screen: FragmentScreen, fragmentTransaction: FragmentTransaction, currentFragment: Fragment?, nextFragment: Fragment) {
            // Animations are set after super so this override decides them regardless of what
            // super applied.
            super.setupFragmentTransaction(screen, fragmentTransaction, currentFragment, nextFragment)
            val animation = chooseAnimation(currentFragment, nextFragment)
            fragmentTransaction.setCustomAnimations(animation.enter, animation.exit, animation.popEnter, animation.popExit)
        }

        /**
         * Shows a dialog screen
         */
        fun showDialog(dialogScreen: BaseScreen) {
            // Dialogs are shown through the fragment manager under a fixed tag, not added to the
            // container or the screen list.
            dialogScreen.createFragment(fragmentFactory)
                    .show(fragmentManager, "dialog")
        }
    }
}
