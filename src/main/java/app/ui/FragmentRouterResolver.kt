package app.ui

import androidx.fragment.app.Fragment
import com.github.terrakok.cicerone.Router
import ru.mibetec.base.ui.base.CiceroneHost
import ru.mibetec.base.ui.base.FlowHost

/**
 * Helper class to provide a router that belongs to the fragment's flow.
 */
abstract class FragmentRouterResolver {

    /**
     * Walks up parent fragments only, so the fragment itself is never taken as the FlowHost even
     * if it is one.
     */
    fun resolveRouter(fragment: Fragment): Router {
        // Try to find the closest FlowHost from the parent fragments.
        var parentFragment: Fragment? = fragment.parentFragment
        while (parentFragment != null && parentFragment !is FlowHost && parentFragment !is CiceroneHost) {
            parentFragment = parentFragment.parentFragment
        }
        if (parentFragment is FlowHost) {
            return parentFragment.cicerone.router
        }
        if (parentFragment is CiceroneHost) return parentFragment.getCicerone().router
        // Thrown when no ancestor is a FlowHost, including for a fragment with no parent.
        throw IllegalStateException("Router is only available for fragments inside ChildNavigationHost")
    }
}
