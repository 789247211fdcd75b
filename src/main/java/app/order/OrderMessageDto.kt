/*
 * Holds one message tied to an order, with Gson mapping keys such as is_read and order_id onto
 * Kotlin properties.
 */
package app.order

import com.google.gson.annotations.SerializedName

data class OrderMessageDto(
	@SerializedName("id") val id: Long,
	@SerializedName("message") val message: String,
	@SerializedName("date") val date: String,
	@SerializedName("is_read") val isRead: Boolean,
	@SerializedName("order_id") val orderId: Long,
	@SerializedName("sender") val sender: String,
	@SerializedName("receiver") val receiver: String,
	@SerializedName("order_name") val orderName: String
)
