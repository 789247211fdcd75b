/*
 * Describes an order payment provider and lets Android pass it through a Parcel.
 */
package ru.mibetec.model.appconfig.server.local

import android.os.Parcel
import android.os.Parcelable
import app.appconfig.dto.OrderPaymentProviderDto

data class OrderPaymentProvider(
    val provider: String,

    val title: String?
) : Parcelable {

    constructor(dto: OrderPaymentProviderDto) : this(
        provider = dto.provider,
        title = dto.title
    )

    override fun describeContents() = 0

    /**
     * The write order must match createFromParcel, which reads provider first and then title.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) = with (dest) {
        writeString(provider)
        writeString(title)
    }

    companion object {
        /**
         * Android looks up this static CREATOR field to rebuild instances.
         */
        @JvmField
    val CREATOR: Parcelable.Creator<OrderPaymentProvider> = Creator()
    }

    class Creator : Parcelable.Creator<OrderPaymentProvider> {
        override fun createFromParcel(source: Parcel): OrderPaymentProvider =
            OrderPaymentProvider(source.readString()!!, source.readString())

        override fun newArray(size: Int): Array<OrderPaymentProvider?> = arrayOfNulls(size)
    }
}
