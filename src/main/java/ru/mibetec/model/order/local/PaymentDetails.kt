/*
 * Turns a payment line DTO into a local model whose slug and type are enums parsed from their
 * string ids, and whose amount is wrapped in Money only when the DTO carries one. Both enums
 * resolve ids the same way: a case-insensitive match against each constant's id, falling back to
 * UNKNOWN, so unrecognised server values never fail parsing.
 */
package ru.mibetec.model.order.local

import app.order.PaymentDetailsDto
import ru.mibetec.base.model.money.Money

data class PaymentDetails(
    val slug: Slug,
    val title: String,
    val money: Money?,
    val type: Type?,
) {

    /**
     * The slug is never null because Slug.fromId always returns a constant, while money and type
     * stay null whenever the DTO's amount or type is null.
     */
    constructor(dto: PaymentDetailsDto) : this(
        slug = Slug.fromId(dto.slug),
        title = dto.title,
        money = dto.amount?.let { Money(it) },
        type = dto.type?.let { Type.fromId(id = it) }
    )

    enum class Type(val id: String) {
        FEE("fee"),
        DISCOUNT("discount"),
        UNKNOWN("unknown");

        companion object {
            /**
             * Matching ignores case, so "Discount" gives DISCOUNT, while "tip" gives UNKNOWN.
             */
            fun fromId(id: String): Type {
                return Type.values().firstOrNull { it.id.equals(id, ignoreCase = true) } ?: UNKNOWN
            }
        }
    }

    enum class Slug(val id: String) {
        DELIVERY_FEE("delivery_fee"),
        DISPATCHER_MANUAL_FEE("dispatcher_manual_fee"),
        CHARGEFREE_DISCOUNT("chargefree_discount"),
        EARLY_DISCOUNT("early_discount"),
        LARGE_ORDER_DISCOUNT("large_order_discount"),
        PROMO_CODE_DISCOUNT_AMOUNT("promo_code_discount_amount"),
        ANNUAL_DISCOUNT("annual_discount"),
        PROMO_DISCOUNT("promo_discount"),
        ARRIVAL_TIME_SPAN_DISCOUNT_AMOUNT("arrival_time_span_discount_amount"),
        WEIGHT_FEE("weight_fee"),
        CARGO_FEE("cargo_fee"),
        INSURANCE_FEE("insurance_fee"),
        OPERATOR_FEE("operator_fee"),
        COD_FEE_AMOUNT("cod_fee_amount"),
        TAKING_TRANSFER_FEE("taking_transfer_fee"),
        OUTSIDE_FEE("outside_fee"),
        MOTOBOX_FEE_AMOUNT("motobox_fee_amount"),
        OVERNIGHT_FEE_AMOUNT("overnight_fee_amount"),
        LATE_CANCELLATION_FEE_AMOUNT("late_cancellation_fee_amount"),
        DOOR_TO_DOOR_FEE_AMOUNT("door_to_door_fee_amount"),
        UNKNOWN("unknown");

        companion object {
            /**
             * For example, "DELIVERY_FEE" resolves to DELIVERY_FEE, and any id missing from the
             * list resolves to UNKNOWN.
             */
            fun fromId(id: String): Slug {
                return values().firstOrNull { it.id.equals(id, ignoreCase = true) } ?: UNKNOWN
            }
        }
    }
}
