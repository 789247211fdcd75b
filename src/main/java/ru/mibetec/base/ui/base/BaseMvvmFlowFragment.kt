package ru.mibetec.base.ui.base

import android.content.Context
import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentTransaction
import com.talledor.base.mvvm.ViewModel
import com.github.terrakok.cicerone.Cicerone
import com.github.terrakok.cicerone.Forward
import com.github.terrakok.cicerone.Replace
import com.github.terrakok.cicerone.Router
import com.github.terrakok.cicerone.androidx.AppNavigator
import com.github.terrakok.cicerone.androidx.FragmentScreen
import ru.mibetec.base.utils.clearSavedFragmentState

/**
 * The base class for a MVVM flow. It has its own navigation mechanism that resides
 * completely in this flow. Each mvvm flow fragment uses its unique ID as a key to the
 * cicerone's instance holder.
 */
abstract class BaseMvvmFlowFragment<VM : ViewModel<*, E>, E : Any> : BaseMvvmFragment<VM, E>(),
        CiceroneHost
{
    // The map lives in the class's companion, so cicerones outlive fragment instances recreated
    // with the same unique ID.
    private companion object
    {
        /**
         * Holds all cicerones created by their unique IDs
         */
        val ciceroneMap = HashMap<String, Cicerone<Router>>()
    }

    // Looked up lazily by uniqueId, so a recreated fragment reuses the cicerone and its navigation
    // state.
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

    // Set in onAttach, before onResume attaches it to the cicerone.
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
        // The current child handles back first; the flow's router acts only when it does not.
        if ((currentFragment as? BackHandler)?.onBackPressed() != true) {
            getCicerone().router.exit()
        }

        // Always true: an empty flow still consumes the press by asking its parent to close it.
        return true
    }

    /**
     * On the flow fragment finish we want to delete all related objects
     */
    override fun clearViewModel()
    {
        super.clearViewModel()
        // Removes this flow's cicerone from the static map when its view model is cleared.
        ciceroneMap.remove(uniqueId)
    }

    /**
     * Creates the navigator that handles all navigation inside this flow
     */
    protected open fun createNavigator(): AppNavigator =
            MvvmFlowNavigator(requireActivity(), containerId, childFragmentManager)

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
        navigator = createNavigator()
    }

    /**
     * Handles a flow being restored from a saved state while its cicerone is no longer held
     */
    override fun onCreate(savedInstanceState: Bundle?)
    {
        // The state is being restored but this flow's cicerone is missing from the map
        if (!ciceroneMap.containsKey(uniqueId) && savedInstanceState != null) {
            // Runs before super.onCreate so missing navigation state is handled before children
            // are restored.
            clearSavedFragmentState()
        }
        super.onCreate(savedInstanceState)
    }

    /**
     * Removes a navigator from the cicerone's holder when the fragment becomes not active
     */
    override fun onPause() {
        // Detached before super.onPause so commands are not applied while the fragment may be
        // saving state.
        getCicerone().getNavigatorHolder().removeNavigator()
        super.onPause()
    }

    /**
     * Adds a navigator to the cicerone's holder when the fragment becomes active
     */
    override fun onResume()
    {
        super.onResume()
        // Attached after super.onResume so replayed commands find a resumed fragment manager.
        getCicerone().getNavigatorHolder().setNavigator(navigator)
    }

    /**
     * Handles all navigation inside this flow
     */
    inner class MvvmFlowNavigator(activity: FragmentActivity, containerId: Int, fragmentManager: FragmentManager)
        : AppNavigator(activity, containerId, fragmentManager)
    {
        /**
         * Lets the entire flow exit if there is no internal screens anymore
         */
        override fun back() {
            // Pops one inner screen while the local stack is non-empty; the list and the back
            // stack stay in step.
            if (localStackCopy.isNotEmpty()) {
                fragmentManager.popBackStack()
                localStackCopy.removeAt(localStackCopy.lastIndex)
            }
            else {
                // With no inner screens left, exit is delegated to an enclosing flow's router,
                // otherwise to activityBack().
                val parent = parentFragment
                if (parent is CiceroneHost) {
                    val router = parent.getCicerone().router
                    router.exit()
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
                // Dialog screens cannot take a back stack slot through replace, so they are
                // rejected.
                throw IllegalArgumentException("Cannot replace with ${BaseScreen::class.simpleName}")
            }
            else super.replace(command)
        }

        /**
         * Applies replacing animations
         */
        override fun setupFragmentTransaction(screen: FragmentScreen, fragmentTransaction: FragmentTransaction, currentFragment: Fragment?, nextFragment: Fragment) {
            // Animations are set after super so this override decides them.
            super.setupFragmentTransaction(screen, fragmentTransaction, currentFragment, nextFragment)
            val animation = chooseAnimation(currentFragment, nextFragment)
            fragmentTransaction.setCustomAnimations(animation.enter, animation.exit, animation.popEnter, animation.popExit)
        }

        /**
         * Shows a dialog screen
         */
        fun showDialog(dialogScreen: BaseScreen) {
            // Dialogs are shown under a fixed tag and are not tracked in the screen list.
            dialogScreen.createFragment(fragmentFactory)
                    .show(fragmentManager, "dialog")
        }
    }
}
