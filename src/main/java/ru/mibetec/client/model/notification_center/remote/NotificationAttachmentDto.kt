/*
 * Gson shape of a notification attachment; every field is nullable, and amounts, dates and form
 * type stay raw strings at this level.
 */
package ru.mibetec.client.model.notification_center.remote

import com.google.gson.annotations.SerializedName

/** Something attached to a notification; for a promo code, the code and its terms. */
data class NotificationAttachmentDto(
    @SerializedName("type") val type: Type?,
    @SerializedName("code") val code: String?,
    @SerializedName("discount") val discount: String?,
    @SerializedName("amount") val amount: String?,
    @SerializedName("start_date") val startDate: String?,
    @SerializedName("end_date") val endDate: String?,
    @SerializedName("order_form_type") val orderFormType: String?,
) {
    enum class Type {
        /**
         * Gson reads the JSON value "promocode" into PROMOCODE; any other type value reads as
         * null.
         */
        @SerializedName("promocode")
        PROMOCODE,
    }
}
