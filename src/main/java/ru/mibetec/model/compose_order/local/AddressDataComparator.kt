/*
 * Orders address data ascending by comparing the two index values.
 */
package ru.mibetec.model.compose_order.local

class AddressDataComparator : Comparator<ComposeAddressData> {
    override fun compare(o1: ComposeAddressData, o2: ComposeAddressData) = o1.index.compareTo(o2.index)
}
