/*
 * Walks up the chain of parent fragments, so a nested fragment can reach its coordinator without
 * holding a reference to it. Because the function is inline with a reified T, the "is T" checks
 * test the real type at run time.
 */
package ru.mibetec.base.ui.base

import androidx.fragment.app.Fragment

/**
 * Finds the coordinator of type [T] for this fragment: the nearest ancestor fragment whose
 * presenter is a [T] (checked before the fragment itself), else the nearest ancestor fragment that
 * is a [T], else the activity. Throws IllegalStateException when none is.
 */
inline fun <reified T> Fragment.findParentCoordinator(): T {
    var parent = parentFragment
    while (parent != null) {
        // Only the two Moxy base fragment types expose a presenter; for any other parent this is
        // null.
        val presenter: Any? = (parent as? BaseMoxyFragment<*>)?.presenter
            ?: (parent as? BaseMoxyBottomPanelFlowFragment<*>)?.presenter
        if (presenter is T) return presenter
        if (parent is T) return parent
        parent = parent.parentFragment
    }
    return activity as? T
        ?: throw IllegalStateException(
            "Fragment ${javaClass.simpleName} has no parent coordinator of ${T::class.java.simpleName}"
        )
}
