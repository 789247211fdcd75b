/*
 * Commands the presenter sends to the sender-name dialog, plus the context it was opened from.
 */
package ru.mibetec.client.ui.white_label

import java.io.Serializable
import moxy.MvpView

interface WhiteLabelSignatureView : MvpView {
    fun setTitle(title: String)
    fun setHint(hint: String)
    fun setDescription(description: String)
    fun setErrorText(text: String)
    fun setActionLabel(label: String)
    fun showSnackBarError(text: String, isError: Boolean = false)
    fun showFeeHint(hint: String)
    fun showInputError(message: String?)
    fun setLoading(loading: Boolean)
    fun setText(text: String)
    fun focusInput()
    fun setSaveEnabled(enabled: Boolean)
    fun setMaxLength(maxLength: Int)

    /**
     * analyticsLabel goes into both analytics events; Order also carries the order id used after a
     * first-time save.
     */
    sealed class ShowContext(val analyticsLabel: String) : Serializable {
        class Order(val orderId: Long) : ShowContext("order")
        class Profile : ShowContext("profile")
    }
}
