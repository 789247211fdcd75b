/*
 * Builds the icon and text of a list row that describes an order's delivery time. The secondary
 * constructor gets the text from the private buildText extension. That extension reads only the
 * first address and picks one of three strings, each with a time-sensitive variant chosen by
 * isThermoboxRequired.
 */
package tariff

import androidx.annotation.DrawableRes
import app.resources.DrawableIds
import app.resources.ResourceIds
import app.resources.StringResIds
import time.Clock
import recycler.ListItem
import com.zenberel.utils.NumeralUtils
import localization.StringProvider
import org.joda.time.Period
import org.joda.time.PeriodType
import ru.mibetec.base.formatter.date.DateFormatter2
import ru.mibetec.base.utils.StringTransformer
import ru.mibetec.model.order.local.Order

data class AsapTariffDescriptionViewItem(
    val text: CharSequence,
    @DrawableRes val icon: Int
) : ListItem() {
    constructor(
        order: Order,
        strings: StringProvider,
        dateFormatter: DateFormatter2,
        etaStringTransformer: StringTransformer,
        clock: Clock
    ) : this(
        order.buildText(
            strings,
            dateFormatter,
            etaStringTransformer,
            clock,
        ),
        DrawableIds.asapTariffIcon
    )

    override val viewType: Int
        get() = ResourceIds.itemAsapTariffDescription
}

private fun Order.buildText(
    strings: StringProvider,
    dateFormatter: DateFormatter2,
    etaStringTransformer: StringTransformer,
    clock: Clock
): CharSequence {
    // The order must have at least one address, or this indexing throws.
    val firstAddress = addresses[0]
    val dateFrom = firstAddress.deliveryFrom
    val dateTill = firstAddress.deliveryTo
    val dateEta = firstAddress.estimatedArrivalTime
    val timeSensitive = isThermoboxRequired
    // An estimated arrival time wins over a delivery window, and when neither is present a fixed
    // string is used.
    return when {
        dateEta != null -> {
            // Whole minutes from now until the estimate: now 12:00 and ETA 12:25 gives 25, and an
            // ETA already past gives a negative count.
            val diff = Period(clock.now(), dateEta, PeriodType.minutes()).minutes
            // The minute count becomes a genitive phrase, goes through the transformer and fills
            // the named "time" argument of an HTML string.
            strings.formatHtmlNamed(
                resourceId = if (timeSensitive) {
                    StringResIds.asapEtaTimeSensitive
                } else {
                    StringResIds.asapEta
                },
                namedArguments = mapOf("time" to etaStringTransformer.format(NumeralUtils.numeralToPhraseGenitive(diff)))
            )
        }

        // Both window ends are required, so a window with only one end falls through to the
        // default text.
        dateFrom != null && dateTill != null -> {
            val deliveryTimeFromText = dateFormatter.formatTime(dateFrom)
            val deliveryTimeTillText = dateFormatter.formatTime(dateTill)
            // The two formatted times first fill a plain period string, which is then transformed
            // and inserted into the HTML text as "period".
            val period = strings.formatNamed(
                resourceId = StringResIds.asapTimePeriod,
                namedArguments = mapOf(
                    "time_from" to deliveryTimeFromText,
                    "time_till" to deliveryTimeTillText,
                )
            )
            strings.formatHtmlNamed(
                resourceId = if (timeSensitive) {
                    StringResIds.asapPeriodTimeSensitive
                } else {
                    StringResIds.asapPeriod
                },
                namedArguments = mapOf("period" to etaStringTransformer.format(period))
            )
        }

        else -> strings.getString(
            if (timeSensitive) {
                StringResIds.asapDefaultTimeSensitive
            } else {
                StringResIds.asapDefault
            }
        )
    }
}
