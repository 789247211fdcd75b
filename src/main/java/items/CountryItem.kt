/*
 * Row model of the country list; as a data class, a change of isSelected alone makes it unequal to
 * the old row.
 */
package items

import androidx.annotation.DrawableRes
import app.resources.ResourceIds
import recycler.ListItem
import ru.mibetec.base.model.country.Country

/**
 * A row of the country list: the country, its name and flag, and whether it is the one chosen.
 */
data class CountryItem(
    val country: Country,
    val countryName: String,
    @DrawableRes val flag: Int,
    val isSelected: Boolean
) : ListItem() {
    override val viewType: Int
        get() = ResourceIds.country_list_item
}
