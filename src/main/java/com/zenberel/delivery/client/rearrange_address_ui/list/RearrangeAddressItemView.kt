/*
 * Holds one address row: its starting position, its current position (shown one-based by the
 * delegate), its title and whether delete is shown. Equality and hash use all four fields.
 */
package com.zenberel.delivery.client.rearrange_address_ui.list

import ru.mibetec.base.ui.adapter.AdapterItem

class RearrangeAddressItemView(
    val originalIndex: Int,
    var index: Int,
    val title: String,
    var isDeleteVisible: Boolean,
) : AdapterItem {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is RearrangeAddressItemView) return false

        if (originalIndex != other.originalIndex) return false
        if (index != other.index) return false
        if (title != other.title) return false
        if (isDeleteVisible != other.isDeleteVisible) return false

        return true
    }

    override fun hashCode(): Int {
        // Each field folds in with factor 31; originalIndex 2 and index 0 give 62 before the
        // title.
        var result = originalIndex
        result = 31 * result + index
        result = 31 * result + title.hashCode()
        result = 31 * result + (if (isDeleteVisible) 1 else 0)
        return result
    }

    override fun toString(): String {
        return "RearrangeAddressItemView(" +
                "originalIndex=$originalIndex, " +
                "index=$index, " +
                "title=$title, " +
                "isDeleteVisible=$isDeleteVisible" +
                ")"
    }
}
