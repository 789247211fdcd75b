/*
 * A list row of icon and text for the first point's arrival; ImageTextViewHolder draws it.
 */
package hyperlocal

import androidx.annotation.DrawableRes
import app.resources.DrawableIds
import app.resources.ResourceIds
import app.resources.StringResIds
import localization.StringProvider
import org.joda.time.format.DateTimeFormat
import recycler.ListItem
import ru.mibetec.base.utils.StringTransformer
import ru.mibetec.model.order.local.Order

/** Hyperlocal counterpart of tariff.AsapTariffDescriptionViewItem: the first point's arrival estimate. */
data class HyperlocalGeneralInfoViewItem(
    val text: CharSequence,
    @DrawableRes val icon: Int
) : ListItem() {
    /**
     * The first address's ETA, printed as the locale's short time and passed through
     * etaStringTransformer, fills the time argument; with no address or no ETA, e.g. an empty
     * address list, the default string is used.
     */
    constructor(strings: StringProvider, order: Order, etaStringTransformer: StringTransformer) : this(
        order.addresses.firstOrNull()?.estimatedArrivalTime?.let { eta ->
            strings.formatHtmlNamed(
                StringResIds.hyperlocalEta,
                mapOf("time" to etaStringTransformer.format(DateTimeFormat.shortTime().print(eta)))
            )
        } ?: strings.getString(StringResIds.hyperlocalDefault),
        DrawableIds.asapTariffIcon
    )

    override val viewType: Int
        get() = ResourceIds.ImageTextViewHolder
}
