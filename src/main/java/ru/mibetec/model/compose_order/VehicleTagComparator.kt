/*
 * Orders vehicle tags alphabetically by name, using plain case-sensitive string comparison.
 */
package ru.mibetec.model.compose_order

import ru.mibetec.model.vehicle_type.local.VehicleTag

class VehicleTagComparator : Comparator<VehicleTag> {
    override fun compare(o1: VehicleTag, o2: VehicleTag): Int {
        return o1.name.compareTo(o2.name)
    }
}
