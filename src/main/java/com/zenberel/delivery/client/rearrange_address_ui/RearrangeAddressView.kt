/*
 * Defines the calls the presenter makes on the fragment, and the Parcelable parameters carried in
 * the fragment's arguments.
 */
package com.zenberel.delivery.client.rearrange_address_ui

import android.os.Parcelable
import com.zenberel.delivery.client.rearrange_address_ui.list.RearrangeAddressItemView
import kotlinx.parcelize.Parcelize
import moxy.MvpView

interface RearrangeAddressView : MvpView {
    @Parcelize
    data class Parameters(val originalOrderedAddresses: ArrayList<Address>) : Parcelable {
        @Parcelize
        data class Address(val originalIndex: Int, val index: Int, val address: String?) : Parcelable
    }

    fun showDeleteConfirmation(message: String, okText: String, cancelText: String)
    fun showAddresses(items: List<RearrangeAddressItemView>)
    fun notifyAddressesChanged()

    fun setTitle(text: String)
    fun setSubtitle(text: String)
}
