package ru.mibetec.base.ui.base

import android.content.Context
import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentTransaction
import n5.d_2
import n5.h_2
import n5.k_2
import n5.m_2
import o5.b_2
import ru.mibetec.base.utils.handleMissingFlowState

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
        val ciceroneMap = HashMap<String, d_2<m_2>>()
    }

    // Looked up lazily by uniqueId, so a recreated fragment whose arguments kept the ID reuses the
    // same cicerone and its navigation state.
    private val cicerone: d_2<m_2> by lazy {
        val map = ciceroneMap
        val id = uniqueId
        var cicerone = map[id]
        if (cicerone == null) {
            cicerone = d_2.b.a(m_2())
            map[id] = cicerone
        }
        cicerone
    }

    // Assigned in onAttach and used in onResume, so it is always set before it is attached to the
    // cicerone.
    private lateinit var navigator: b_2

    /**
     * An analog of LayoutId parameter for a container where this flow's inner fragments should be
     * located
     */
    protected abstract val containerId: Int

    /**
     * Makes this fragment a Host of the Cicerone navigation
     * @return the Host's Cicerone instance
     */
    override fun getCicerone(): d_2<m_2> = cicerone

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
            getCicerone().b().d()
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
            handleMissingFlowState()
        }
        super.onCreate(savedInstanceState)
    }

    /**
     * Removes a navigator from the cicerone's holder when the fragment becomes not active
     */
    override fun onPause() {
        // Detached before super.onPause so commands issued while paused are not applied to a
        // fragment manager that may save its state.
        getCicerone().a().b()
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
        getCicerone().a().a(navigator)
    }

    /**
     * Handles all navigation inside this flow
     */
    inner class MoxyFlowNavigator(activity: FragmentActivity, containerId: Int, fragmentManager: FragmentManager)
        : b_2(activity, containerId, fragmentManager)
    {
        /**
         * Lets the entire flow exit if there is no internal screens anymore
         */
        override fun d() {
            // Pops one inner screen while the local stack is non-empty; the list and the fragment
            // back stack are kept in step.
            if (o().isNotEmpty()) {
                n().i1()
                o().removeAt(o().lastIndex)
            }
            else {
                // With no inner screens left, exit is delegated upward: to an enclosing flow's
                // router first, then the parent manager's back stack, and only then to b().
                val parent = parentFragment
                if (parent is CiceroneHost) {
                    val router = parent.getCicerone().b()
                    router.d()
                }
                else if (parentFragmentManager.u0() > 0) {
                    parentFragmentManager.i1()
                }
                else {
                    b()
                }
            }
        }

        /**
         * Handles both normal screens and dialog screens
         */
        override fun l(command: h_2)
        {
            val screen = command.a()
            if (screen is BaseScreen) showDialog(screen) else super.l(command)
        }

        /**
         * Forbids replacing with a dialog screen
         */
        override fun p(command: k_2) {
            val screen = command.a()
            if (screen is BaseScreen) {
                // A dialog screen has no place on the back stack that replace would rewrite, so it
                // is rejected outright.
                throw IllegalArgumentException("Cannot replace with ${BaseScreen::class.simpleName}")
            }
            else super.p(command)
        }

        /**
         * Applies replacing animations
         */
        override fun q(screen: o5.d_2, fragmentTransaction: FragmentTransaction, currentFragment: Fragment?, nextFragment: Fragment) {
            // Animations are set after super so this override decides them regardless of what
            // super applied.
            super.q(screen, fragmentTransaction, currentFragment, nextFragment)
            val animation = chooseAnimation(currentFragment, nextFragment)
            fragmentTransaction.setCustomAnimations(animation.enter, animation.exit, animation.popEnter, animation.popExit)
        }

        /**
         * Shows a dialog screen
         */
        fun showDialog(dialogScreen: BaseScreen) {
            // Dialogs are shown through the fragment manager under a fixed tag, not added to the
            // container or the screen list.
            dialogScreen.createFragment(m())
                    .show(n(), "dialog")
        }
    }
}
