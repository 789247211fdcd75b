/*
 * Gson models of the tariff details list: each form type has a header with icon, badges, title and
 * amounts, plus entry rows with optional icons.
 */
package network

import com.google.gson.annotations.SerializedName
import ru.mibetec.base.model.network.ApiResponse

/**
 * Body of GET available-form-types and of the bundled tariff_details raw file: the tariff details
 * of every order form type.
 */
class TariffDetailsResponse : ApiResponse() {
    /**
     * Gson builds this class through its no-argument constructor, so an absent form_types leaves
     * the empty list.
     */
    @SerializedName("form_types")
    val syveVia: List<TariffDetailsDto> = emptyList()
}

/**
 * formType may be null; availability is kept as the server's raw string.
 */
data class TariffDetailsDto(
    @SerializedName("form_type") val formType: String?,
    @SerializedName("header") val header: TariffDetailsHeaderDto,
    @SerializedName("entries") val entries: List<TariffDetailsEntryDto>,
    @SerializedName("availability") val availability: String,
)

data class TariffDetailsHeaderDto(
    @SerializedName("icon") val icon: TariffDetailsIconDto,
    @SerializedName("primary_badge_text") val primaryBadgeText: String?,
    @SerializedName("secondary_badge_text") val secondaryBadgeText: String?,
    @SerializedName("title") val title: String,
    @SerializedName("subtitle") val subtitle: String?,
    @SerializedName("primary_amount_text") val primaryAmountText: String?,
    @SerializedName("secondary_amount_text") val secondaryAmountText: String?,
)

/**
 * icons may be null while title is required.
 */
data class TariffDetailsEntryDto(
    @SerializedName("icons") val icons: List<TariffDetailsIconDto>?,
    @SerializedName("title") val title: String,
)

data class TariffDetailsIconDto(
    @SerializedName("type") val type: String,
    @SerializedName("badge_indicated") val badgeIndicated: Boolean,
)
