package app.vehicletype

import sa.c_2

/**
 * Every field is nullable, so callers must handle a missing value for each one. vehicleTypes holds
 * the same type, so the list can nest to any depth.
 */
data class VehicleTypeDto(
    @c_2("vehicle_type_id")
    val vehicleTypeId: Long?,

    @c_2("name")
    val name: String?,

    @c_2("client_mobile_app_local_name")
    val clientMobileAppLocalName: String?,

    @c_2("description")
    val description: String?,

    @c_2("tags")
    val tags: List<String>?,

    @c_2("max_weight_kg")
    val maxWeightKg: Long?,

    @c_2("sort_order")
    val sortOrder: Long?,

    @c_2("is_create_order_allowed")
    val isCreateOrderAllowed: Boolean?,

    @c_2("is_default")
    val isDefault: Boolean?,

    @c_2("is_require_loading_enabled")
    val isRequireLoadingEnabled: Boolean?,

    @c_2("is_motobox_required_enabled")
    val isMotoboxRequiredEnabled: Boolean?,

    @c_2("is_cargo_dimension_enabled")
    val isCargoDimensionEnabled: Boolean?,

    @c_2("vehicle_types")
    val vehicleTypes: List<VehicleTypeDto>?,

    @c_2("is_allowed_in_hyperlocal_form")
    val isAllowedInHyperlocalForm: Boolean?,

    @c_2("is_default_in_hyperlocal_form")
    val isDefaultInHyperlocalForm: Boolean?,
)
