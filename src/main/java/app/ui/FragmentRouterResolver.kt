package app.ui

import androidx.fragment.app.Fragment
import com.github.terrakok.cicerone.Router
import ru.mibetec.base.ui.base.CiceroneHost

/**
 * Helper class to provide a router that belongs to the fragment's flow.
 */
abstract class FragmentRouterResolver {

    /**
     * Walks up parent fragments only, so the fragment itself is never taken as the CiceroneHost even
     * if it is one.
     */
    fun resolveRouter(fragment: Fragment): Router {
        // Try to find the closest CiceroneHost from the parent fragments.
        var parentFragment: Fragment? = fragment.parentFragment
        while (parentFragment != null && parentFragment !is CiceroneHost) {
            parentFragment = parentFragment.parentFragment
        }
        if (parentFragment is CiceroneHost) {
            return parentFragment.getCicerone().router
        }
        // Thrown when no ancestor is a CiceroneHost, including for a fragment with no parent.
        throw IllegalStateException("Router is only available for fragments inside ChildNavigationHost")
    }
}
