/*
 * Moxy view contract for the volume discount block. The presenter shows or hides the whole root
 * and each discount part separately, and passes every text as a CharSequence.
 */
package ru.mibetec.ui.volume_discount

import moxy.MvpView

/**
 * The volume discount block: the earned discount, the progress toward the next one and a tooltip
 * with the conditions.
 */
interface DaltaTraView : MvpView {
    fun setTitle(title: CharSequence)
    fun showRoot()
    fun hideRoot()
    fun showInfoTooltip(title: CharSequence, text: CharSequence)
    fun showCompletedDiscount(hint: CharSequence, discount: CharSequence)
    fun hideCompletedDiscount()
    fun showPendingDiscount(hint: CharSequence, discount: CharSequence, bias: Float)
    fun hidePendingDiscount()
}
