package app.promo

import com.zenberel.delivery.client.model.promo.PromoPopupType

/**
 * isFinalDisplay is true when this showing uses the last allowed display.
 */
data class PromoPopup(
    val type: PromoPopupType,
    val isFinalDisplay: Boolean,
    val url: String?
)
