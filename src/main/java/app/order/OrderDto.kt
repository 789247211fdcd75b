/*
 * Maps the server's order JSON onto Kotlin properties through Gson, using the key in each
 * SerializedName rather than the property name, so fields such as points,
 * courier_assignment_prediction and is_price_surge_enabled arrive under different names.
 * PaymentDetailsDto, AddressDto, SelfEmployedReceipt, CourierAssigmentDto and the nested
 * UiComponentsDto are parsed as parts of one order. Money amounts, weight and timestamps stay raw
 * strings here, so any number or date parsing is left to the code that reads them.
 */
package app.order

import com.google.gson.annotations.SerializedName

/**
 * Gson fills these fields reflectively rather than through this constructor, so a missing or null
 * key can leave even a non-null property such as status or payment_details holding null at
 * runtime. For the same reason, the null defaults on the last five properties only take effect
 * when an OrderDto is built in Kotlin code. The flags is_editable, is_rateable and is_cancelable
 * come straight from the server and are not derived from status here.
 */
data class OrderDto(
	@SerializedName("order_id") val id: Long?,
	@SerializedName("order_name") val name: String?,

	@SerializedName("form_type") val formType: String?,
	@SerializedName("status") val status: String,
	@SerializedName("status_category") val statusCategory: String,
	@SerializedName("created") val createdAt: String,
	@SerializedName("finished") val finishedAt: String?,
	@SerializedName("suspended_until_time") val suspendedUntil: String?,

	@SerializedName("rating") val rating: Int?,
	@SerializedName("rating_comment") val ratingComment: String?,

	@SerializedName("unread_messages_count") val unreadMessagesCount: Int,

	@SerializedName("region_id") val regionId: Long,
	@SerializedName("insurance") val insurance: String?,
	@SerializedName("insurance_template_code") val insuranceTemplateCode: String?,
	@SerializedName("total_weight") val totalWeight: String,
	@SerializedName("total_weight_label") val totalWeightLabel: String?,
	@SerializedName("cargo_dimensions") val cargoDimensions: String?,
	@SerializedName("matter") val matter: String?,
	@SerializedName("vehicle_type_id") val vehicleTypeId: Long,
	@SerializedName("backpayment_details") val backpaymentDetails: String?,
	@SerializedName("applied_promo_code") val appliedPromocode: String?,
	@SerializedName("client_payment_type") val clientPaymentMethod: String?,
	@SerializedName("payment_method") val paymentMethod: String,
	@SerializedName("payment_details") val paymentDetails: List<PaymentDetailsDto>,
	@SerializedName("max_buyout_amount") val maxBuyoutAmount: String?,
	@SerializedName("buyout_amount") val buyout: String?,
	@SerializedName("taking_amount") val taking: String?,
	@SerializedName("backpayment_amount") val backpaymentAmount: String?,
	@SerializedName("payment") val payment: String?,
	@SerializedName("undiscounted_payment_amount") val undiscountedPaymentAmount: String?,
	@SerializedName("backpayment_photo_url") val backpaymentPhotoUrl: String?,
	@SerializedName("bank_card_id") val bankCardId: Int?,
	@SerializedName("available_buyout_amount") val availableBuyoutAmount: String?,
	@SerializedName("order_source_application_type") val orderSourceApplicationType: String?,
	@SerializedName("itinerary_document_url") val itineraryDocumentUrl: String?,
	@SerializedName("waybill_document_url") val waybillDocumentUrl: String?,
	@SerializedName("self_employed_receipts") val selfEmployedReceiptList: List<SelfEmployedReceipt>,
	@SerializedName("courier_assignment_prediction") val courierAssigment: CourierAssigmentDto?,

	@SerializedName("courier_id") val courierId: Long?,
	@SerializedName("is_thermobox_required") val isThermoboxRequired: Boolean,
	@SerializedName("is_motobox_required") val isMotoboxRequired: Boolean, // требуется доставка мотобоксом
	@SerializedName("is_editable") val isEditable: Boolean,
	@SerializedName("is_rateable") val isRateable: Boolean,
	@SerializedName("is_cancelable") val isCancelable: Boolean,
	@SerializedName("sms_notification") val isSmsNotificationEnabled: Boolean,
	@SerializedName("recipients_sms_notification") val isRecipientSmsNotificationEnabled: Boolean,
	@SerializedName("is_price_surge_enabled") val isSurgePricingEnabled: Boolean,
	@SerializedName("client_surge_correction_part") val clientSurgeCorrectionPart: Float,
	@SerializedName("is_final_price") val isFinalPrice: Boolean, // окончательная цена
	@SerializedName("require_loading") val isLoadingRequired: Boolean, // требуется погрузка
	@SerializedName("is_return_in_progress") val isReturnInProgress: Boolean,

	@SerializedName("points") val addresses: List<AddressDto>,
	@SerializedName("ui_components") val uiComponents: UiComponentsDto?,
	@SerializedName("note") val note: String? = null,
	@SerializedName("description") val description: String? = null,
	@SerializedName("photos") val photos: List<String>? = null,
	@SerializedName("link") val link: String? = null,
	@SerializedName("is_help_available") val isHelpAvailable: Boolean? = null,
) {
	// Wraps the eta object found under ui_components. Both this wrapper and its field are
	// nullable, so readers reach the template as uiComponents?.etaPlaceholderTemplateDto.
	data class UiComponentsDto(
		@SerializedName("eta") val etaPlaceholderTemplateDto: EtaPlaceholderApiTemplateDto?
	)
}
