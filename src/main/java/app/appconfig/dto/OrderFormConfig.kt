package app.appconfig.dto

import com.google.gson.annotations.SerializedName

/**
 * One payment method of the config and the order form types it may be used with.
 */
data class OrderFormConfig(
    @SerializedName("payment_method")
    val paymentMethod: String?,

    @SerializedName("order_form_types")
    val orderFormTypes: List<String>
)
