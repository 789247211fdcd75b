/*
 * Wraps a BigDecimal amount so it can be compared, checked for sign, formatted and passed between
 * Android components as a Parcelable. Parceling writes the BigDecimal as a Serializable, and the
 * static CREATOR reads it back into a new Money.
 */
package ru.mibetec.base.model.money

import android.os.Parcel
import android.os.Parcelable
import java.math.BigDecimal
import ru.mibetec.base.utils.isNegative
import ru.mibetec.base.utils.isPositive
import ru.mibetec.base.utils.isZero

class Money : Comparable<Money>, Parcelable {

    val amount: BigDecimal


    /**
     * BigDecimal(Double) keeps the exact binary value, so 0.1 becomes
     * 0.1000000000000000055511151231257827… rather than 0.1.
     */
    constructor(amount: Double) {
        this.amount = BigDecimal(amount)
    }

    constructor(amount: BigDecimal) {
        this.amount = amount
    }

    constructor(amount: String) {
        // Only commas are replaced: "12,50" parses as 12.50, but "1,234.5" becomes "1.234.5" and
        // throws NumberFormatException.
        this.amount = BigDecimal(amount.replace(",", "."))
    }

    override fun compareTo(other: Money): Int {
        // BigDecimal.compareTo ignores scale, so 1.0 and 1.00 compare as equal.
        return amount.compareTo(other.amount)
    }

    fun isZero(): Boolean = amount.isZero

    fun isNegative(): Boolean = amount.isNegative

    fun isPositive(): Boolean = amount.isPositive

    /**
     * Drops the fractional part, so 12.99 gives 12.
     */
    fun toInt(): Int = amount.toInt()

    fun toPlainString(): String = amount.toPlainString()

    override fun toString(): String = amount.toString()

    // Parcelable
    override fun describeContents() = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeSerializable(amount)
    }

    class Creator : Parcelable.Creator<Money> {
        override fun createFromParcel(parcel: Parcel): Money =
            Money(parcel.readSerializable() as BigDecimal)

        override fun newArray(size: Int): Array<Money?> = arrayOfNulls(size)
    }

    companion object {
        @JvmField
        val CREATOR = Creator()
    }

}
