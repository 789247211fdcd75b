/*
 * List row model for one region: its id comes from regionId for diff matching, and isSelected and
 * isLoading are mutable and take part in equals.
 */
package com.zenberel.delivery.client.ui.select_region

import app.resources.ResourceIds
import ru.mibetec.model.region.local.Region
import common.Identifiable
import recycler.ListItem

data class RegionViewModel(
    val region: Region,
    var isSelected: Boolean,
    var isLoading: Boolean,
) : ListItem(), Identifiable {
    override val id: Long
        get() = region.regionId

    override val viewType: Int
        get() = ResourceIds.regionItem
}
