/*
 * Holds the display-ready values for one order row in an adapter list. Equality covers all
 * twenty-one constructor properties. equals, hashCode and toString are written by hand over the
 * same fields in the same order. Adding or changing a property therefore means updating all three
 * together, so that equal items still produce equal hashes.
 */
package ru.mibetec.client.ui.orders_list.page.list.order

import ru.mibetec.base.ui.adapter.AdapterItem
import ru.mibetec.base.utils.LabeledText
import ru.mibetec.model.order.local.Order

/**
 * Nullable texts mean the matching part of the row has no value. Non-null ones such as number and
 * firstAddress are always present.
 */
class OrderItem(
    val orderId: Order.OrderId,
    val price: String?,
    val number: String,
    val status: Order.Status,
    val statusText: String?,
    val returnBadgeText: String?,
    val firstAddress: String,
    val secondAddress: String?,
    val firstDotType: DotType,
    val secondDotType: DotType,
    val firstAddressEta: LabeledText?,
    val secondAddressEta: LabeledText?,
    val recipientLabel: String?,
    val prevPointsCountText: String?,
    val nextPointsCountText: String?,
    val shouldShowRating: Boolean,
    val rateLabelText: String?,
    val ratingStars: Int,
    val isRatingClickable: Boolean,
    val courierInstructionText: String?,
    val shouldShowNotificaitonIndicator: Boolean,
) : AdapterItem {

    /**
     * Checks reference identity first, then type. After that it compares every field with ==,
     * which is null-safe in Kotlin, so two nulls count as equal.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is OrderItem) return false

        if (orderId != other.orderId) return false
        if (price != other.price) return false
        if (number != other.number) return false
        if (status != other.status) return false
        if (statusText != other.statusText) return false
        if (returnBadgeText != other.returnBadgeText) return false
        if (firstAddress != other.firstAddress) return false
        if (secondAddress != other.secondAddress) return false
        if (firstDotType != other.firstDotType) return false
        if (secondDotType != other.secondDotType) return false
        if (firstAddressEta != other.firstAddressEta) return false
        if (secondAddressEta != other.secondAddressEta) return false
        if (recipientLabel != other.recipientLabel) return false
        if (prevPointsCountText != other.prevPointsCountText) return false
        if (nextPointsCountText != other.nextPointsCountText) return false
        if (shouldShowRating != other.shouldShowRating) return false
        if (rateLabelText != other.rateLabelText) return false
        if (ratingStars != other.ratingStars) return false
        if (isRatingClickable != other.isRatingClickable) return false
        if (courierInstructionText != other.courierInstructionText) return false
        if (shouldShowNotificaitonIndicator != other.shouldShowNotificaitonIndicator) return false

        return true
    }

    /**
     * Uses the usual multiply-by-31 accumulation, and Int overflow wraps silently. The Kotlin
     * Any?.hashCode extension returns 0 for null, so nullable fields such as price add nothing in
     * that case. For example, with a null price, result becomes 31 * orderIdHash + 0.
     */
    override fun hashCode(): Int {
        var result = orderId.hashCode()
        result = 31 * result + price.hashCode()
        result = 31 * result + number.hashCode()
        result = 31 * result + status.hashCode()
        result = 31 * result + (statusText.hashCode())
        result = 31 * result + (returnBadgeText.hashCode())
        result = 31 * result + firstAddress.hashCode()
        result = 31 * result + (secondAddress.hashCode())
        result = 31 * result + (firstDotType.hashCode())
        result = 31 * result + (secondDotType.hashCode())
        result = 31 * result + (firstAddressEta.hashCode())
        result = 31 * result + (secondAddressEta.hashCode())
        result = 31 * result + (recipientLabel.hashCode())
        result = 31 * result + (prevPointsCountText.hashCode())
        result = 31 * result + (nextPointsCountText.hashCode())
        // Booleans contribute 1 or 0, matching how equals treats them.
        result = 31 * result + (if (shouldShowRating) 1 else 0)
        result = 31 * result + (rateLabelText.hashCode())
        // ratingStars.hashCode() is just the Int value itself.
        result = 31 * result + (ratingStars.hashCode())
        result = 31 * result + (if (isRatingClickable) 1 else 0)
        result = 31 * result + (courierInstructionText.hashCode())
        result = 31 * result + (if (shouldShowNotificaitonIndicator) 1 else 0)

        return result
    }

    /**
     * Prints every property as name=value; null values appear as the text null.
     */
    override fun toString(): String {
        return "OrderItem(orderId=$orderId, price=$price, number=$number, status=$status," +
            " statusText=$statusText, returnBadgeText=$returnBadgeText, firstAddress=$firstAddress," +
            " secondAddress=$secondAddress, firstDotType=$firstDotType, secondDotType=$secondDotType," +
            " firstAddressEta=$firstAddressEta, secondAddressEta=$secondAddressEta, recepientLabel=$recipientLabel," +
            " prevPointsCountText=$prevPointsCountText, nextPointsCountText=$nextPointsCountText," +
            " shouldShowRating=$shouldShowRating, rateLabelText=$rateLabelText, ratingStars=$ratingStars," +
            " isRatingClickable=$isRatingClickable, courierInstructionText=$courierInstructionText," +
            " shouldShowNotificaitonIndicator=$shouldShowNotificaitonIndicator)"
    }

    /**
     * Marker style for the address lines. Each item holds one for the first address and one for
     * the second, and both take part in equality and hashing.
     */
    enum class DotType {
        NONE,
        OUTLINED,
        FILLED,
    }
}
