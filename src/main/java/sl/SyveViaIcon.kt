/*
 * Maps each SyveViaIcon.Type to a drawable resource id by way of an exhaustive when. CLOCK and
 * CALENDAR each have two drawables, and isAlternate picks between them. Every other listed type
 * has exactly one drawable and ignores the flag. Types that are not listed yield 0 instead of a
 * resource id.
 */
package sl

import com.zenberel.delivery.client.R
import androidx.annotation.DrawableRes
import ru.mibetec.model.tariff_details.local.SyveViaIcon
import ru.mibetec.model.tariff_details.local.SyveViaIcon.Type.*

@DrawableRes
fun SyveViaIcon.Type.getIconRes(isAlternate: Boolean = false) =
    when (this) {
        // The default isAlternate = false gives clock1, and true gives clock2.
        CLOCK -> if (isAlternate) R.drawable.ic_tariff_details_clock2 else R.drawable.ic_tariff_details_clock1
        CALENDAR -> if (isAlternate) R.drawable.ic_tariff_details_calendar2 else R.drawable.ic_tariff_details_calendar1
        // From here on, each type has a single drawable, so isAlternate has no effect.
        INSURANCE_1 -> R.drawable.ic_tariff_details_insurance_1
        INSURANCE_2 -> R.drawable.ic_tariff_details_insurance_2
        INSURANCE_3 -> R.drawable.ic_tariff_details_insurance_3
        WEIGHT_1 -> R.drawable.ic_tariff_details_weight_1
        WEIGHT_2 -> R.drawable.ic_tariff_details_weight_2
        WEIGHT_3 -> R.drawable.ic_tariff_details_weight_3
        MAP -> R.drawable.ic_tariff_details_map
        PERSON -> R.drawable.ic_tariff_details_person
        BAG -> R.drawable.ic_tariff_details_bag
        WALK -> R.drawable.ic_tariff_details_walk
        MOTORBIKE -> R.drawable.ic_tariff_details_motorbike
        BICYCLE -> R.drawable.ic_tariff_details_bicycle
        CAR -> R.drawable.ic_tariff_details_car
        TRUCK -> R.drawable.ic_tariff_details_truck
        // Any type not matched above falls to else, and the function returns 0.
        INFO -> R.drawable.ic_tariff_details_info
        else -> 0
    }
