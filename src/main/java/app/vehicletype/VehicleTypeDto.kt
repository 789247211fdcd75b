/*
 * Vehicle type record mapped by Gson from network JSON, using the snake_case keys given in the
 * annotations. Every field is nullable, so a key missing from the response leaves that property
 * null instead of failing.
 */
package app.vehicletype

import com.google.gson.annotations.SerializedName

/**
 * vehicleTypes holds further VehicleTypeDto entries of the same shape, so a type can carry child
 * types nested as deep as the server sends them.
 */
data class VehicleTypeDto(
    @SerializedName("vehicle_type_id")
    val vehicleTypeId: Long?,

    @SerializedName("name")
    val name: String?,

    @SerializedName("client_mobile_app_local_name")
    val clientMobileAppLocalName: String?,

    @SerializedName("description")
    val description: String?,

    @SerializedName("tags")
    val tags: List<String>?,

    @SerializedName("max_weight_kg")
    val maxWeightKg: Long?,

    @SerializedName("sort_order")
    val sortOrder: Long?,

    @SerializedName("is_create_order_allowed")
    val isCreateOrderAllowed: Boolean?,

    @SerializedName("is_default")
    val isDefault: Boolean?,

    @SerializedName("is_require_loading_enabled")
    val isRequireLoadingEnabled: Boolean?,

    @SerializedName("is_motobox_required_enabled")
    val isMotoboxRequiredEnabled: Boolean?,

    @SerializedName("is_cargo_dimension_enabled")
    val isCargoDimensionEnabled: Boolean?,

    @SerializedName("vehicle_types")
    val vehicleTypes: List<VehicleTypeDto>?,

    @SerializedName("is_allowed_in_hyperlocal_form")
    val isAllowedInHyperlocalForm: Boolean?,

    @SerializedName("is_default_in_hyperlocal_form")
    val isDefaultInHyperlocalForm: Boolean?,
)
