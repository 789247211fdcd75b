/*
 * Maps order form labels to enum constants, both for Gson through the serialized names and for
 * free text through a lookup that ignores case and can fall back to STANDARD.
 */
package ru.mibetec.base.model.order

import com.google.gson.annotations.SerializedName

/** Тип формы заказа */
enum class OrderFormType(val label: String) {

    @SerializedName("asap") ASAP("asap"),

    @SerializedName("standard") STANDARD("standard"),

    @SerializedName("hyperlocal") HYPERLOCAL("hyperlocal"),

    @SerializedName("sameday") SAME_DAY("sameday");

    val isSameday get() = this == SAME_DAY

    companion object {
        fun fromLabel(label: String?): OrderFormType? {
            // Case is ignored, so "SameDay" gives SAME_DAY; a null or unknown label gives null.
            return values().firstOrNull { it.label.equals(label, true) }
        }

        fun fromLabelOrDefault(label: String?): OrderFormType {
            return fromLabel(label) ?: STANDARD
        }
    }
}
