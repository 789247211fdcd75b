package app.promo

import com.zenberel.delivery.client.model.promo.PromoPopupType

/**
 * A promo popup to show: its kind, the page it leads to, and whether this is the last time it is
 * offered.
 */
data class PromoPopup(
    val type: PromoPopupType,
    val isFinalDisplay: Boolean,
    val url: String
)
