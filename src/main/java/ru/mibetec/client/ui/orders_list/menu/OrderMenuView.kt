/*
 * Contract between OrderMenuPresenter and OrderMenuFragment: the set*Text methods label the five
 * rows, the show* methods hide a row, and Action names the rows a caller may allow.
 */
package ru.mibetec.client.ui.orders_list.menu

import moxy.MvpView

interface OrderMenuView : MvpView {
    fun setDetailsText(text: String)
    fun setEditText(text: String)
    fun setRepeatText(text: String)
    fun setCallCourierText(text: String)
    fun setCancelText(text: String)

    fun showCancel()
    fun showDetails()
    fun showEdit()
    fun showRepeat()
    fun showCallCourier()

    enum class Action {
        DETAILS,
        EDIT,
        REPEAT,
        CALL_COURIER,
        CANCEL,
    }
}
