/*
 * Models every block that can appear on the order-compose screen as a closed set of Parcelable
 * values, so a list of blocks can be stored in a Bundle and rebuilt later. Each subtype names the
 * fragment that renders it through createFragment, may list the OrderParameter values that block
 * depends on through requiredParameters, and may change how it is sized in its parent through
 * createLayoutParams. Subtypes with data are data classes that write their fields in a fixed order
 * and read them back in the same order. Subtypes without data are singletons that write one
 * placeholder int and return the same instance when read, so identity checks still hold after a
 * round trip.
 */
package com.zenberel.delivery.client.ui.orders.compose.blocks

import android.os.Parcel
import android.os.Parcelable
import android.view.ViewGroup

import com.zenberel.delivery.client.ui.orders.compose.blocks.add_address.ZenreRixAddAddressFragment
import com.zenberel.delivery.client.ui.orders.compose.blocks.address.ZenreRixAddressFragment
import com.zenberel.delivery.client.ui.orders.compose.blocks.buyout_summary.ZenreRixBuyoutSummaryFragment
import com.zenberel.delivery.client.ui.orders.compose.blocks.cargo_dimensions.ZenreRixCargoDimensionsFragment
import com.zenberel.delivery.client.ui.orders.compose.blocks.client_phone.ZenreRixClientPhoneFragment
import com.zenberel.delivery.client.ui.orders.compose.blocks.completed_address.ZenreRixCompletedAddressFragment
import com.zenberel.delivery.client.ui.orders.compose.blocks.fixed_insurance.ZenreRixFixedInsuranceFragment
import com.zenberel.delivery.client.ui.orders.compose.blocks.form_type.ZenreRixFormTypeFragment
import com.zenberel.delivery.client.ui.orders.compose.blocks.form_type_unavailable.ZenreRixFormTypeUnavailableFragment
import com.zenberel.delivery.client.ui.orders.compose.blocks.insurance.ZenreRixInsuranceFragment
import com.zenberel.delivery.client.ui.orders.compose.blocks.insurance_v2.ZenreRixInsuranceFragmentV2
import com.zenberel.delivery.client.ui.orders.compose.blocks.matter.ZenreRixMatterFragment
import com.zenberel.delivery.client.ui.orders.compose.blocks.payment.ZenreRixPaymentFragment
import com.zenberel.delivery.client.ui.orders.compose.blocks.payment_address.ZenreRixPaymentAddressFragment
import com.zenberel.delivery.client.ui.orders.compose.blocks.promo_code.ZenreRixPromoCodeFragment
import com.zenberel.delivery.client.ui.orders.compose.blocks.rearrange_address.ZenreRixRearrangeAddressFragment
import com.zenberel.delivery.client.ui.orders.compose.blocks.route_optimization.ZenreRixRouteOptimizationFragment
import com.zenberel.delivery.client.ui.orders.compose.blocks.sameday_weight.ZenreRixSameDayWeightFragment
import com.zenberel.delivery.client.ui.orders.compose.blocks.space.ZenreRixSpaceFragment
import com.zenberel.delivery.client.ui.orders.compose.blocks.subtitle.ZenreRixSubtitleFragment
import com.zenberel.delivery.client.ui.orders.compose.blocks.switch_option.ZenreRixSwitchFragment
import com.zenberel.delivery.client.ui.orders.compose.blocks.title.ZenreRixTitleFragment
import com.zenberel.delivery.client.ui.orders.compose.blocks.transport_and_weight.ZenreRixTransportAndWeightFragment
import com.zenberel.delivery.client.ui.orders.compose.blocks.weight.ZenreRixWeightFragment

import ru.mibetec.model.compose_order.remote.OrderParameter

/**
 * Being sealed, every block kind is listed in this class, so a when over a ZenreRixBlock can be
 * exhaustive without an else branch. The class itself has no CREATOR. Parcel.writeParcelable
 * stores the concrete class name before calling writeToParcel, and readParcelable uses that name
 * to find the subtype's own CREATOR, so every subtype must supply one.
 */
sealed class ZenreRixBlock : Parcelable {

    /**
     * Defaults to an empty list, which means the block depends on no order parameter. Subtypes
     * override it with the parameters their fragment reads or edits, for example Payment returns
     * three of them.
     */
    open fun requiredParameters() = emptyList<OrderParameter>()

    /**
     * A new LayoutParams object is built on each call rather than shared, so callers can change
     * the result without affecting other blocks. The default is full width with height wrapped to
     * content; FormTypeUnavailable is the only subtype here that overrides it.
     */
    open fun createLayoutParams(): ViewGroup.LayoutParams {
        return ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
    }

    /**
     * Each subtype narrows this return type to its own fragment class and passes itself to that
     * fragment's factory, so the fragment receives the exact block that produced it.
     */
    abstract fun createFragment(): ZenreRixBlockFragment<*>

    /**
     * A block that carries a single non-null heading string.
     */
    data class Title(val text: String) : ZenreRixBlock() {

        override fun createFragment(): ZenreRixTitleFragment {
            return ZenreRixTitleFragment.newInstance(this)
        }

        override fun describeContents(): Int {
            return 0
        }

        // Writes exactly one string; createFromParcel must read exactly one string in the same
        // position, or the data that follows in the parcel is misread.
        override fun writeToParcel(out: Parcel, flags: Int) {
            out.writeString(text)
        }

        companion object {

            @JvmField
            val CREATOR: Parcelable.Creator<Title> = object : Parcelable.Creator<Title> {

                override fun createFromParcel(parcel: Parcel): Title {
                    // The !! turns a null read into a NullPointerException. The text property is
                    // non-null, so writeToParcel never writes null; a null here means the parcel
                    // bytes do not match this layout.
                    return Title(parcel.readString()!!)
                }

                // Returns an array of the requested length with every slot null; the framework
                // fills the slots afterwards.
                override fun newArray(size: Int): Array<Title?> {
                    return arrayOfNulls(size)
                }
            }
        }
    }

    /**
     * Has the same parcel layout as Title, a single string. It is still a separate type so it maps
     * to its own fragment, and readParcelable tells the two apart by the stored class name.
     */
    data class Subtitle(val text: String) : ZenreRixBlock() {

        override fun createFragment(): ZenreRixSubtitleFragment {
            return ZenreRixSubtitleFragment.newInstance(this)
        }

        override fun describeContents(): Int {
            return 0
        }

        override fun writeToParcel(out: Parcel, flags: Int) {
            out.writeString(text)
        }

        companion object {

            @JvmField
            val CREATOR: Parcelable.Creator<Subtitle> = object : Parcelable.Creator<Subtitle> {

                override fun createFromParcel(parcel: Parcel): Subtitle {
                    // Reads the single string written by writeToParcel; a null value fails here
                    // with a NullPointerException.
                    return Subtitle(parcel.readString()!!)
                }

                override fun newArray(size: Int): Array<Subtitle?> {
                    return arrayOfNulls(size)
                }
            }
        }
    }

    /**
     * Carries no data, so it is a singleton object; every FormType reference in the app is the
     * same instance.
     */
    object FormType : ZenreRixBlock() {

        override fun createFragment(): ZenreRixFormTypeFragment {
            return ZenreRixFormTypeFragment.newInstance(this)
        }

        override fun describeContents(): Int {
            return 0
        }

        /**
         * Writes a placeholder int so the object still puts something into the parcel. The value 1
         * is never checked on read.
         */
        override fun writeToParcel(out: Parcel, flags: Int) {
            out.writeInt(1)
        }

        @JvmField
        val CREATOR: Parcelable.Creator<FormType> = object : Parcelable.Creator<FormType> {

            override fun createFromParcel(parcel: Parcel): FormType {
                // Consumes the placeholder written by writeToParcel so the parcel's read position
                // stays in step with what was written.
                parcel.readInt()
                // Returns the existing singleton instead of making a new instance, so == and
                // identity checks against FormType still hold after unparceling.
                return FormType
            }

            override fun newArray(size: Int): Array<FormType?> {
                return arrayOfNulls(size)
            }
        }
    }

    /**
     * Shows a title and a subtitle; both strings are non-null and are parcelled in declaration
     * order.
     */
    data class FormTypeUnavailable(val title: String, val subtitle: String) : ZenreRixBlock() {

        /**
         * Overrides the default so this block fills its parent both across and down, not just
         * across.
         */
        override fun createLayoutParams(): ViewGroup.LayoutParams {
            return ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        }

        override fun createFragment(): ZenreRixFormTypeUnavailableFragment {
            return ZenreRixFormTypeUnavailableFragment.newInstance(this)
        }

        override fun describeContents(): Int {
            return 0
        }

        /**
         * The order is title first, then subtitle; createFromParcel depends on that order.
         */
        override fun writeToParcel(out: Parcel, flags: Int) {
            out.writeString(title)
            out.writeString(subtitle)
        }

        companion object {

            @JvmField
            val CREATOR: Parcelable.Creator<FormTypeUnavailable> = object : Parcelable.Creator<FormTypeUnavailable> {

                override fun createFromParcel(parcel: Parcel): FormTypeUnavailable {
                    // Kotlin evaluates constructor arguments left to right, so the first
                    // readString yields the title and the second yields the subtitle. Swapping the
                    // writes in writeToParcel would silently swap the two fields.
                    return FormTypeUnavailable(parcel.readString()!!, parcel.readString()!!)
                }

                override fun newArray(size: Int): Array<FormTypeUnavailable?> {
                    return arrayOfNulls(size)
                }
            }
        }
    }

    /**
     * A dataless singleton; it parcels only the placeholder int and has no required parameters.
     */
    object AddAddress : ZenreRixBlock() {

        override fun createFragment(): ZenreRixAddAddressFragment {
            return ZenreRixAddAddressFragment.newInstance(this)
        }

        override fun describeContents(): Int {
            return 0
        }

        override fun writeToParcel(out: Parcel, flags: Int) {
            out.writeInt(1)
        }

        @JvmField
        val CREATOR: Parcelable.Creator<AddAddress> = object : Parcelable.Creator<AddAddress> {

            override fun createFromParcel(parcel: Parcel): AddAddress {
                parcel.readInt()
                return AddAddress
            }

            override fun newArray(size: Int): Array<AddAddress?> {
                return arrayOfNulls(size)
            }
        }
    }

    /**
     * Another dataless singleton with the same placeholder round trip; it has no required
     * parameters.
     */
    object RearrangeAddress : ZenreRixBlock() {

        override fun createFragment(): ZenreRixRearrangeAddressFragment {
            return ZenreRixRearrangeAddressFragment.newInstance(this)
        }

        override fun describeContents(): Int {
            return 0
        }

        override fun writeToParcel(out: Parcel, flags: Int) {
            out.writeInt(1)
        }

        @JvmField
        val CREATOR: Parcelable.Creator<RearrangeAddress> = object : Parcelable.Creator<RearrangeAddress> {

            override fun createFromParcel(parcel: Parcel): RearrangeAddress {
                parcel.readInt()
                return RearrangeAddress
            }

            override fun newArray(size: Int): Array<RearrangeAddress?> {
                return arrayOfNulls(size)
            }
        }
    }

    /**
     * Identifies one address by its index. Because this is a data class, two Address blocks with
     * the same index are equal.
     */
    data class Address(val index: Int) : ZenreRixBlock() {

        override fun createFragment(): ZenreRixAddressFragment {
            return ZenreRixAddressFragment.newInstance(this)
        }

        override fun describeContents(): Int {
            return 0
        }

        override fun writeToParcel(out: Parcel, flags: Int) {
            // The index is written as a plain int with no range check, so negative values
            // round-trip unchanged.
            out.writeInt(index)
        }

        companion object {

            @JvmField
            val CREATOR: Parcelable.Creator<Address> = object : Parcelable.Creator<Address> {

                override fun createFromParcel(parcel: Parcel): Address {
                    return Address(parcel.readInt())
                }

                override fun newArray(size: Int): Array<Address?> {
                    return arrayOfNulls(size)
                }
            }
        }
    }

    /**
     * Holds the address text as a single non-null string.
     */
    data class CompletedAddress(val address: String) : ZenreRixBlock() {

        override fun createFragment(): ZenreRixCompletedAddressFragment {
            return ZenreRixCompletedAddressFragment.newInstance(this)
        }

        override fun describeContents(): Int {
            return 0
        }

        override fun writeToParcel(out: Parcel, flags: Int) {
            out.writeString(address)
        }

        companion object {

            @JvmField
            val CREATOR: Parcelable.Creator<CompletedAddress> = object : Parcelable.Creator<CompletedAddress> {

                override fun createFromParcel(parcel: Parcel): CompletedAddress {
                    // Rebuilds the block from the one string written; a missing string throws a
                    // NullPointerException.
                    return CompletedAddress(parcel.readString()!!)
                }

                override fun newArray(size: Int): Array<CompletedAddress?> {
                    return arrayOfNulls(size)
                }
            }
        }
    }

    /**
     * A weight block whose fragment is built through create rather than newInstance.
     */
    object Weight : ZenreRixBlock() {

        /**
         * Declares TOTAL_WEIGHT as this block's only dependency.
         */
        override fun requiredParameters() = listOf(OrderParameter.TOTAL_WEIGHT)

        override fun createFragment(): ZenreRixWeightFragment {
            return ZenreRixWeightFragment.create(this)
        }

        override fun describeContents(): Int {
            return 0
        }

        override fun writeToParcel(out: Parcel, flags: Int) {
            out.writeInt(1)
        }

        @JvmField
        val CREATOR: Parcelable.Creator<Weight> = object : Parcelable.Creator<Weight> {

            override fun createFromParcel(parcel: Parcel): Weight {
                parcel.readInt()
                return Weight
            }

            override fun newArray(size: Int): Array<Weight?> {
                return arrayOfNulls(size)
            }
        }
    }

    /**
     * Declares the same TOTAL_WEIGHT dependency as Weight and SameDayWeight, so that parameter can
     * appear in the lists of several blocks at once.
     */
    object TransportAndWeight : ZenreRixBlock() {

        override fun requiredParameters() = listOf(OrderParameter.TOTAL_WEIGHT)

        override fun createFragment(): ZenreRixTransportAndWeightFragment {
            return ZenreRixTransportAndWeightFragment.newInstance(this)
        }

        override fun describeContents(): Int {
            return 0
        }

        override fun writeToParcel(out: Parcel, flags: Int) {
            out.writeInt(1)
        }

        @JvmField
        val CREATOR: Parcelable.Creator<TransportAndWeight> = object : Parcelable.Creator<TransportAndWeight> {

            override fun createFromParcel(parcel: Parcel): TransportAndWeight {
                parcel.readInt()
                return TransportAndWeight
            }

            override fun newArray(size: Int): Array<TransportAndWeight?> {
                return arrayOfNulls(size)
            }
        }
    }

    /**
     * The third block that depends on TOTAL_WEIGHT; like Weight, its fragment comes from create.
     */
    object SameDayWeight : ZenreRixBlock() {

        override fun requiredParameters() = listOf(OrderParameter.TOTAL_WEIGHT)

        override fun createFragment(): ZenreRixSameDayWeightFragment {
            return ZenreRixSameDayWeightFragment.create(this)
        }

        override fun describeContents(): Int {
            return 0
        }

        override fun writeToParcel(out: Parcel, flags: Int) {
            out.writeInt(1)
        }

        @JvmField
        val CREATOR: Parcelable.Creator<SameDayWeight> = object : Parcelable.Creator<SameDayWeight> {

            override fun createFromParcel(parcel: Parcel): SameDayWeight {
                parcel.readInt()
                return SameDayWeight
            }

            override fun newArray(size: Int): Array<SameDayWeight?> {
                return arrayOfNulls(size)
            }
        }
    }

    /**
     * Depends only on CARGO_DIMENSIONS and parcels just the placeholder int.
     */
    object CargoDimensions : ZenreRixBlock() {

        override fun requiredParameters() = listOf(OrderParameter.CARGO_DIMENSIONS)

        override fun createFragment(): ZenreRixCargoDimensionsFragment {
            return ZenreRixCargoDimensionsFragment.newInstance(this)
        }

        override fun describeContents(): Int {
            return 0
        }

        override fun writeToParcel(out: Parcel, flags: Int) {
            out.writeInt(1)
        }

        @JvmField
        val CREATOR: Parcelable.Creator<CargoDimensions> = object : Parcelable.Creator<CargoDimensions> {

            override fun createFromParcel(parcel: Parcel): CargoDimensions {
                parcel.readInt()
                return CargoDimensions
            }

            override fun newArray(size: Int): Array<CargoDimensions?> {
                return arrayOfNulls(size)
            }
        }
    }

    /**
     * Depends only on MATTER; its fragment is built through create.
     */
    object Matter : ZenreRixBlock() {

        override fun requiredParameters() = listOf(OrderParameter.MATTER)

        override fun createFragment(): ZenreRixMatterFragment {
            return ZenreRixMatterFragment.create(this)
        }

        override fun describeContents(): Int {
            return 0
        }

        override fun writeToParcel(out: Parcel, flags: Int) {
            out.writeInt(1)
        }

        @JvmField
        val CREATOR: Parcelable.Creator<Matter> = object : Parcelable.Creator<Matter> {

            override fun createFromParcel(parcel: Parcel): Matter {
                parcel.readInt()
                return Matter
            }

            override fun newArray(size: Int): Array<Matter?> {
                return arrayOfNulls(size)
            }
        }
    }

    /**
     * Depends only on CLIENT_PHONE; it is a dataless singleton like the other parameter blocks.
     */
    object ClientPhone : ZenreRixBlock() {

        override fun requiredParameters() = listOf(OrderParameter.CLIENT_PHONE)

        override fun createFragment(): ZenreRixClientPhoneFragment {
            return ZenreRixClientPhoneFragment.newInstance(this)
        }

        override fun describeContents(): Int {
            return 0
        }

        override fun writeToParcel(out: Parcel, flags: Int) {
            out.writeInt(1)
        }

        @JvmField
        val CREATOR: Parcelable.Creator<ClientPhone> = object : Parcelable.Creator<ClientPhone> {

            override fun createFromParcel(parcel: Parcel): ClientPhone {
                parcel.readInt()
                return ClientPhone
            }

            override fun newArray(size: Int): Array<ClientPhone?> {
                return arrayOfNulls(size)
            }
        }
    }

    /**
     * The only block here that declares more than one parameter.
     */
    object Payment : ZenreRixBlock() {

        /**
         * Lists the primary method, the alternative method and the bank card id; the list order is
         * kept as written.
         */
        override fun requiredParameters() = listOf(
            OrderParameter.PAYMENT_METHOD,
            OrderParameter.PAYMENT_METHOD_ALTERNATIVE,
            OrderParameter.BANK_CARD_ID
        )

        override fun createFragment(): ZenreRixPaymentFragment {
            return ZenreRixPaymentFragment.create(this)
        }

        override fun describeContents(): Int {
            return 0
        }

        override fun writeToParcel(out: Parcel, flags: Int) {
            out.writeInt(1)
        }

        @JvmField
        val CREATOR: Parcelable.Creator<Payment> = object : Parcelable.Creator<Payment> {

            override fun createFromParcel(parcel: Parcel): Payment {
                parcel.readInt()
                return Payment
            }

            override fun newArray(size: Int): Array<Payment?> {
                return arrayOfNulls(size)
            }
        }
    }

    /**
     * Flags whether this is the last item in its visual group. Depends on INSURANCE.
     */
    data class Insurance(val isLastItemInBlock: Boolean) : ZenreRixBlock() {

        override fun requiredParameters() = listOf(OrderParameter.INSURANCE)

        override fun createFragment(): ZenreRixInsuranceFragment {
            return ZenreRixInsuranceFragment.newInstance(this)
        }

        override fun describeContents(): Int {
            return 0
        }

        override fun writeToParcel(out: Parcel, flags: Int) {
            // A Boolean is stored as an int, 1 for true and 0 for false.
            out.writeInt(if (isLastItemInBlock) 1 else 0)
        }

        companion object {

            @JvmField
            val CREATOR: Parcelable.Creator<Insurance> = object : Parcelable.Creator<Insurance> {

                override fun createFromParcel(parcel: Parcel): Insurance {
                    // Any nonzero int reads as true, so 1 gives true and 0 gives false.
                    return Insurance(parcel.readInt() != 0)
                }

                override fun newArray(size: Int): Array<Insurance?> {
                    return arrayOfNulls(size)
                }
            }
        }
    }

    /**
     * Same single-Boolean parcel layout and same INSURANCE dependency as Insurance, but rendered
     * by a different fragment class. The stored class name keeps the two types apart when
     * unparcelled.
     */
    data class InsuranceV2(val isLastItemInBlock: Boolean) : ZenreRixBlock() {

        override fun requiredParameters() = listOf(OrderParameter.INSURANCE)

        override fun createFragment(): ZenreRixInsuranceFragmentV2 {
            return ZenreRixInsuranceFragmentV2.newInstance(this)
        }

        override fun describeContents(): Int {
            return 0
        }

        override fun writeToParcel(out: Parcel, flags: Int) {
            out.writeInt(if (isLastItemInBlock) 1 else 0)
        }

        companion object {

            @JvmField
            val CREATOR: Parcelable.Creator<InsuranceV2> = object : Parcelable.Creator<InsuranceV2> {

                override fun createFromParcel(parcel: Parcel): InsuranceV2 {
                    return InsuranceV2(parcel.readInt() != 0)
                }

                override fun newArray(size: Int): Array<InsuranceV2?> {
                    return arrayOfNulls(size)
                }
            }
        }
    }

    /**
     * A spacer described by a height in dp, a color int and a non-null tag. There is an optional
     * start margin with its own color; both default to 0.
     */
    data class Space(
        val heightDp: Int,
        val color: Int,
        val tag: String,
        val marginStartWidthDp: Int = 0,
        val marginColor: Int = 0
    ) : ZenreRixBlock() {

        override fun createFragment(): ZenreRixSpaceFragment {
            return ZenreRixSpaceFragment.newInstance(this)
        }

        override fun describeContents(): Int {
            return 0
        }

        /**
         * Writes five values in the order height, color, tag, margin width, margin color. The
         * margin values are always written, even when they hold their defaults.
         */
        override fun writeToParcel(out: Parcel, flags: Int) {
            out.writeInt(heightDp)
            out.writeInt(color)
            out.writeString(tag)
            out.writeInt(marginStartWidthDp)
            out.writeInt(marginColor)
        }

        companion object {

            @JvmField
            val CREATOR: Parcelable.Creator<Space> = object : Parcelable.Creator<Space> {

                // Reads the same five values in the same order. The constructor defaults are not
                // used here because every argument is passed explicitly; a tag written as null
                // would throw at the !!.
                override fun createFromParcel(parcel: Parcel): Space {
                    return Space(
                        parcel.readInt(),
                        parcel.readInt(),
                        parcel.readString()!!,
                        parcel.readInt(),
                        parcel.readInt()
                    )
                }

                override fun newArray(size: Int): Array<Space?> {
                    return arrayOfNulls(size)
                }
            }
        }
    }

    /**
     * Depends only on BACKPAYMENT_DETAILS and parcels just the placeholder int.
     */
    object BuyoutSummary : ZenreRixBlock() {

        override fun requiredParameters() = listOf(OrderParameter.BACKPAYMENT_DETAILS)

        override fun createFragment(): ZenreRixBuyoutSummaryFragment {
            return ZenreRixBuyoutSummaryFragment.newInstance(this)
        }

        override fun describeContents(): Int {
            return 0
        }

        override fun writeToParcel(out: Parcel, flags: Int) {
            out.writeInt(1)
        }

        @JvmField
        val CREATOR: Parcelable.Creator<BuyoutSummary> = object : Parcelable.Creator<BuyoutSummary> {

            override fun createFromParcel(parcel: Parcel): BuyoutSummary {
                parcel.readInt()
                return BuyoutSummary
            }

            override fun newArray(size: Int): Array<BuyoutSummary?> {
                return arrayOfNulls(size)
            }
        }
    }

    /**
     * A dataless block that keeps the default empty parameter list.
     */
    object PaymentAddress : ZenreRixBlock() {

        override fun createFragment(): ZenreRixPaymentAddressFragment {
            return ZenreRixPaymentAddressFragment.newInstance(this)
        }

        override fun describeContents(): Int {
            return 0
        }

        override fun writeToParcel(out: Parcel, flags: Int) {
            out.writeInt(1)
        }

        @JvmField
        val CREATOR: Parcelable.Creator<PaymentAddress> = object : Parcelable.Creator<PaymentAddress> {

            override fun createFromParcel(parcel: Parcel): PaymentAddress {
                parcel.readInt()
                return PaymentAddress
            }

            override fun newArray(size: Int): Array<PaymentAddress?> {
                return arrayOfNulls(size)
            }
        }
    }

    /**
     * Depends only on PROMO_CODE.
     */
    object PromoCode : ZenreRixBlock() {

        override fun requiredParameters() = listOf(OrderParameter.PROMO_CODE)

        override fun createFragment(): ZenreRixPromoCodeFragment {
            return ZenreRixPromoCodeFragment.newInstance(this)
        }

        override fun describeContents(): Int {
            return 0
        }

        override fun writeToParcel(out: Parcel, flags: Int) {
            out.writeInt(1)
        }

        @JvmField
        val CREATOR: Parcelable.Creator<PromoCode> = object : Parcelable.Creator<PromoCode> {

            override fun createFromParcel(parcel: Parcel): PromoCode {
                parcel.readInt()
                return PromoCode
            }

            override fun newArray(size: Int): Array<PromoCode?> {
                return arrayOfNulls(size)
            }
        }
    }

    /**
     * A toggle row whose meaning comes from type. isLastItemInBlock defaults to false.
     */
    data class Switch(val type: Type, val isLastItemInBlock: Boolean = false) : ZenreRixBlock() {

        override fun createFragment(): ZenreRixSwitchFragment {
            return ZenreRixSwitchFragment.create(this)
        }

        override fun describeContents(): Int {
            return 0
        }

        override fun writeToParcel(out: Parcel, flags: Int) {
            // The enum is stored by its name string, not by its ordinal, so adding or reordering
            // constants keeps old parcels readable. Renaming a constant does not.
            out.writeString(type.name)
            out.writeInt(if (isLastItemInBlock) 1 else 0)
        }

        /**
         * The options a Switch block can stand for; each constant's name is what gets written to
         * the parcel.
         */
        enum class Type {
            SMS_NOTIFICATION,
            RECIPIENTS_SMS_NOTIFICATIONS,
            DOOR_TO_DOOR,
            MOTOBOX,
            LOADING,
            THERMOBOX
        }

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<Switch> = object : Parcelable.Creator<Switch> {

                override fun createFromParcel(parcel: Parcel): Switch {
                    // Type.valueOf throws IllegalArgumentException if the stored name matches no
                    // constant, and the !! throws if the name was null. The Boolean uses the same
                    // nonzero-means-true rule as the other blocks.
                    return Switch(Type.valueOf(parcel.readString()!!), parcel.readInt() != 0)
                }

                override fun newArray(size: Int): Array<Switch?> {
                    return arrayOfNulls(size)
                }
            }
        }
    }

    /**
     * Parcels only the last-item flag and declares no required parameters, unlike the insurance
     * blocks that share this layout.
     */
    data class RouteOptimization(val isLastItemInBlock: Boolean) : ZenreRixBlock() {

        override fun createFragment(): ZenreRixRouteOptimizationFragment {
            // This fragment's factory is named createFragment, unlike the create and newInstance
            // factories used by the other blocks.
            return ZenreRixRouteOptimizationFragment.createFragment(this)
        }

        override fun describeContents(): Int {
            return 0
        }

        override fun writeToParcel(out: Parcel, flags: Int) {
            out.writeInt(if (isLastItemInBlock) 1 else 0)
        }

        companion object {

            @JvmField
            val CREATOR: Parcelable.Creator<RouteOptimization> = object : Parcelable.Creator<RouteOptimization> {
                override fun createFromParcel(parcel: Parcel): RouteOptimization {
                    return RouteOptimization(parcel.readInt() != 0)
                }

                override fun newArray(size: Int): Array<RouteOptimization?> {
                    return arrayOfNulls(size)
                }
            }
        }
    }

    /**
     * A dataless singleton that keeps the empty parameter list, whereas Insurance and InsuranceV2
     * both declare INSURANCE.
     */
    object FixedInsurance : ZenreRixBlock() {

        override fun createFragment(): ZenreRixFixedInsuranceFragment {
            return ZenreRixFixedInsuranceFragment.newInstance(this)
        }

        override fun describeContents(): Int {
            return 0
        }

        override fun writeToParcel(out: Parcel, flags: Int) {
            out.writeInt(1)
        }

        @JvmField
        val CREATOR: Parcelable.Creator<FixedInsurance> = object : Parcelable.Creator<FixedInsurance> {

            override fun createFromParcel(parcel: Parcel): FixedInsurance {
                parcel.readInt()
                return FixedInsurance
            }

            override fun newArray(size: Int): Array<FixedInsurance?> {
                return arrayOfNulls(size)
            }
        }
    }
}
