/*
 * Holds one vehicle type as shown to clients: its id, parent link, display texts, limits, ordering
 * and feature flags. It is built either field by field or from a server VehicleTypeDto. The typed
 * tags are worked out once from rawTags. The pricingOptions list starts as null and is set after
 * construction. The shared empty instance serves as a placeholder value.
 */
package ru.mibetec.model.vehicle_type.local

import app.vehicletype.VehicleTypeDto

data class VehicleType(
    val vehicleTypeId: Long,
    val parentId: Long?,
    val isSubtype: Boolean,
    val name: String,
    val clientMobileAppLocalName: String?,
    val description: String?,
    val rawTags: List<String>,
    val maxWeightKg: Long,
    val sortOrder: Long,
    val isCreateOrderAllowed: Boolean,
    val isDefault: Boolean,
    val isRequireLoadingEnabled: Boolean,
    val isMotoboxRequiredEnabled: Boolean,
    val isCargoDimensionEnabled: Boolean,
    val isAllowedInHyperlocalForm: Boolean,
    val isDefaultInHyperlocalForm: Boolean,
) {

    // Unknown raw tags are skipped
    val tags: List<VehicleTag> = rawTags.mapNotNull { VehicleTag.fromString(it).takeIf { tag -> tag != VehicleTag.UNKNOWN } }

    /**
     * Declared in the class body, so it is left out of the generated equals, hashCode, copy and
     * toString. Two types that differ only in pricing options still compare equal, and a copy
     * starts with null.
     */
    var pricingOptions: List<VehicleType>? = null

    /**
     * isSubtype is true exactly when a parentId is passed. A missing vehicleTypeId, name or tags
     * list makes the !! throw a NullPointerException. Other missing numbers become 0 and missing
     * flags become false, so a DTO with only id, name and tags gives maxWeightKg 0 and every flag
     * false.
     */
    constructor(
        dto: VehicleTypeDto,
        parentId: Long? = null,
    ) : this(
        dto.vehicleTypeId!!,
        parentId,
        parentId != null,
        name = dto.name!!,
        clientMobileAppLocalName = dto.clientMobileAppLocalName,
        description = dto.description,
        rawTags = dto.tags!!,
        dto.maxWeightKg ?: 0,
        dto.sortOrder ?: 0,
        dto.isCreateOrderAllowed ?: false,
        dto.isDefault ?: false,
        dto.isRequireLoadingEnabled ?: false,
        dto.isMotoboxRequiredEnabled ?: false,
        dto.isCargoDimensionEnabled ?: false,
        dto.isAllowedInHyperlocalForm ?: false,
        dto.isDefaultInHyperlocalForm ?: false,
    )

    companion object {
        // Uses -1 for both ids and empty texts, yet isSubtype stays false even though parentId is
        // not null.
        val empty = VehicleType(
            vehicleTypeId = -1,
            parentId = -1,
            isSubtype = false,
            name = "",
            clientMobileAppLocalName = "",
            description = "",
            rawTags = emptyList(),
            maxWeightKg = 0,
            sortOrder = 0,
            isCreateOrderAllowed = false,
            isDefault = false,
            isRequireLoadingEnabled = false,
            isMotoboxRequiredEnabled = false,
            isCargoDimensionEnabled = false,
            isAllowedInHyperlocalForm = false,
            isDefaultInHyperlocalForm = false,
        )
    }
}
